/*
 * Bottom sheet for choosing how to pay: checked-change events on the WeChat and Alipay radio
 * buttons set payment, and the pay click reports it to MyCallback. Callers fill the price line
 * with setTvPrice, or blank it with setConsultation, before showing the dialog.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.yuduo.R;
import com.example.yuduo.ui.dialog.base.BottomDialog;

/**
 * 支付方式
 */
public class PayTypeDialog extends BottomDialog {

    public interface MyCallback {
        void pay(int payment);
    }

    private MyCallback myCallback;

    public void setMyCallback(MyCallback myCallback) {
        this.myCallback = myCallback;
    }

    public PayTypeDialog(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Payment code handed to the callback; it stays 1 if neither button ever fires a checked
     * event.
     */
    private int payment = 1;//1:微信，2：支付宝

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                myCallback.pay(payment);
                break;
        }
    }

    public void onViewCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_wechat:
                // Only the checked event writes, so an unchecked event from either button leaves
                // the current choice unchanged.
                if (isChecked) {
                    payment = 1;
                }

                break;
            case R.id.rb_alipay:
                if (isChecked) {
                    payment = 2;
                }
                break;
        }
    }

    TextView tvPrice;

    public void setConsultation(){
        tvPrice.setText("");
    }

    public void setTvPrice(String price){

        // For example, "30" becomes "¥30". tvPrice must already be bound through initView before
        // this method or setConsultation runs.
        tvPrice.setText(String.format("¥%s", price));
    }
}
