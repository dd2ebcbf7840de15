package com.cz.warehouse.view;

import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cz.warehouse.bean.AlertCallback;

/**
 * Common prompt dialogs. Build with new Builder(...), then call one of its static methods and show()
 * the dialog it returns.
 */
public class CustomCommonDialog {

    public static class Builder {
        private static Context context;
        private static boolean fullWidth;
        private static boolean cancelable;
        private static boolean canceledOnTouchOutside;
        private static int gravity;

        /**
         * The settings are kept for the next dialog made by the static methods.
         */
        public Builder(Context context, boolean fullWidth, boolean cancelable, boolean canceledOnTouchOutside, int gravity) {
            Builder.context = context;
            Builder.fullWidth = fullWidth;
            Builder.cancelable = cancelable;
            Builder.canceledOnTouchOutside = canceledOnTouchOutside;
            Builder.gravity = gravity;
        }

        /**
         * One "确定" button: dismisses and calls doConfirm().
         */
        public static AlertDialog hintwithButtonDialog(String message, final AlertCallback callback) {
            return apply(new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> callback.doConfirm())
                    .create());
        }

        /**
         * Left button dismisses and calls doCancel(), right button dismisses and calls doConfirm().
         */
        public static AlertDialog hintwithTwoButtonDialog(String message, String leftText, String rightText, final AlertCallback callback) {
            return apply(new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setNegativeButton(leftText, (dialog, which) -> callback.doCancel())
                    .setPositiveButton(rightText, (dialog, which) -> callback.doConfirm())
                    .create());
        }

        /**
         * A number field prefilled with currentTotal; "确定" dismisses and passes its text as objs[0].
         */
        public static AlertDialog changeNumDialog(String currentTotal, final AlertCallback callback) {
            final EditText etNum = new EditText(context);
            etNum.setId(android.R.id.edit);
            etNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            etNum.setText(currentTotal);
            etNum.setSelection(etNum.getText().length());
            return apply(new AlertDialog.Builder(context)
                    .setTitle("盘点数量")
                    .setView(etNum)
                    .setPositiveButton("确定", (dialog, which) -> callback.doConfirm(etNum.getText().toString()))
                    .create());
        }

        private static AlertDialog apply(AlertDialog dialog) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // create() first, so the window settings below are not reset when the content is set up
            dialog.create();
            dialog.getWindow().setGravity(gravity);
            if (fullWidth) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
