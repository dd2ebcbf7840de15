// Stand-in for the Android-PickerView library (com.contrarywind): an item that a picker shows as text.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
