/*
 * Binds a RegisterAct to its layout by filling the activity's phone, code, password, TimeButton
 * and agreement CheckBox fields. Clicks on the code button, the register text and the agreement
 * text go to onViewClicked, and check changes of the box go to onViewCheckedChanged. The binder
 * keeps each listened-to view so that unbind can detach its listener, and a second unbind throws.
 */
package com.example.yuduo.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yuduo.R;
import com.example.yuduo.views.TimeButton;

public class RegisterAct_ViewBinding implements Unbinder {
    private RegisterAct target;
    private View timeBtnClick;
    private View rbAgreementClick;
    private View tvRegisterClick;
    private View tvAgreementClick;

    /**
     * Searches from the window's decor view, so the content view must be set first, or the lookups
     * throw.
     */
    public RegisterAct_ViewBinding(RegisterAct taskListAct) {
        this(taskListAct, taskListAct.getWindow().getDecorView());
    }


    public RegisterAct_ViewBinding(final RegisterAct target, View source) {
        this.target = target;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtYzm = Utils.findRequiredViewAsType(source, R.id.edt_yzm, "field 'edtYzm'", EditText.class);
        // The TimeButton is fetched once, cast for the field and kept for unbinding. Its debounced
        // clicks reach onViewClicked, which switches on the view id.
        View view = Utils.findRequiredView(source, R.id.timeBtn, "field 'timeBtn' and method 'onViewClicked'");
        target.timeBtn = Utils.castView(view, R.id.timeBtn, "field 'timeBtn'", TimeButton.class);
        this.timeBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        // The agreement box gets a checked-change listener instead of a click listener, and it is
        // not debounced, so every state change reaches the activity.
        view = Utils.findRequiredView(source, R.id.rb_agreement, "field 'rbAgreement' and method 'onViewCheckedChanged'");
        target.rbAgreement = Utils.castView(view, R.id.rb_agreement, "field 'rbAgreement'", CheckBox.class);
        this.rbAgreementClick = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onViewCheckedChanged(buttonView, isChecked);
            }
        });
        // tv_register and tv_agreement have no activity field and are looked up only for their
        // clicks.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        this.tvRegisterClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        this.tvAgreementClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    public void unbind() {
        RegisterAct target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target != null) {
            this.target = null;
            target.edtPhone = null;
            target.edtYzm = null;
            target.timeBtn = null;
            target.edtPwd = null;
            target.rbAgreement = null;
            this.timeBtnClick.setOnClickListener(null);
            this.timeBtnClick = null;
            ((CompoundButton) this.rbAgreementClick).setOnCheckedChangeListener(null);
            this.rbAgreementClick = null;
            this.tvRegisterClick.setOnClickListener(null);
            this.tvRegisterClick = null;
            this.tvAgreementClick.setOnClickListener(null);
            this.tvAgreementClick = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
