/*
 * Centered dialog that offers to add another child or to save. initView inflates and binds the
 * layout, and clicks on the close, continue and save views arrive in onViewClicked, which either
 * cancels the dialog or hands off to the registered MyCallback.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.example.yuduo.R;
import com.example.yuduo.ui.dialog.base.CenterDialog;

/**
 * 添加孩子
 */

public class AddChildrenDialog extends CenterDialog {

    /**
     * Actions the host implements; neither callback path dismisses the dialog on its own.
     */
    public interface MyCallback {
        void continueAdd();

        void save();
    }

    private MyCallback myCallback;

    public void setMyCallback(MyCallback myCallback) {
        this.myCallback = myCallback;
    }

    public AddChildrenDialog(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_children, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                cancelDialog();
                break;
            case R.id.tv_continue_add:
                // setMyCallback must have been called before this click, since myCallback is used
                // without a null check.
                myCallback.continueAdd();
                break;
            case R.id.tv_save:
                myCallback.save();
                break;
        }
    }
}
