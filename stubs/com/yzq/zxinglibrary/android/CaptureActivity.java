// Stand-in for the camera QR/barcode scanner library (com.yzq.zxinglibrary): no camera here, the code
// is typed into a text field; "确定" returns it as RESULT_OK with extra "codedContent", back cancels.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫描");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        EditText input = new EditText(this);
        input.setHint("输入条码");
        input.setSingleLine(true);
        layout.addView(input);

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("codedContent", input.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
        layout.addView(ok);

        // 返回键时为默认的 RESULT_CANCELED
        setContentView(layout);
    }
}
