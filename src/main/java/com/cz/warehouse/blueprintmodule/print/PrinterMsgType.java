/*
 * Integer codes that tell a printer state change apart from a toast message.
 */
package com.cz.warehouse.blueprintmodule.print;

public class PrinterMsgType {


    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_TOAST = 2;

}
