/*
 * Shows and edits the signed-in user's profile: avatar, nickname, age, gender and address, with
 * VIP status read from a MineUserInfoBean cached at construction. initView fills the views from
 * that bean through setData. Each row tap in onViewClicked opens a dialog, picker or image
 * selector whose result is shown at once and then sent by one of the update methods through
 * MineImpl. On a successful update most of them show a toast and post a MyEvent on EventBus: code
 * 40 for avatar, nickname and age, and code 37 with the sex for gender. The avatar path runs
 * selectPic, onActivityResult, uploadAvatar and then updateAvatar, sharing picList and the
 * OssHelper.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.SinglePicker;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.oss.OssHelper;
import com.example.yuduo.ui.dialog.InputNickDialog;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.PermissionUtils;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.AddressInitTask;
import com.gcssloop.widget.RCImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息活动
 */
public class UserInfoAct extends BaseActivity {

    private String type;
    /**
     * Created on the first nickname tap and reused afterwards, while its callback is replaced on
     * every tap.
     */
    private InputNickDialog nickDialog;
    /**
     * Both pickers are built lazily on first use and kept for the life of the activity, so a later
     * tap reopens the same picker instead of building a new list and styling.
     */
    private SinglePicker<String> agePicker;
    private SinglePicker<String> genderPicker;
    /**
     * The current image selection. It is passed to the picker so it opens with the last choice
     * marked, replaced by the picker's result, and handed to OssHelper for upload.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Request code tying selectPic's forResult call to the matching branch in onActivityResult.
     */
    private static final int SELECT_PIC = 1;
    /**
     * Created on the first upload and reused for later ones.
     */
    private OssHelper ossHelper;
    /**
     * Taken once when the activity is built. setData and updateGender read its fields, and only a
     * successful avatar update on this screen writes back into them, setting the portrait.
     */
    private MineUserInfoBean userInfoBean = MineUserInfoBean.getUserInfo();
    /**
     * Used only for gender updates, carrying code 37 and the chosen sex; myEvent below carries
     * code 40 for avatar, nickname and age.
     */
    private MyEvent event;
    private MyEvent myEvent;

    /**
     * Receives clicks from every view the binding attaches a listener to and routes each by id to
     * its editor or screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                //选择图片
                selectPic();
                break;
            case R.id.rl_nick:
                // The dialog is kept after the first tap, while the callback below is set again on
                // every tap.
                if (nickDialog == null) {
                    nickDialog = new InputNickDialog(mContext);
                }
                nickDialog.setMyCallback(new InputNickDialog.MyCallback() {
                    @Override
                    public void bind(String nike) {
                        // Both nickname labels are changed right away, before updateNick's request
                        // has returned.
                        nickDialog.dismissDialog();
                        tvMyNick.setText(nike);
                        tvNick.setText(nike);
                        updateNick(nike);
                    }
                });
                nickDialog.showDialog();
                break;
            case R.id.rl_age:
                //选择年龄
                pickAge();
                break;
            case R.id.rl_gender:
                //选择性别
                pickGender();
                break;
            case R.id.rl_address:
                //选择地址
                pickAddress();
                break;
            case R.id.rl_my_baby:
                //我的宝宝
                startActivity(new Intent(mContext, ChildrenInfoAct.class).putExtra("type", "isFinsh"));
                break;
            case R.id.tv_save:
                ToastUtils.showShort("保存");
                break;
        }
    }

    /**
     * Assigned by UserInfoAct_ViewBinding from the layout and set back to null by its unbind, so
     * they are usable only while bound.
     */
    RCImageView imgAvatar;
    TextView tvMyNick;
    TextView tvVipDate;
    TextView tvNick;
    TextView tvAge;
    TextView tvGender;
    TextView tvAddress;

