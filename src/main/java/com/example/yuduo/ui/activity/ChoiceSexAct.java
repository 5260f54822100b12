/*
 * Lets the user pick one of two options, either a parent identity (pageType 1) or a baby's sex
 * (any other pageType), and then continues the matching sign-up or add-child flow. In parent mode
 * a tap stores the user's sex through SPUtils and opens ChoiceChildrenAct. In baby mode a tap
 * records which side was chosen in isLeft, then a date picker builds a MineShowBabyFileBean and
 * appends it to babyList before a confirm dialog opens. The dialog either reopens this screen with
 * the growing list, or sends the list to the server through one of two calls selected by save_.
 * After a successful save, the screen either finishes with a toast or opens MainAct and clears the
 * activity stack.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.MineShowBabyFileBean;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.dialog.AddChildrenDialog;
import com.example.yuduo.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 选择家长身份或宝宝性别
public class ChoiceSexAct extends BaseTitleActivity {

    /**
     * Assigned by ChoiceSexAct_ViewBinding from the layout; the two image views also receive the
     * clicks handled in onViewClicked.
     */
    @BindView(R.id.tv_left_1)
    TextView tv_left_1;
    @BindView(R.id.tv_right_1)
    TextView tv_right_1;
    @BindView(R.id.iv_left_1)
    ImageView iv_left_1;
    @BindView(R.id.iv_right_1)
    ImageView iv_right_1;
    private int pageType;  // 1="添加家长", 其他="添加宝宝"

    private int babyCount;  // 宝宝数量
    private DatePicker birthdayPicker;  //选择年月日
    /**
     * The date picker listener reads this later to set baby_sex: true gives 1 and false gives 2,
     * so it must be set before showBirthday runs.
     */
    private boolean isLeft; // 点击的是左边还是右边
    /**
     * Filled from the intent when an earlier copy of this screen passed a list; it stays null
     * otherwise until the first date is picked.
     */
    private List<MineShowBabyFileBean> babyList; // 宝宝信息集合
    private MineShowBabyFileBean mineShowBabyFileBean;  // 宝宝信息bean
    private AddChildrenDialog confirmDialog;  // 继续，保存 dialog
    private int addChild = 0; //1是添加，其他是登录
    /**
     * A non-empty value makes continueRegister close the dialog and finish without changing the
     * stored login state.
     */
    private String type = "";//区分是谁跳转过来的
    /**
     * Only the exact string "true" sends the save through useTinueRegister; any other value,
     * including empty, uses continueRegister.
     */
    private String save_ ="";
    /**
     * A non-empty value makes both the back arrow and the back key open MainAct before this screen
     * finishes.
     */
    public String isFinsh ="";
    @Override
    public int bindLayout() {
        return R.layout.act_choice_sex;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Without the extra this is -1, which falls into the baby-sex branch, because only the
        // value 1 selects parent mode.
        pageType = getIntent().getIntExtra("pageType", -1);
        babyCount = getIntent().getIntExtra("babyCount", 0);
        addChild = getIntent().getIntExtra("addChild", 0);
        // This is null when the caller passed no list, and onDatePicked creates an empty one in
        // that case.
        babyList = (List<MineShowBabyFileBean>) getIntent().getSerializableExtra("babyList");
        // An empty or missing extra leaves type and save_ at their empty-string defaults, so the
        // later isEmpty and equals checks never receive null for them.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("save_"))){
            save_ = getIntent().getStringExtra("save_");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("save_"))){
            isFinsh = getIntent().getStringExtra("isFinsh");
        }
        // In parent mode the left image means mother and the right means father; otherwise left
        // means boy and right means girl.
        if (pageType == 1) {
            iv_left_1.setImageResource(R.drawable.ma);
            tv_left_1.setText("宝妈");
            iv_right_1.setImageResource(R.drawable.ba);
            tv_right_1.setText("宝爸");
            tvTitle.setText("选择您的身份");
        } else {
            iv_left_1.setImageResource(R.drawable.boy);
            tv_left_1.setText("小育");
            iv_right_1.setImageResource(R.drawable.girl);
            tv_right_1.setText("小朵");
            tvTitle.setText("选择宝宝的性别");
        }

        // The back arrow uses the same rule as onKeyDown: open MainAct first when isFinsh is
        // non-empty, otherwise just finish.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(isFinsh)){
                    ActivityUtils.startActivity(MainAct.class);
                    BaseActivity.getInstance().overridePendingTransition(R.anim.welcome_in,R.anim.welcome_out);
                    finish();
                }else{
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scales resources to a 750-pixel design width, and does it in onResume so it is applied
        // again each time the screen comes to the front.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {

    }

    /**
     * The left image stores sex 2 and the right stores sex 1, but only in parent mode; in baby
     * mode the side is remembered in isLeft for the picker.
     */
    @OnClick({R.id.iv_left_1, R.id.iv_right_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_1:
                isLeft = true;
                if (pageType == 1) {//宝妈
                    SPUtils.setUserSex(2);
                }
                goAct();

                break;
            case R.id.iv_right_1:
                isLeft = false;
                if (pageType == 1) {//宝爸
                    SPUtils.setUserSex(1);
                }
                goAct();
                break;
        }
    }

    /**
     * Parent mode moves on at once and passes save_ along; baby mode still needs a birthday, so it
     * opens the date picker instead.
     */
    private void goAct() {
        if (pageType == 1) {
            Intent intent = new Intent(mContext, ChoiceChildrenAct.class);
            intent.putExtra("save_",save_);
            startActivity(intent);

        } else {
            showBirthday();
        }
    }

    //[选择宝宝生日]
    public void showBirthday() {
        // The picker and its listener are built once and reused, and the listener reads isLeft and
        // babyList when a date is picked, so later taps still use the current side.
        if (birthdayPicker == null) {

            // Calendar.MONTH counts from 0, so the +1 gives the 1 to 12 month the picker expects;
            // for example January gives 0 + 1 = 1.
            final Calendar c = Calendar.getInstance();
            int currentYear = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH) + 1;
            int currentDay = c.get(Calendar.DAY_OF_MONTH);

            birthdayPicker = new DatePicker(this);
            birthdayPicker.setUseWeight(false);
            birthdayPicker.setTopPadding(ConvertUtils.dp2px(10));
            // The range ends on today and the wheel opens on today, so only dates from the start
            // of 1970 up to today can be chosen.
            birthdayPicker.setRangeStart(1970, 1, 1);
            birthdayPicker.setRangeEnd(currentYear, currentMonth, currentDay);
            birthdayPicker.setSelectedItem(currentYear, currentMonth, currentDay);
            birthdayPicker.setCycleDisable(false);//不禁用循环
            birthdayPicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#a5a5a5"));
            birthdayPicker.setTextSize(18);
            birthdayPicker.setTopLineColor(Color.parseColor("#f5f5f5"));
            birthdayPicker.setDividerColor(Color.parseColor("#e5e5e5"));
            birthdayPicker.setCancelTextColor(Color.parseColor("#333333"));
            birthdayPicker.setCancelTextSize(16);
            birthdayPicker.setSubmitTextColor(Color.parseColor("#333333"));
            birthdayPicker.setSubmitTextSize(16);
            birthdayPicker.setLabelTextColor(Color.parseColor("#333333"));
            birthdayPicker.setTitleText("选择出生日期");
            birthdayPicker.setTitleTextColor(Color.parseColor("#333333"));
            birthdayPicker.setTitleTextSize(18);
            birthdayPicker.setResetWhileWheel(false);
            birthdayPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {

                    // Counts one more baby for every confirmed date; continueAdd passes this count
                    // to the next copy of the screen.
                    ++babyCount;// 自加

                    if (babyList == null) babyList = new ArrayList<>();

                    mineShowBabyFileBean = new MineShowBabyFileBean();

                    mineShowBabyFileBean.baby_sex = isLeft ? 1 : 2;
                    // The picker's year, month and day strings are joined with hyphens in that
                    // order, exactly as the picker returns them.
                    mineShowBabyFileBean.birthday = String.format("%s-%s-%s", year, month, day);


                    // Each pick appends a new entry, so confirming the picker twice on the same
                    // screen adds two babies to the list.
                    babyList.add(mineShowBabyFileBean);

                    showConfirmDialog();
                    birthdayPicker.dismiss();
                }
            });
        }

        birthdayPicker.show();
    }

    // [添加宝宝,保存，并继续 对话框]
    private void showConfirmDialog() {
        // The dialog and its callbacks are created once; the callbacks read babyList, save_ and
        // type only when the user taps them.
        if (confirmDialog == null) {
            confirmDialog = new AddChildrenDialog(mContext);
            confirmDialog.setMyCallback(new AddChildrenDialog.MyCallback() {
                @Override
                public void continueAdd() {// 继续添加
                    // Opens a fresh copy of this screen to add another baby. pageType 2 forces the
                    // baby-sex mode. The count, the list so far, save_ and isFinsh travel with it;
                    // addChild is not passed, so the new copy starts with its default.
                    Intent intent = new Intent(mContext, ChoiceSexAct.class);
                    intent.putExtra("pageType", 2);  // 带着页面标识 和 数量 和 babyList跳到下一个页面
                    intent.putExtra("babyCount", babyCount);
                    intent.putExtra("type", type);
                    intent.putExtra("save_", save_);
                    intent.putExtra("isFinsh", isFinsh);

                    // The list goes into a Bundle as a Serializable extra, which the new copy
                    // reads back in initView.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("babyList", (Serializable) babyList);
                    intent.putExtras(bundle);

                    startActivity(intent);
                    // Finishing this copy and any open ChoiceChildrenAct means that pressing back
                    // from the new copy does not return to them.
                    finish();
                    ActivityUtils.finishActivity(ChoiceChildrenAct.class);
                }

                @Override
                public void save() { // 保存
                    // Selects the server call by save_: the value "true" goes to addBabyInfo, and
                    // anything else goes to mineUpDateBaByFile.
                    if (!TextUtils.isEmpty(save_)&save_.equals("true")){
                        useTinueRegister();
                    }else{
                        continueRegister();
                    }

                }
            });
        }

        confirmDialog.showDialog();
    }
    /**
     * Sends the uid, the stored user sex as text, an empty string and babyList.toString() to
     * addBabyInfo. Only the success callback is handled: it marks the user as logged in and sets
     * baby info to "1" before choosing where to go.
     */
    private void useTinueRegister(){

        // [保存宝宝档案]
        new LoginImpl()
                .addBabyInfo(SPUtils.getUid(), SPUtils.getUserSex()+"", "",babyList.toString())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resultData) {
                        SPUtils.setLoginState(true);
                        SPUtils.setBabyInfo("1");
                        // An addChild value of 1 means a child is being added from inside the app,
                        // so the screen only closes; any other value finishes login by opening
                        // MainAct and removing the stored activities.
                        if (addChild ==1){
                            confirmDialog.dismissDialog();
                            ToastUtils.showShort("添加成功");
                            finish();
                        }else{
                            ActivityUtils.startActivity(MainAct.class);
                            BaseActivity.getInstance().overridePendingTransition(R.anim.welcome_in,R.anim.welcome_out);
                            MyApp.removeAllActivity();
                            ToastUtils.showShort("登录成功");
                        }

                    }
                });
    }
    /**
     * Sends the uid and babyList.toString() to mineUpDateBaByFile. On success a non-empty type
     * only closes the screen; otherwise login state and baby info are set and the same addChild
     * rule as useTinueRegister applies.
     */
    private void continueRegister() {

        // [保存宝宝档案]
        new MineImpl()
                .mineUpDateBaByFile(SPUtils.getUid(), babyList.toString())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String resultData) {
                        // When another screen launched this one, the save leaves the stored login
                        // and baby-info flags as they are.
                        if (!TextUtils.isEmpty(type)){
                            confirmDialog.dismissDialog();
                            ToastUtils.showShort("添加成功");
                            finish();
                        }else{
                            SPUtils.setBabyInfo("1");
                            SPUtils.setLoginState(true);
                            if (addChild ==1){
                                confirmDialog.dismissDialog();
                                ToastUtils.showShort("添加成功");
                                finish();
                            }else{
                                ActivityUtils.startActivity(MainAct.class);
                                BaseActivity.getInstance().overridePendingTransition(R.anim.welcome_in,R.anim.welcome_out);
                                MyApp.removeAllActivity();
                                ToastUtils.showShort("登录成功");
                            }

                        }

                        }
                });

    }

    /**
     * Back behaves like the back arrow and returns true so the default back handling does not also
     * run; other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*拦截返回键*/
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!TextUtils.isEmpty(isFinsh)){
                ActivityUtils.startActivity(MainAct.class);
                BaseActivity.getInstance().overridePendingTransition(R.anim.welcome_in,R.anim.welcome_out);
                finish();
            }else{
                finish();
            }
            return true;
        } else {
            return false;
        }
    }

}
