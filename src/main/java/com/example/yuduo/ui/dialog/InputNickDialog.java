/*
 * Centered dialog for entering a nickname. The binding class fills edtNick and routes the confirm
 * click to onViewClicked, which trims the text, rejects an empty value with a toast and otherwise
 * passes it to MyCallback.bind.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.ui.dialog.base.CenterDialog;

/**
 * 填写昵称
 */

public class InputNickDialog extends CenterDialog {

    public interface MyCallback {
        void bind(String nick);
    }

    private MyCallback myCallback;

    public void setMyCallback(MyCallback myCallback) {
        this.myCallback = myCallback;
    }

    public InputNickDialog(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_nick, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Trimming first means input made only of spaces counts as empty and is rejected;
                // "  Tom " is passed on as "Tom". The dialog stays open either way, and closing it
                // is left to the callback.
                String nick = edtNick.getText().toString().trim();
                if(TextUtils.isEmpty(nick)){
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                myCallback.bind(nick);
                break;
        }
    }

    /**
     * Package-private and assigned directly by InputNickDialog_ViewBinding; it is null again after
     * unbind.
     */
    EditText edtNick;
}