    @Override
    public int bindLayout() {
        // The layout must contain every id the view binding looks up.
        return R.layout.act_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Color 0 is fully transparent in ARGB.
        BarUtils.setStatusBarColor(this, 0);
        type = getIntent().getStringExtra("type");
        // Fills every row from the bean cached when the activity was built.
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rescales this activity's resources so the screen width counts as 750 units, and repeats
        // this each time the activity resumes.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    private void setData() {
        // When no cached user info exists nothing is written, and the layout's own defaults stay.
        if (userInfoBean != null) {
            // A portrait counts as custom only when it is non-empty and matches neither of the two
            // fixed URLs. A custom portrait is loaded with a placeholder chosen by sex: 1 picks
            // the boy drawable and any other value the other drawable. Otherwise an empty path is
            // passed together with that same placeholder.
            if (!"https://cdn.app.example/web/image/1.png".equals(userInfoBean.portrait) && !"https://cdn.app.example/web/image/2.png".equals(userInfoBean.portrait) && !TextUtils.isEmpty(userInfoBean.portrait)) {
                if (userInfoBean.sex == 1) {
                    GlideUtils.show(mContext, imgAvatar, userInfoBean.portrait, R.drawable.main_bottom_duo_boy);
                } else {
                    GlideUtils.show(mContext, imgAvatar, userInfoBean.portrait, R.drawable.main_bottom_duo);
                }
            } else {
                if (userInfoBean.sex == 1) {
                    GlideUtils.show(mContext, imgAvatar, "", R.drawable.main_bottom_duo_boy);
                } else {
                    GlideUtils.show(mContext, imgAvatar, "", R.drawable.main_bottom_duo);
                }
            }
            tvMyNick.setText(userInfoBean.nikname);
            if (userInfoBean.is_vip == 1) {
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; with empty bounds the icon would not appear.
                Drawable drawable = getResources().getDrawable(R.drawable.member);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMyNick.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.no_member);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvMyNick.setCompoundDrawables(null, null, drawable, null);
            }
            // An empty expiry shows the no-membership text; otherwise the stored value is inserted
            // after the 有效期至： prefix.
            tvVipDate.setText(TextUtils.isEmpty(userInfoBean.vip_expire_time) ? "未开通会员" : String.format("有效期至：%s", userInfoBean.vip_expire_time));
            tvNick.setText(TextUtils.isEmpty(userInfoBean.nikname) ? "" : userInfoBean.nikname);
            tvAge.setText(TextUtils.isEmpty(userInfoBean.age) ? "" : userInfoBean.age);
            // Any sex other than 1, including 0 or 2, shows 女, matching the 1 and 2 codes sent by
            // updateGender.
            tvGender.setText(userInfoBean.sex == 1 ? "男" : "女");
            // Missing parts become empty strings but both spaces stay, e.g. province 广东省 with no
            // city or county gives "广东省  " with two trailing spaces.
            tvAddress.setText(String.format("%s %s %s", TextUtils.isEmpty(userInfoBean.province) ? "" : userInfoBean.province, TextUtils.isEmpty(userInfoBean.city) ? "" : userInfoBean.city, TextUtils.isEmpty(userInfoBean.county) ? "" : userInfoBean.county));
        }
    }

    @Override
    public void doBusiness() {

    }

    private void selectPic() {
        // Without the camera permission only PermissionUtils.cameraDialog is shown and no picker
        // opens, so the user has to tap the avatar again.
        if (PermissionUtils.lacksPermissions(mContext, PermissionUtils.CAMERA)) {
            PermissionUtils.cameraDialog(mContext);
        } else {
            // Picks exactly one image, cropped to 1:1 and compressed; the result comes back in
            // onActivityResult under SELECT_PIC.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .enableCrop(true)//是否裁剪
                    .compress(true)// 是否压缩
                    .withAspectRatio(1, 1)
                    .minimumCompressSize(300)// 小于300kb的图片不压缩
                    .selectionMedia(picList)// 是否传入已选图片
                    .forResult(SELECT_PIC);//结果回调onActivityResult code
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned intent for SELECT_PIC is handled. picList is replaced by the selection,
        // and its first item's compressed path is shown before the upload starts.
        if (data != null && requestCode == SELECT_PIC) {
            picList.clear();
            picList = PictureSelector.obtainMultipleResult(data);
            String ahead_img = picList.get(0).getCompressPath();
            // The local compressed file is displayed at once, so the avatar changes while the
            // upload and updateAvatar are still pending.
            GlideUtils.show(mContext, imgAvatar, ahead_img, R.drawable.girl_avatar);
            uploadAvatar();
        }
    }

    private void pickAge() {
        if (agePicker == null) {
            // Five decade labels are offered; the picked label itself, e.g. "90后", is what gets
            // shown and sent.
            List<String> ageList = new ArrayList<>();
            ageList.add("70后");
            ageList.add("80后");
            ageList.add("90后");
            ageList.add("00后");
            ageList.add("10后");

            agePicker = new SinglePicker<>(this, ageList);
            agePicker.setUseWeight(true);
            agePicker.setCanceledOnTouchOutside(true);
            agePicker.setSelectedIndex(0);
            agePicker.setCycleDisable(true);
            agePicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#a5a5a5"));
            agePicker.setTextSize(18);
            agePicker.setDividerVisible(false);
            //顶部横线颜色
            agePicker.setTopLineColor(Color.parseColor("#f5f5f5"));
            agePicker.setDividerColor(Color.parseColor("#e5e5e5"));
            //顶部取消按钮
            agePicker.setCancelTextColor(Color.parseColor("#333333"));
            //顶部取消按钮文字大小
            agePicker.setCancelTextSize(16);
            //顶部确定按钮
            agePicker.setSubmitTextColor(Color.parseColor("#333333"));
            //顶部确定按钮文字大小
            agePicker.setSubmitTextSize(16);
            agePicker.setTitleText("选择年龄");
            agePicker.setTitleTextColor(Color.parseColor("#333333"));
            agePicker.setTitleTextSize(18);
            agePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    // The label must be set before updateAge, because updateAge reads the text
                    // back from tvAge rather than using its argument.
                    tvAge.setText(item);
                    updateAge(item);
                }
            });
        }
        agePicker.show();
    }

    private void pickGender() {
        if (genderPicker == null) {
            List<String> genderList = new ArrayList<>();
            genderList.add("男");
            genderList.add("女");

            genderPicker = new SinglePicker<>(this, genderList);
            genderPicker.setUseWeight(true);
            genderPicker.setCanceledOnTouchOutside(true);
            // Starts on index 0, which is 男, when the picker is first built.
            genderPicker.setSelectedIndex(0);
            genderPicker.setCycleDisable(true);
            genderPicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#a5a5a5"));
            genderPicker.setTextSize(18);
            genderPicker.setDividerVisible(false);
            //顶部横线颜色
            genderPicker.setTopLineColor(Color.parseColor("#f5f5f5"));
            genderPicker.setDividerColor(Color.parseColor("#e5e5e5"));
            //顶部取消按钮
            genderPicker.setCancelTextColor(Color.parseColor("#333333"));
            //顶部取消按钮文字大小
            genderPicker.setCancelTextSize(16);
            //顶部确定按钮
            genderPicker.setSubmitTextColor(Color.parseColor("#333333"));
            //顶部确定按钮文字大小
            genderPicker.setSubmitTextSize(16);
            genderPicker.setTitleText("选择性别");
            genderPicker.setTitleTextColor(Color.parseColor("#333333"));
            genderPicker.setTitleTextSize(18);
            genderPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                @Override
                public void onItemPicked(int index, String item) {
                    // The label is passed on as is; updateGender turns 男 into "1" and anything
                    // else into "2".
                    tvGender.setText(item);
                    updateGender(item);
                }
            });
        }
        genderPicker.show();
    }

    private void pickAddress() {
        // A new task is created on every tap. The picked names are shown as "province city county"
        // and then sent to updateAddress.
        AddressInitTask task = new AddressInitTask(this);
        //默认的北京市
        task.execute("北京市", "北京市", "东城区");
        task.setListener(new AddressInitTask.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                String desc = String.format("%s %s %s",
                        province.getAreaName(), city.getAreaName(), county.getAreaName());

                tvAddress.setText(desc);
                updateAddress(province.getAreaName(), city.getAreaName(), county.getAreaName());
            }
        });
    }

    /**
     * Uploads picList through OssHelper. Its success callback supplies the string that
     * updateAvatar saves as the portrait. The listener is set again on each call because the
     * helper is shared.
     */
    private void uploadAvatar() {
        if (ossHelper == null) {
            ossHelper = new OssHelper(mContext);
        }
        ossHelper.uploadFile(picList, 1);

        ossHelper.setOssListener(new OssHelper.OssListener() {
            @Override
            public void ossSuccess(String icon) {
                updateAvatar(icon);
            }
        });

    }

    /**
     * On success the cached bean's portrait becomes the uploaded path, so a later gender change
     * sees a custom portrait and keeps it instead of swapping in a default drawable. Code 40 is
     * posted afterwards.
     */
    private void updateAvatar(String path) {
        new MineImpl().mineUpDatePortrait(SPUtils.getUid(), path).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                ToastUtils.showShort("头像更新成功");
                if (userInfoBean != null) {
                    userInfoBean.portrait = path;
                }
                if (myEvent == null) {
                    myEvent = new MyEvent();
                }
                myEvent.setCode(40);
                EventBus.getDefault().post(myEvent);

            }
        });
    }

    /**
     * On success, hides the keyboard left from the nickname dialog, then posts code 40.
     */
    private void updateNick(String nike) {
        new MineImpl().mineUpDateNikName(SPUtils.getUid(), nike).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                KeyboardUtils.hideSoftInput(UserInfoAct.this);
                ToastUtils.showShort("昵称更新成功");
                if (myEvent == null) {
                    myEvent = new MyEvent();
                }
                myEvent.setCode(40);
                EventBus.getDefault().post(myEvent);
            }
        });
    }

    private void updateAge(String age) {
        // Sends the text now in tvAge, which onItemPicked set just before the call, rather than
        // the age argument.
        String s = (String) tvAge.getText();

        new MineImpl().mineUpDateAge(SPUtils.getUid(), s).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                ToastUtils.showShort("年龄更新成功");
                if (myEvent == null) {
                    myEvent = new MyEvent();
                }
                myEvent.setCode(40);
                EventBus.getDefault().post(myEvent);
            }
        });
    }

    private void updateGender(String sex) {
        // Maps 男 to "1" and any other label to "2", e.g. 女 gives "2"; these are the same codes
        // setData reads and SPUtils stores.
        new MineImpl().mineUpDateSex(SPUtils.getUid(), "男".equals(sex) ? "1" : "2").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                //默认头像更新为男孩或女孩头像
                if (userInfoBean != null && ("https://cdn.app.example/web/image/1.png".equals(userInfoBean.portrait) || "https://cdn.app.example/web/image/2.png".equals(userInfoBean.portrait) || TextUtils.isEmpty(userInfoBean.portrait))) {
                    if ("男".equals(sex)) {
                        GlideUtils.show(mContext, imgAvatar, "", R.drawable.main_bottom_duo_boy);
                    } else {
                        GlideUtils.show(mContext, imgAvatar, "", R.drawable.main_bottom_duo);
                    }
                }

                ToastUtils.showShort("性别更新成功");
                if (event == null) {
                    event = new MyEvent();
                }
                // The sex is stored in SPUtils and carried in event, 1 for 男 and 2 otherwise, so
                // listeners for code 37 learn the new value.
                if (sex.equals("男")) {
                    SPUtils.setUserSex(1);
                    event.setSex(1);
                } else {
                    SPUtils.setUserSex(2);
                    event.setSex(2);
                }
                event.setCode(37);
                EventBus.getDefault().post(event);

            }
        });
    }

    private void updateAddress(String province, String city, String area) {
        // Unlike the other updates, success here only shows a toast and posts no event.
        new MineImpl().mineUpDateAddress(SPUtils.getUid(), province, city, area).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                ToastUtils.showShort("地址更新成功");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
