/*
 * Lists the signed-in user's children, lets the user change a row's gender or birthday through
 * pickers or delete a row, opens ChoiceSexAct to add one, and sends pending edits to the server on
 * save. onResume reloads the list each time, so rows added or deleted elsewhere show on return. A
 * row click stores the row and its position. The picker listeners then build a new bean from the
 * picked value plus the row's other fields, swap it into the adapter and keep it in map by
 * position. Saving turns map's beans into one JSON array text for the update call, and a
 * successful update clears the pending edits.
 */
package com.example.yuduo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.model.bean.MineOtherAllBean;
import com.example.yuduo.model.bean.MineShowBabyFileBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.adapter.ChildrenInfoAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildrenInfoAct extends BaseTitleActivity {
    /**
     * mineShowBabyFileBean is the row clicked last, read by the picker listeners and the delete
     * dialog; babyFileBean is the bean the latest pick built.
     */
    private MineShowBabyFileBean mineShowBabyFileBean, babyFileBean;
    private SinglePicker<String> genderPicker;
    private DatePicker birthdayPicker;
    private ChildrenInfoAdapter mAdapter;
    RecyclerView recyclerView;
    private List<MineShowBabyFileBean> resultList;
    /**
     * Forwarded to ChoiceSexAct when adding a child; it stays empty unless the launching intent
     * carries a non-empty "type".
     */
    private String type = "";
    private List listJson = new ArrayList();//专门放置json数据
    /**
     * Keys are adapter positions and values are the edited beans, so a second edit of the same row
     * replaces its entry and each row is sent at most once.
     */
    private Map map = new HashMap();//集合长度用来判断是否有更新过
    private int clickedPosition;//点击的是哪个位置

    @Override
    public int bindLayout() {
        return R.layout.act_children_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("孩子信息");
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.drawable.jia);
        // The "+" shows in img_right while the binding routes tv_right: a tap on it goes the same way.
        imgRight.setOnClickListener(v -> onViewClicked(tvRight));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        initRv();
    }

    private void initRv() {
        if (mAdapter == null) {
            // Starts with no rows; getChildInfo fills it from onResume.
            mAdapter = new ChildrenInfoAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Saved before any picker or dialog opens, because their callbacks read these
                // fields rather than taking the row as an argument.
                mineShowBabyFileBean = (MineShowBabyFileBean) adapter.getItem(position);
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.rl_sex:
                        pickBabyGender();
                        break;
                    case R.id.rl_birthday:
                        showBabyBirthday();
                        break;
                    case R.id.tv_baby_delete:
                        new AlertDialog.Builder(ChildrenInfoAct.this)
                                .setTitle("确定要删除这条信息吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reads mineShowBabyFileBean when the button is pressed,
                                        // and sends the id as text.
                                        deleteBaby("" + mineShowBabyFileBean.user_children_id);
                                    }
                                }).show();
                        break;
                }
            }
        });
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onResume() {
        // Reloading on every resume is what makes a child added in ChoiceSexAct appear after
        // coming back.
        getChildInfo();
        // Scales resource metrics so a design width of 750 units spans the screen width.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
        super.onResume();
    }

    private void getChildInfo() {
        new MineImpl().mineShowBaByFile(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                resultList = FastJsonUtils.getResultList(result, MineShowBabyFileBean.class);
                // On a null parse result the adapter keeps the rows it had.
                if (resultList != null) {
                    mAdapter.setNewData(resultList);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                Intent intent = new Intent(this, ChoiceSexAct.class);
                intent.putExtra("addChild", 1);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.tv_save:
                // An empty map means no picker has changed a row since the last successful save.
                if (map.size() > 0) {
                    listJson.clear();
                    // For example, two edited rows become two JSON strings, and ArrayList.toString
                    // joins them as "[{...}, {...}]", the array text the update call sends.
                    for (Object object : map.values()) {
                        listJson.add(GsonUtils.toJson(object));
                    }
                    updateBabyFile(listJson.toString());
                } else {
                    ToastUtils.showShort("请选择需要修改的信息");
                }
                break;
        }
    }

    /**
     * 孩子性别
     */
    private void pickBabyGender() {
        // Built once and reused. The listener reads clickedPosition and mineShowBabyFileBean when a
        // pick happens, so it applies to the row clicked last.
        if (genderPicker == null) {
            List<String> list = new ArrayList<>();
            list.add("男");
            list.add("女");
            genderPicker = new SinglePicker<>(this, list);
            genderPicker.setUseWeight(true);
            genderPicker.setCanceledOnTouchOutside(true);
            genderPicker.setSelectedIndex(0);
            genderPicker.setCycleDisable(true);
            genderPicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#a5a5a5"));
            genderPicker.setTextSize(18);
            genderPicker.setDividerVisible(false);
            genderPicker.setTopLineColor(Color.parseColor("#f5f5f5"));
            genderPicker.setDividerColor(Color.parseColor("#e5e5e5"));
            genderPicker.setCancelTextColor(Color.parseColor("#333333"));
            genderPicker.setCancelTextSize(16);
            genderPicker.setSubmitTextColor(Color.parseColor("#333333"));
            genderPicker.setSubmitTextSize(16);
            genderPicker.setTitleText("选择性别");
            genderPicker.setTitleTextColor(Color.parseColor("#333333"));
            genderPicker.setTitleTextSize(18);
            genderPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    babyFileBean = new MineShowBabyFileBean();
                    listJson.clear();//清空集合
                    // The first option maps to 1 and any other item to 2.
                    if (item.equals("男")) {
                        babyFileBean.baby_sex = 1;
                    } else {
                        babyFileBean.baby_sex = 2;
                    }
                    // The same object goes into the adapter and into map, so the fields set after
                    // this call still reach both.
                    mAdapter.setData(clickedPosition, babyFileBean);
                    // Copying the other fields from the clicked row keeps an earlier edit: after a
                    // birthday pick on row 2, getItem(2) returns that edited bean, so a later
                    // gender pick on row 2 carries the new birthday too.
                    babyFileBean.birthday = mineShowBabyFileBean.birthday;
                    babyFileBean.user_children_id = mineShowBabyFileBean.user_children_id;
                    map.put(clickedPosition, babyFileBean);
                }
            });
        }
        genderPicker.show();
    }

    /**
     * 生日
     */
    public void showBabyBirthday() {
        if (birthdayPicker == null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives the picker 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            birthdayPicker = new DatePicker(this);
            birthdayPicker.setUseWeight(false);
            birthdayPicker.setTopPadding(ConvertUtils.dp2px(10));
            // The range ends at the date the picker was first built; since the picker is reused,
            // later opens keep that end date.
            birthdayPicker.setRangeStart(1970, 1, 1);
            birthdayPicker.setRangeEnd(year, month, day);
            birthdayPicker.setSelectedItem(year, month, day);
            birthdayPicker.setCycleDisable(false);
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
                    babyFileBean = new MineShowBabyFileBean();
                    // The picker's three strings are joined with dashes, e.g. 2015, 03 and 07 give
                    // "2015-03-07".
                    babyFileBean.birthday = year + "-" + month + "-" + day;
                    mAdapter.setData(clickedPosition, babyFileBean);
                    // Same carry-over as the gender pick, so a row edited on both fields holds
                    // both values.
                    babyFileBean.baby_sex = mineShowBabyFileBean.baby_sex;
                    babyFileBean.user_children_id = mineShowBabyFileBean.user_children_id;
                    map.put(clickedPosition, babyFileBean);
                }
            });
        }
        birthdayPicker.show();
    }

    /**
     * 删除孩子
     *
     * @param children_id
     */
    private void deleteBaby(String children_id) {
        new MineImpl().mineClearBaByFile(SPUtils.getUid(), children_id)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        MineOtherAllBean result1 = FastJsonUtils.getResult(result, MineOtherAllBean.class);
                        // A response that does not parse leaves the list and the screen as they
                        // are.
                        if (result1 == null) {
                            return;
                        }
                        ToastUtils.showShort(result1.msg);
                        // Only a message equal to the success text triggers a reload; any other
                        // message is just shown.
                        if (result1.msg.equals("清除成功")) {
                            getChildInfo();
                        }
                    }
                });
    }

    /**
     * 修改孩子信息
     */
    private void updateBabyFile(String babyfile) {
        new MineImpl().mineUpDateBaByFile(SPUtils.getUid(), babyfile)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        // Clearing both after success means the next save needs new picks; if the
                        // response is not JSON, the exception skips the clears and the edits stay
                        // pending.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            listJson.clear();
                            map.clear();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
