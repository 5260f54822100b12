/*
 * Collects a name, a mobile number, a description and up to 9 picked media files for an activity
 * entry. It uploads the files through OssHelper and submits the entry with the returned url
 * through HomeImpl. It then opens PayTypeDialog and creates an order through MineImpl before
 * handing the order id to AliPayUtil or WXPayUtil. Intent extras supply the activity id, the price
 * and purseType for each step, and orderBean is kept for later use. The screen listens on EventBus
 * from initView until onDestroy, and a MyEvent with code 1 or 2 ends the flow with a toast and,
 * when purseType is "2", a share dialog.
 */
package com.example.yuduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.bean.PayFriendBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.model.impl.PayImpl;
import com.example.yuduo.oss.OssHelper;
import com.example.yuduo.pay.alipay.AliPayUtil;
import com.example.yuduo.pay.wxpay.WXPayUtil;
import com.example.yuduo.ui.adapter.PlusImageAdapter;
import com.example.yuduo.ui.dialog.PayTypeDialog;
import com.example.yuduo.ui.dialog.ShareDialog;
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

/**
 * 活动上传作品
 */
public class ActActivityUp extends BaseActivity {
    /**
     * View fields filled by ActActivityUp_ViewBinding and set back to null by its unbind.
     */
    ImageView back;
    EditText etName;
    EditText etPhone;
    EditText etInfo;
    RecyclerView rvImg;
    RadiusTextView tvConfirm;
    LinearLayout linRoot;
    /**
     * Current media selection. The picker is seeded with it, and onActivityResult replaces the
     * reference with the picker's result.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    private String activity_type;
    private String activity_id;
    /**
     * Read from the intent in both initView and doBusiness, passed to createOrder, and compared
     * with "2" in myEvent.
     */
    private String purseType;
    /**
     * Set by the createOrder callback. shareDailog reads its order_id, so an order must exist
     * before a MyEvent with code 1 or 2 arrives while purseType is "2".
     */
    private OrderBean orderBean;
    private String price;
    /**
     * Read only in initView, from the extras urlIm, title and des, and used only by the
     * ShareDialog in shareDailog.
     */
    private String urlIm, tvCourseTitle, tvDes;

    //照片的最大数
    private final static int MAX_NUMBER = 9;
    /**
     * Request code passed to forResult and matched again in onActivityResult.
     */
    private final static int SELECT_PIC = 1;
    /**
     * Created anew by every Pay call. createOrder dismisses it, so Pay must have run first.
     */
    PayTypeDialog payTypeDialog;
    private OssHelper ossHelper;
    private PlusImageAdapter plusImageAdapter;

    @Override
    public int bindLayout() {
        return R.layout.act_activity_up;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Registration is needed for myEvent to receive payment results, and onDestroy removes it.
        EventBus.getDefault().register (this);
        //设置状态栏颜色
        BarUtils.setStatusBarColor (this, getResources ().getColor (R.color.white));
        // Pushes the root layout down by the status bar height, so content is not drawn under the
        // white status bar.
        BarUtils.addMarginTopEqualStatusBarHeight (linRoot);
        //设置状态栏是否亮色
        BarUtils.setStatusBarLightMode (this, true);
        activity_id = getIntent ().getStringExtra ("activity_id");
        purseType = getIntent ().getStringExtra ("purseType");
        price = getIntent ().getStringExtra ("price");
        urlIm = getIntent ().getStringExtra ("urlIm");
        tvCourseTitle = getIntent ().getStringExtra ("title");
        tvDes = getIntent ().getStringExtra ("des");
    }


    @Override
    protected void onResume()
    {
        super.onResume ();
        // Re-applied on every resume, so the screen's dimensions are scaled against a design width
        // of 750.
        AdaptScreenUtils.adaptWidth (getResources (),750);
    }

