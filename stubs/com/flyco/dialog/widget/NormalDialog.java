// Stand-in for the FlycoDialog library (com.flyco.dialog): a prompt with a title, a message and two buttons, built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    /** Title on the left. */
    public static final int STYLE_ONE = 0;
    /** Title and message centered. */
    public static final int STYLE_TWO = 1;

    private final LinearLayout root;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView[] buttons = new TextView[2];
    private OnBtnClickL[] btnListeners = new OnBtnClickL[0];
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean dismissing;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int pad = (int) (16 * dm.density);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dm.density);
        root.setBackground(bg);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setPadding(pad, pad, pad, 0);
        root.addView(tvTitle);

        tvContent = new TextView(context);
        tvContent.setTextSize(15);
        tvContent.setTextColor(Color.DKGRAY);
        tvContent.setPadding(pad, pad, pad, pad);
        root.addView(tvContent);

        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        String[] texts = {"取消", "确定"};
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            TextView btn = new TextView(context);
            btn.setText(texts[i]);
            btn.setTextSize(15);
            btn.setTextColor(Color.DKGRAY);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0, pad, 0, pad);
            //没有设置监听的按钮只关闭弹窗
            btn.setOnClickListener(v -> {
                if (index < btnListeners.length && btnListeners[index] != null) {
                    btnListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            row.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons[i] = btn;
        }
        style(STYLE_ONE);

        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NormalDialog title(String title) {
        tvTitle.setText(title);
        return this;
    }

    public NormalDialog content(String content) {
        tvContent.setText(content);
        return this;
    }

    public NormalDialog style(int style) {
        int gravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.START;
        tvTitle.setGravity(gravity);
        tvContent.setGravity(gravity);
        return this;
    }

    /** Texts of the left and right buttons. */
    public NormalDialog btnText(String... texts) {
        // Only two buttons exist here, so a third text is dropped; the library's dialog also has a
        // middle button, shown when btnNum is 3.
        for (int i = 0; i < texts.length && i < buttons.length; i++) {
            buttons[i].setText(texts[i]);
        }
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        tvTitle.setTextColor(color);
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return this;
    }

    /** First listener for the left button, second for the right one. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        btnListeners = listeners;
    }

    @Override
    public void show() {
        super.show();
        if (showAnim != null) {
            showAnim.playOn(root, null);
        }
    }

    //有退出动画时动画结束后才真正关闭
    @Override
    public void dismiss() {
        if (dismissAnim == null) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(root, () -> {
            dismissing = false;
            super.dismiss();
        });
    }
}
