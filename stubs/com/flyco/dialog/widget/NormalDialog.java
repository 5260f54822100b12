// Stand-in for FlycoDialog (not served by any registry here): NormalDialog, a confirm dialog with a title, the
// content text and the buttons 取消 and 确定; each button runs its OnBtnClickL, or closes the dialog when it has none.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private final TextView title;
    private final TextView content;
    private final OnBtnClickL[] listeners = new OnBtnClickL[2];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setText("温馨提示");
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#454545"));
        content.setPadding(pad, pad, pad, pad);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "取消", 0));
        buttons.addView(button(context, "确定", 1));
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        style(STYLE_ONE);
    }

    private TextView button(Context context, String text, final int index) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(index == 0 ? "#8A8A8A" : "#1797A4"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(0, pad, 0, pad);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    public NormalDialog content(String text) {
        content.setText(text);
        return this;
    }

    /** STYLE_ONE puts the title at the left, STYLE_TWO centres title and content. */
    public NormalDialog style(int style) {
        int gravity = style == STYLE_TWO ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        title.setGravity(gravity);
        content.setGravity(gravity);
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        title.setTextSize(size);
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        content.setTextSize(size);
        return this;
    }

    /** The listeners in button order: left (取消), right (确定). */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        // Listeners past the second are ignored, and an empty call keeps the old ones.
        // FlycoDialog's own alert dialogs throw IllegalStateException when given none or more than
        // three.
        for (int i = 0; i < listeners.length && i < onBtnClickLs.length; i++) {
            listeners[i] = onBtnClickLs[i];
        }
    }
}
