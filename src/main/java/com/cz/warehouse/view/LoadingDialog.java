package com.cz.warehouse.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * BaseActivity's progress dialog: a spinner with a message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
