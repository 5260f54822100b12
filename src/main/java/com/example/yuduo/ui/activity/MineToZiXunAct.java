/*
 * Collects a title, a content text and up to three images, then submits them as either a normal or
 * a VIP consultation. A VIP request is sent directly only when the cached user is a VIP with free
 * uses left in ltation_number; otherwise the price is fetched and a pay dialog is shown. A payment
 * event with code 1 or 2 reloads the user info and the remaining-count label. A submission first
 * uploads any images through OssHelper, then sends the text and the image url. On success it posts
 * event code 41, closes the screen and lowers the cached free count for type "2". EventBus
 * registration lasts from initView until onDestroy.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.oss.OssHelper;
import com.example.yuduo.ui.adapter.PlusImageAdapter;
import com.example.yuduo.ui.dialog.ConsultationDialog;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.PermissionUtils;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineToZiXunAct extends BaseTitleActivity {
    RadiusTextView tvVipConsult;
    EditText edtTitle;
    EditText edtContent;
    RecyclerView rvImg;
    LinearLayout ll;
    TextView tvVipConsultNum;

    /**
     * Created on the first successful submission and reused for each later post.
     */
    private MyEvent event;
    /**
     * Request code for the picture selector, matched in onActivityResult.
     */
    private static final int SELECT_PIC = 1;//选择图片
    /**
     * Shared cap on selected images, used by both the adapter and the selector.
     */
    private static final int MAX_NUMBER = 3;//最大值
    private PlusImageAdapter plusImageAdapter;
    /**
     * Holds the images chosen so far; onActivityResult replaces it, and consult reads it to decide
     * whether an upload is needed.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * Created on the first upload and reused after that.
     */
    private OssHelper ossHelper;
    private String url;

    /**
     * Holds the last price read from the vipTationPrice response and passed to the pay dialog.
     */
    private int money;  //价钱

    @Override
    public int bindLayout() {
        return R.layout.act_mine_to_zi_xun;
    }

    @Override
    public void doBusiness() {
        initPlusImageRv();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        EventBus.getDefault().register(this);
        tvTitle.setText("咨询");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("咨询说明");
        tvRight.setTextColor(ColorUtils.getColor(R.color.colorAccent));
        // Reads the cached MineUserInfoBean; getUserInfo later refreshes this same label after a
        // payment.
        tvVipConsultNum.setText("提示：VIP咨询剩余免费次数" + MineUserInfoBean.getUserInfo().ltation_number + "次");
        KeyboardHelper.with(this).setEnable();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initPlusImageRv() {
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(10, 0, 0);
        rvImg.addItemDecoration(spacesItemDecoration);

        if (plusImageAdapter == null) {
            plusImageAdapter = new PlusImageAdapter(picList, MAX_NUMBER);
        }
        rvImg.setAdapter(plusImageAdapter);
        // img_pic opens the selector. iv_clear removes that image from picList and tells the
        // adapter that exactly one item went away.
        plusImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_pic:
                        selectPic();
                        break;
                    case R.id.iv_clear:
                        picList.remove(position);
                        plusImageAdapter.notifyItemRemoved(position);
                        break;
                }
            }
        });
    }

    private void selectPic() {
        // Without the CAMERA permission only the permission dialog is shown and the gallery stays
        // closed.
        if (PermissionUtils.lacksPermissions(mContext, PermissionUtils.CAMERA)) {
            PermissionUtils.cameraDialog(mContext);
        } else {
            PictureSelector.create(this).
                    openGallery(PictureMimeType.ofImage()).
                    selectionMode(PictureConfig.MULTIPLE).
                    maxSelectNum(MAX_NUMBER).
                    minSelectNum(1).
                    imageSpanCount(3).
                    previewImage(true).
                    isCamera(true).
                    compress(true).
                    minimumCompressSize(300).
                    selectionMedia(picList).
                    forResult(SELECT_PIC);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, for example after the user backs out of the picker, leaves the
        // current images unchanged.
        if (data != null) {
            switch (requestCode) {
                case SELECT_PIC:
                    picList.clear();
                    // The selector result becomes the new picList and is handed to the adapter, so
                    // both work from the same list.
                    picList = PictureSelector.obtainMultipleResult(data);
                    plusImageAdapter.setImgList(picList);
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // For a logged-in user: a non-VIP gets vipTationPrice("2"); a VIP with ltation_number
            // 0 gets vipTationPrice("1"); a VIP with 3 left submits at once with consult("2").
            case R.id.tv_vip_consult: //VIP 咨询
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                } else {
                    if (MineUserInfoBean.getUserInfo().is_vip != 1) {
                        vipTationPrice("2");
                    } else {
                        if (MineUserInfoBean.getUserInfo().ltation_number <= 0) {
                            vipTationPrice("1");
                        } else {
                            consult("2");
                        }
                    }
                }
                break;
            case R.id.tv_normal_consult: //普通咨询
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(this, ll);
                } else {
                    // A normal consultation skips the VIP and free-count checks; it only needs a
                    // login.
                    consult("1");
                }
                break;
            case R.id.tv_right: //咨询说明
                ActivityUtils.startActivity(MineZiXunExplainAct.class);
                break;
        }
    }

    //咨询支付金额
    private void vipTationPrice(final String type) {
        // Only the success path opens the dialog. A response without an integer value is caught
        // and printed, so no dialog appears.
        new MineImpl().vipTationPrice().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    money = jsonObject.getInt("value");
                    ConsultationDialog.payDialog(mContext, ll, type, money);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void consult(final String type) {
        // Title is checked before content, so a form with both fields empty reports only the
        // missing title.
        if (TextUtils.isEmpty(getText(edtTitle))) {
            ToastUtils.showShort("请输入咨询标题");
            return;
        }
        if (TextUtils.isEmpty(getText(edtContent))) {
            ToastUtils.showShort("请输入咨询内容");
            return;
        }
        // With images, the submission waits for the upload url. Without images, it is sent at once
        // with an empty url.
        if (picList != null && picList.size() > 0) {
            uploadFile(type);
        } else {
            addConsult(type, "");
        }

    }

    private void uploadFile(final String type) {
        if (picList != null && picList.size() > 0) {
            if (ossHelper == null) {
                ossHelper = new OssHelper(mContext);
            }
            ossHelper.uploadFile(picList, 1);
            // The url from a successful upload goes straight into addConsult with the original
            // type. No failure callback is handled here, so a failed upload sends nothing.
            ossHelper.setOssListener(new OssHelper.OssListener() {
                @Override
                public void ossSuccess(String url) {
                    addConsult(type, url);

                }
            });
        }
    }

    private void addConsult(final String type, String url) {
        new MineImpl().mineLaunchTation(SPUtils.getUid(), type, getText(edtTitle), getText(edtContent), url).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                ToastUtils.showShort("咨询提交成功，请等待回复");
                if (event == null) {
                    event = new MyEvent();
                }
                event.setCode(41);
                EventBus.getDefault().post(event);
                // finish only schedules the close, so the count update below still runs in this
                // callback.
                finish();
                if (type.equals("2")) {//vip 咨询
                    // The cached free count drops by one, for example from 3 to 2. If it is
                    // already zero or below, it is set to 0, so it never goes negative. Type "2"
                    // is also used for a paid VIP request, and in that case the count stays at 0.
                    if (MineUserInfoBean.getUserInfo().ltation_number > 0) {
                        MineUserInfoBean.getUserInfo().ltation_number = MineUserInfoBean.getUserInfo().ltation_number - 1;
                    } else {
                        MineUserInfoBean.getUserInfo().ltation_number = 0;
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // Codes 1 and 2 both trigger the same refresh. Any other code, including 41 posted by this
        // screen, is ignored here.
        switch (myEvent.getCode()) {
            case 1:
            case 2: //支付成功
                ToastUtils.showShort("购买成功");
                getUserInfo();
                break;

        }
    }

    private void getUserInfo() {
        new MineImpl().mineUserInfo(SPUtils.getUid()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // A null parse result leaves both the cached user and the label unchanged.
                MineUserInfoBean userInfoBean = FastJsonUtils.getResult(result, MineUserInfoBean.class);
                if (userInfoBean != null) {
                    // Replacing the cached bean means the next VIP click checks the refreshed
                    // is_vip and ltation_number values.
                    MineUserInfoBean.setUserInfoBean(userInfoBean);
                    tvVipConsultNum.setText("提示：VIP咨询剩余免费次数" + MineUserInfoBean.getUserInfo().ltation_number + "次");
                }
            }
        });
    }
}