    @Override
    public void doBusiness() {
        // Reads the same extras as initView again. activity_type is read only here.
        activity_id = getIntent ().getStringExtra ("activity_id");
        activity_type = getIntent ().getStringExtra ("activity_type");
        purseType = getIntent ().getStringExtra ("purseType");
        price = getIntent ().getStringExtra ("price");
        SpacesItemDecoration decoration = new SpacesItemDecoration (10, 0, 0);

        rvImg.addItemDecoration (decoration);
        // The adapter is created once and capped at MAX_NUMBER items.
        if (plusImageAdapter == null) {
            plusImageAdapter = new PlusImageAdapter (picList, MAX_NUMBER);
        }
        rvImg.setAdapter (plusImageAdapter);
        plusImageAdapter.setOnItemChildClickListener (new BaseQuickAdapter.OnItemChildClickListener () {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The image cell opens the picker. The clear icon removes the entry at the adapter
                // position, so picList and the adapter's list must stay in the same order.
                switch (view.getId ()) {
                    case R.id.img_pic:
                        selectPic ();
                        break;
                    case R.id.iv_clear:
                        picList.remove (position);
                        plusImageAdapter.notifyItemRemoved (position);
                        break;
                }
            }
        });
    }

    //打开相册
    private void selectPic() {
        // Without camera permission a dialog is shown and the picker is not opened, so the user
        // must tap again after granting it.
        if (PermissionUtils.lacksPermissions (mContext, PermissionUtils.CAMERA)) {
            PermissionUtils.cameraDialog (mContext);
            return;
        }
        // Opens the gallery for all media types with multiple selection of 1 to MAX_NUMBER items.
        // It preselects picList and returns the result to onActivityResult under SELECT_PIC.
        PictureSelector
                .create (this)
                .openGallery (PictureMimeType.ofAll ())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode (PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .maxSelectNum (MAX_NUMBER)// 最大图片选择数量
                .minSelectNum (1)// 最小选择数量
                .imageSpanCount (3)// 每行显示个数
                .previewImage (true)// 是否可预览图片
                .isCamera (true)// 是否显示拍照按钮
                .compress (true)// 是否压缩
                .minimumCompressSize (300)// 图片小于300kb的图片不压缩
                .selectionMedia (picList)// 是否传入已选图片
                .forResult (SELECT_PIC);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // Only a non-null result for SELECT_PIC replaces the selection. Otherwise the current list
        // stays as it is.
        if (data != null && requestCode == SELECT_PIC) {
            picList.clear();
            // The picker returns the whole selection, including the preselected items still
            // ticked, so the result replaces picList instead of being appended to it.
            picList = PictureSelector.obtainMultipleResult (data);
            plusImageAdapter.setImgList (picList);
        }
    }

    /**
     * Wired by the view binding for the back and tv_confirm views.
     */
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.back:
                finish ();
                break;
            case R.id.tv_confirm:
                upBabyActivty ();
                break;
        }
    }

    /**
     * Checks the name, a mobile number accepted by RegexUtils.isMobileExact, the description and a
     * non-empty selection, in that order. The first failure shows a toast and returns before
     * anything is uploaded.
     */
    private void upBabyActivty() {
        if (TextUtils.isEmpty (etName.getText ().toString ())) {
            ToastUtils.showShort ("请输入您的姓名");
            return;
        }
        if (!RegexUtils.isMobileExact (etPhone.getText ().toString ())) {
            ToastUtils.showShort ("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty (etInfo.getText ().toString ())){
            ToastUtils.showShort ("请输入作品名称/简介");
            return;
        }

        if (picList == null | picList.size () <= 0) {
            ToastUtils.showShort ("请选择要上传的文件");
            return;
        }
        // The loading indicator is dismissed on an unsupported type, or on success or finish of
        // the submit call.
        showLoading ();
        ossHelper = new OssHelper (mContext);
        // Only the first file's type picks the upload mode. image/jpeg, image/png or image/jpg
        // gives 1, video/mp4 gives 2 and video/mp3 gives 3. For example, a selection of a png
        // followed by an mp4 is uploaded with mode 1.
        String pictureType = picList.get (0).getPictureType ();
        if (pictureType.equals ("image/jpeg") | pictureType.equals ("image/png") | pictureType.equals ("image/jpg")) {
            ossHelper.uploadFile (picList, 1);
        } else if (pictureType.equals ("video/mp4")) {
            ossHelper.uploadFile (picList, 2);
        } else if (pictureType.equals ("video/mp3")) {
            ossHelper.uploadFile (picList, 3);
        } else {
            dismissLoading ();
            ToastUtils.showShort ("不支持该文件类型");
            return;
        }
        ossHelper.setOssListener (new OssHelper.OssListener () {
            @Override
            public void ossSuccess(String url) {
                // The form texts are read when the upload finishes, not when confirm was tapped.
                new HomeImpl ().upBabyInfoUp (SPUtils.getUid (), activity_id, etName.getText ().toString (),
                        etPhone.getText ().toString (), etInfo.getText ().toString (), url)
                        .setOnCallBack (new OnCallBack () {
                            @Override
                            public void _onSuccess(String result) {
                                dismissLoading ();
                                // Payment is offered only after the entry was saved, with "4" as
                                // the payType passed on to createOrder.
                                Pay(mContext, price, activity_id, purseType, "4");
                            }

                            @Override
                            public void _onFinished() {
                                super._onFinished ();
                                dismissLoading ();
                            }

                            @Override
                            public void _onError(Throwable ex) {
                                super._onError (ex);
                            }
                        });

            }
        });
    }

    /**
     * Shows the price in a PayTypeDialog, and the payment the user picks is forwarded to
     * createOrder with the other order details.
     */
    private void Pay(Context mContext, String price, String activity_id, String purseType, String payType) {
        payTypeDialog = new PayTypeDialog (mContext);
        payTypeDialog.setTvPrice (price);
        payTypeDialog.setMyCallback (new PayTypeDialog.MyCallback () {
            @Override
            public void pay(int payment) {
                payTypeDialog.dismissDialog ();
                createOrder (payment, mContext, activity_id, purseType, payType);
            }
        });
        payTypeDialog.showDialog ();
    }

    /**
     * A payment value of 2 goes to AliPayUtil and any other value goes to WXPayUtil, both with the
     * new order_id. When the result cannot be parsed, loading is dismissed; otherwise it stays up
     * until myEvent runs.
     */
    private void createOrder(int payment, Context mContext, String activity_id, String purseType, String payType) {
        payTypeDialog.dismissDialog ();
        BaseActivity.getInstance ().showLoading ("生成订单中..");
        new MineImpl ().createOrder (SPUtils.getUid (), SPUtils.getLoginToken (), payType, activity_id, purseType)
                .setOnCallBack (new OnCallBack () {
                    @Override
                    public void _onSuccess(String result) {
                        orderBean = FastJsonUtils.getResult (result, OrderBean.class);
                        if (orderBean != null) {
                            if (payment == 2) {
                                //支付宝支付
                                AliPayUtil.alipayBuyGoods (mContext, orderBean.order_id);
                            } else {
                                //微信支付
                                WXPayUtil.wxpayBuyGoods (mContext, orderBean.order_id);
                            }
                        } else {
                            dismissLoading ();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy ();
        EventBus.getDefault ().unregister (this);
    }

    /**
     * Codes 1 and 2 are both treated as success. After a 600 ms delay it shows the toast,
     * dismisses loading and, if purseType is "2", fetches the share link.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void myEvent(MyEvent event) {
        int code = event.getCode ();
        if (code == 1 || code == 2) {
            new Handler ().postDelayed (new Runnable () {
                public void run () {
                    if(purseType.equals ("2")){
                        shareDailog();
                    }
                    ToastUtils.showShort("购买成功");
                    dismissLoading ();
                }
            }, 600);
        }
    }
    /**
     * Asks PayImpl for a share url for the current order. When the reply parses, it opens a
     * ShareDialog with the stored title, description, activity id and image url. An unparsable
     * reply shows nothing.
     */
    private void shareDailog() {
        new PayImpl ().buyFriendShare (SPUtils.getUid (), orderBean.order_id)
                .setOnCallBack (new OnCallBack () {
                    @Override
                    public void _onSuccess(String result) {
                        PayFriendBean payFriendBean = FastJsonUtils.getResult (result, PayFriendBean.class);
                        if (payFriendBean != null) {
                            ShareDialog dialog = new ShareDialog (mContext);
                            dialog.setBuyFriendUrlShare (tvCourseTitle, tvDes, activity_id, "3",
                                    urlIm, "2", payFriendBean.getUrl ());
                            dialog.showDialog ();
                        }
                    }
                });
    }

}
