/*
 * Shows one consultation, identified by the manag_id intent extra, with its image, title, time,
 * body text, attached pictures, like count and replies, and lets a logged-in user like, unlike or
 * reply. doBusiness loads the details, and the success callback fills the views and records
 * manag_picture_title and the like state in isZan. Clicks go through onViewClicked. The like
 * button chooses thumbsUp or cancelThumbsUp from isZan, and each adjusts the shown count by one. A
 * reply is posted and then followed by a reload of the details.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.helper.navigation.KeyboardHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.model.bean.MineOtherAllBean;
import com.example.yuduo.model.bean.MineZiXunDetailBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.ui.adapter.MineZiXunImAdapter;
import com.example.yuduo.ui.adapter.MineZiXunReplyAdapter;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.gcssloop.widget.RCImageView;

public class MineZiXunDetailAct extends BaseActivity {

    ImageView back;
    TextView tvTitle;
    RCImageView ivZiXunDetail;
    TextView tvZiXunDetailTitle;
    TextView tvZiXunDetailTime;
    RecyclerView rvZiXunDetail;
    EditText etZiXunReply;
    TextView tvZiXunReply;
    RelativeLayout rlZixun;
    RelativeLayout rl;
    ImageView ivHotZan;
    ImageView ivHotContent;
    TextView wvHotTitle;
    /**
     * Holds the like count as text; thumbsUp and cancelThumbsUp read it back and shift it by one.
     */
    TextView tv_count;
    LinearLayout ll_zan;


    private MineZiXunReplyAdapter mineZiXunReplyAdapter;
    private MineZiXunDetailBean mineZiXunDetailBean;
    private MineZiXunImAdapter mineZiXunImAdapter;
    RecyclerView rv_zixun_im;
    /**
     * Read from the intent in initView and used as the consultation key in each request.
     */
    private String manag_id;
    /**
     * Null until the details load; ziXunReply sends it along with each reply.
     */
    private String manag_picture_title;
    /**
     * Tracks whether the current user has liked this consultation: it starts false and is set from
     * the loaded details and from each successful like or unlike.
     */
    private boolean isZan = false;

    @Override
    public int bindLayout() {
        return R.layout.act_mine_zi_xun_detail;
    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("咨询详情");
        // Paints a white status bar, reduces rl's top margin by the status bar height, and then
        // switches to dark status icons so they stay visible on white.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        BarUtils.subtractMarginTopEqualStatusBarHeight(rl);
        BarUtils.setStatusBarLightMode(this, true);


        manag_id = getIntent().getStringExtra("manag_id");


        // Attached pictures scroll in one horizontal row; the adapter is attached only once the
        // loaded details contain pictures.
        rv_zixun_im.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        initZiXunReply();

        KeyboardHelper.with(this)
                .setEnable();
    }

    private void initZiXunReply() {
        // The null checks keep one adapter of each kind if this method runs again.
        if (mineZiXunReplyAdapter == null) {
            mineZiXunReplyAdapter = new MineZiXunReplyAdapter(null);
        }
        if (mineZiXunImAdapter == null) {
            mineZiXunImAdapter = new MineZiXunImAdapter(mContext);
        }

        rvZiXunDetail.setAdapter(mineZiXunReplyAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }


    private void thumbsUp() {

        // On success the heart switches to the filled drawable, the count rises by one, and isZan
        // becomes true, so the next tap unlikes.
        new MineImpl().mineReplyThumbsUp(manag_id, SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        MineOtherAllBean mineOtherAllBean = FastJsonUtils.getResult(result, MineOtherAllBean.class);
                        ToastUtils.showShort(R.string.thumbs_up_ok);
                        ivHotZan.setBackgroundResource(R.drawable.zan_ok);
                        // Expects tv_count to hold plain digits, as written by getZiXunDetail; for
                        // example, 12 becomes 13.
                        tv_count.setText(Integer.parseInt(tv_count.getText().toString()) + 1 + "");
                        isZan = true;
                    }
                });
    }


    private void getZiXunDetail() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        // Replaces the shown content from the response; a null parse result leaves the screen
        // unchanged.
        new MineImpl().mineTationDetails(manag_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                mineZiXunDetailBean = FastJsonUtils.getResult(result, MineZiXunDetailBean.class);
                if (mineZiXunDetailBean != null) {
                    GlideUtils.show(MineZiXunDetailAct.this, ivZiXunDetail, mineZiXunDetailBean.manag_picture_title, R.drawable.girl_avatar);

                    tvZiXunDetailTitle.setText(mineZiXunDetailBean.manag_title);
                    tvZiXunDetailTime.setText(mineZiXunDetailBean.manag_time);
                    manag_picture_title = mineZiXunDetailBean.manag_picture_title;
                    // Writes thumbsup as text, for example 12 as "12", which the like handlers
                    // later parse.
                    tv_count.setText("" + mineZiXunDetailBean.thumbsup);
                    // Both the icon and isZan follow the server's is_thumbs_up, so the next tap
                    // picks like or unlike to match.
                    if (mineZiXunDetailBean.is_thumbs_up) {
                        isZan = true;
                        ivHotZan.setBackgroundResource(R.drawable.zan_ok);
                    } else {
                        isZan = false;
                        ivHotZan.setBackgroundResource(R.drawable.item_zan);
                    }

                    mineZiXunReplyAdapter.setNewData(mineZiXunDetailBean.manag_reply);
                    mineZiXunReplyAdapter.setListData(mineZiXunDetailBean.manag_reply);

                    wvHotTitle.setText(mineZiXunDetailBean.manag_content);
                    // The picture row is shown only for a non-empty list; null or empty hides it
                    // and leaves its adapter unset.
                    if (mineZiXunDetailBean.manag_picture != null && !mineZiXunDetailBean.manag_picture.isEmpty()) {
                        rv_zixun_im.setAdapter(mineZiXunImAdapter);
                        mineZiXunImAdapter.setData(mineZiXunDetailBean.manag_picture);
                        rv_zixun_im.setVisibility(View.VISIBLE);
                    } else {
                        rv_zixun_im.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    @Override
    public void doBusiness() {
        getZiXunDetail();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_zixun:
                ActivityUtils.startActivity(MineToZiXunAct.class);
                break;
            case R.id.et_ziXun_reply:
                etZiXunReply.setCursorVisible(true);
                break;
            case R.id.tv_ziXun_reply:

                // Replies and likes need a login; without one, a login popup anchored on rl
                // appears and nothing is sent.
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(MineZiXunDetailAct.this, rl);
                    return;
                }
                ziXunReply();
                break;
            case R.id.iv_hot_zan:
            // The icon and its surrounding layout share one handler, and isZan decides between
            // liking and unliking.
            case R.id.ll_zan:
                if (!SPUtils.isLogin()) {
                    LoginPopuUtils.loginPopu(MineZiXunDetailAct.this, rl);
                    return;
                }
                if (!isZan) {
                    thumbsUp();
                } else {
                    cancelThumbsUp();
                }

                break;
        }
    }

    private void cancelThumbsUp() {
        // Mirrors thumbsUp: on success the empty heart returns, isZan clears, and the count drops
        // by one, for example from 13 to 12.
        new MineImpl().mineCancelReplyThumbsUp(manag_id, SPUtils.getUid())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        MineOtherAllBean mineOtherAllBean = FastJsonUtils.getResult(result, MineOtherAllBean.class);
                        ToastUtils.showShort(R.string.thumbs_up_no);
                        ivHotZan.setBackgroundResource(R.drawable.item_zan);
                        isZan = false;
                        tv_count.setText(Integer.parseInt(tv_count.getText().toString()) - 1 + "");
                    }
                });

    }

    private void ziXunReply() {
        // Leading and trailing spaces are trimmed, so a reply of only spaces counts as empty and
        // is not sent.
        String str = etZiXunReply.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort("回复内容不能为空");
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }


        // Sends the user id, consultation id, reply text and the picture title saved by
        // getZiXunDetail.
        new MineImpl().mineReply(SPUtils.getUid(), manag_id, str, manag_picture_title)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        MineOtherAllBean mineOtherAllBean = FastJsonUtils.getResult(result, MineOtherAllBean.class);
                        ToastUtils.showShort(mineOtherAllBean.msg);
                        // Only this exact success message reloads the details, showing the new
                        // reply, and clears the input; any other message is only toasted, and the
                        // typed text stays for editing.
                        if (mineOtherAllBean.msg.equals("回复成功")) {
                            getZiXunDetail();
                            etZiXunReply.setText("");
                        }

                    }
                });

    }

}
