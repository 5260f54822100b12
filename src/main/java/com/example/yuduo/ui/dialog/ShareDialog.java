/*
 * Bottom sheet that shares content through UMUtils. One of three setters stores the title,
 * description, ids, type codes and image. A WeChat or Moments click then calls share, which builds
 * a query string from those fields and appends it to a base address chosen from buyFriendType and
 * type. Every click, including the QQ and Weibo ones that only show a toast, ends by dismissing
 * the dialog.
 */
package com.example.yuduo.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.R;
import com.example.yuduo.ui.dialog.base.BottomDialog;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.utils.UMUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Description:分享
 */
public class ShareDialog extends BottomDialog {

    /**
     * title, desc and urlIm pass unchanged to the share call; share_id, type and order_id feed the
     * query string.
     */
    private String title;
    private String desc;
    private String share_id;
    private String type;
    private String urlIm;
    private String params;
    private String buyFriendType;
    /**
     * Defaults to empty, so share treats an unset value like any code other than "2" or "3".
     */
    private String shareLiveType = "";
    private String buyFriendUrlShare;
    private String order_id;

    public ShareDialog(Context context) {
        super(context);
    }

    public void setShareLiveType(String shareLiveType) {
        this.shareLiveType = shareLiveType;
    }

    /**
     * Sets every share field, including shareLiveType and the order id, and leaves
     * buyFriendUrlShare as it was before.
     */
    public void setNoGiveUrlShare(String title, String desc, String share_id, String type,
                                  String urlIm, String friendType, String shareLiveType,String orderId) {
        this.title = title;
        this.desc = desc;
        this.share_id = share_id;
        this.type = type;
        this.urlIm = urlIm;
        this.buyFriendType = friendType;
        this.shareLiveType = shareLiveType;
        this.order_id = orderId;
    }

    /**
     * buyFriendUrlShare is used as the base only when friendType is "2".
     */
    public void setBuyFriendUrlShare(String title, String desc, String share_id, String type,
                                     String urlIm, String friendType, String buyFriendUrlShare) {
        // Leaves shareLiveType and order_id as earlier set.
        this.title = title;
        this.desc = desc;
        this.share_id = share_id;
        this.type = type;
        this.urlIm = urlIm;
        this.buyFriendType = friendType;
        this.buyFriendUrlShare = buyFriendUrlShare;
    }

    /**
     * Leaves shareLiveType, order_id and buyFriendUrlShare unchanged from earlier calls or from
     * their defaults.
     */
    public void setContent(String title, String desc, String share_id, String type, String urlIm, String friendType) {
        this.title = title;
        this.desc = desc;
        this.share_id = share_id;
        this.type = type;
        this.urlIm = urlIm;
        this.buyFriendType = friendType;
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_friends:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                ToastUtils.showShort("QQ");
                break;
            case R.id.tv_sina:
                ToastUtils.showShort("微博");
                break;
            case R.id.tv_cancel:
                cancelDialog();
                break;
        }
        // Runs after every case, so the cancel view both cancels and dismisses.
        dismissDialog();
    }

    private void share(SHARE_MEDIA shareMedia) {
        // When shareLiveType is "3", the query ends with order_id; only type "5" names the id
        // live_id, and other types use share_id.
        boolean code = !TextUtils.isEmpty(shareLiveType) && shareLiveType.equals("3");
        if (code) {
            // A logged-out user is sent as user_id=0. For example, type "2", share_id "7" and
            // order_id "9" while logged out give type=2&share_id=7&user_id=0&order_id=9.
            String uid = "0";
            if (type.equals("5")) {
                params = "type=" + type + "&live_id=" + share_id + "&user_id="
                        + (SPUtils.isLogin() ? SPUtils.getUid() : uid)+ "&order_id=" + order_id;
            } else if (type.equals("1")) {
                params = "type=" + type + "&share_id=" + share_id + "&user_id="
                        + (SPUtils.isLogin() ? SPUtils.getUid() : uid)+ "&order_id=" + order_id;
            } else {
                params = "type=" + type + "&share_id=" + share_id + "&user_id="
                        + (SPUtils.isLogin() ? SPUtils.getUid() : uid)+ "&order_id=" + order_id;
            }

        } else {
            String uid = "0";
            // Outside the "3" case, shareLiveType "2" uses live_id and adds no order_id. For
            // example, type "5", share_id "4" and uid "12" give type=5&live_id=4&user_id=12.
            if (!TextUtils.isEmpty(shareLiveType) && shareLiveType.equals("2")) {
                params = "type=" + type + "&live_id=" + share_id + "&user_id="
                        + (SPUtils.isLogin() ? SPUtils.getUid() : uid);
            } else {
                params = "type=" + type + "&share_id=" + share_id + "&user_id="
                        + (SPUtils.isLogin() ? SPUtils.getUid() : uid);
            }
        }

        String url;
        // buyFriendType must be set by one of the setters, since equals is called on it. Value "3"
        // picks the base from type: "3" gives the article page, "4" activity, "5" live, "1" the
        // VIP page, and anything else the course page.
        boolean code1 = buyFriendType.equals("3");
        if (code1) {
            if (!"3".equals(type)) {
                if ("4".equals(type)) {
                    url = "https://share.example/web/shareActivity?";
                } else if ("5".equals(type)){
                    url = "https://share.example/web/shareLive?";
                } else {
                    if ("1".equals(type)) {
                        url = "https://share.example/web/shareVip.html?";
                    } else {
                        url = "https://share.example/web/shareCourse?";
                    }
                }
            }else {
                url = "https://share.example/web/shareArticle?";
            }
        } else {
            // Value "2" uses buyFriendUrlShare, which only setBuyFriendUrlShare sets. Any other
            // value picks the base by type as above, except that type "1" falls through to the
            // course page.
            boolean codeType = buyFriendType.equals("2");
            if (codeType) {
                url = buyFriendUrlShare;
            } else {
                if (!"3".equals(type)) {
                    if ("4".equals(type)) {
                        url = "https://share.example/web/shareActivity?";
                    } else if ("5".equals(type)){
                        url = "https://share.example/web/shareLive?";
                    }else {
                        url = "https://share.example/web/shareCourse?";
                    }
                }else {
                    url = "https://share.example/web/shareArticle?";
                }
            }
        }
        // The base and the query are joined with nothing between them, so the fixed bases end in
        // "?" and buyFriendUrlShare is used exactly as given.
        UMUtils.share(shareMedia, url + params, title, desc, urlIm);
    }

}
