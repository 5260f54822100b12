/*
 * Wraps the Umeng social SDK for sharing links, third-party login and removing authorization,
 * always using BaseActivity.getInstance() as the Activity. Login runs in two stages. First, login
 * checks that the platform's app is installed and fetches the user's profile. Then thirdLogin
 * sends that profile to the app's server, stores the returned user id and token through SPUtils,
 * and routes to the main screen or to phone binding, depending on whether a mobile number is
 * bound.
 */
package com.example.yuduo.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.LoginBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.ui.activity.BindPhoneAct;
import com.example.yuduo.ui.activity.MainAct;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UMUtils {
    /**
     * Replaced on every share call; it only carries the thumbnail into the UMWeb built in that
     * call.
     */
    private static UMImage image;

    /**
     * @param platform 分享平台
     * @param url
     * @param title
     * @param content
     * @param img      缩略图地址,为空时用应用图标
     */
    public static void share(SHARE_MEDIA platform, String url, String title, String content, String img) {
        // A non-empty img is used as the thumbnail source; otherwise the app's R.mipmap.yd
        // resource is used.
        if (!TextUtils.isEmpty(img)) {
            image = new UMImage(BaseActivity.getInstance(), img);
        } else {
            image = new UMImage(BaseActivity.getInstance(), R.mipmap.yd);
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        // An empty or null content falls back to the title, so the shared card always has a
        // description.
        if (!TextUtils.isEmpty(content)) {
            web.setDescription(content);//描述
        } else {
            web.setDescription(title);//描述
        }
        // The listener only logs each share stage, and nothing is reported back to the caller.
        new ShareAction(BaseActivity.getInstance()).setPlatform(platform)//传入 平台
                .withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e("onStart" + share_media);
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtils.e("onResult" + share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.e("onError" + share_media + "\n" + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.e("onCancel" + share_media);
            }
        }).share();//执行分享
    }

    /**
     * @param platform
     * @param extra    扩展参数
     */
    public static void login(SHARE_MEDIA platform, final String extra) {
        // Set before the install check, so it is stored even when login does not go ahead.
        SPUtils.setLogoVisi("VISIBLE");
        //判断当前应用是否已经安装该应用
        if (UMShareAPI.get(BaseActivity.getInstance()).isInstall(BaseActivity.getInstance(), platform)) {
            UMShareAPI.get(BaseActivity.getInstance()).getPlatformInfo(BaseActivity.getInstance(), platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // Profile fields are read from the map by key, and a missing key gives null,
                    // which is passed on as it is. The "county" value goes into thirdLogin's
                    // country parameter.
                    thirdLogin(data.get("name"), data.get("gender"), data.get("province"), data.get("city"), data.get("iconurl"), data.get("county"), data.get("openid"), data.get("unionid"), extra);
                }

                // onError and onCancel do nothing, so a failed or cancelled authorization leaves
                // the screen unchanged.
                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                }
            });


        } else {
            // Only WeChat, QQ and Sina get a message; for any other platform that is not
            // installed, nothing is shown.
            if (platform == SHARE_MEDIA.WEIXIN) {
                ToastUtils.showShort("您未安装微信");
            } else if (platform == SHARE_MEDIA.QQ) {
                ToastUtils.showShort("您未安装QQ");
            } else if (platform == SHARE_MEDIA.SINA) {
                ToastUtils.showShort("您未安装新浪微博");
            }
        }
    }

    /**
     * 解绑授权
     *
     * @param platform
     */
    public static void deleteAuth(SHARE_MEDIA platform) {

        // Every callback is empty, so the caller gets no result for the unbinding.
        UMShareAPI.get(BaseActivity.getInstance()).deleteOauth(BaseActivity.getInstance(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }


    /**
     * 第三方登录
     */
    private static void thirdLogin(String name, String sex, String province, String city,
                                   String headImg, String country, String openId, String unionId, String extra) {
        // The loading indicator shown here is dismissed in _onFinished below.
        BaseActivity.getInstance().showLoading();
        new LoginImpl().wechatLogin(name, sex, province, city,
                headImg, country, openId, unionId,  extra
        ).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String t) {
                LoginBean loginBean = FastJsonUtils.getResult(t, LoginBean.class);
                if (loginBean != null) {
                    // The user id and token are saved before the binding check, so they are kept
                    // even when the user still has to bind a phone.
                    SPUtils.setUid(loginBean.getUser_id());
                    SPUtils.setLoginToken(loginBean.getToken());
                    int state = loginBean.getIs_bind_mobile();
                    // An is_bind_mobile value of 1 means a phone is bound: the user is marked
                    // logged in, an event with code 40 is posted, MainAct opens with the welcome
                    // animation, and then MyApp.removeAllActivity() is called. Any other value
                    // opens BindPhoneAct with is_body_info passed along, and leaves the login
                    // state unset.
                    if (state == 1) {
                        SPUtils.setLoginState(true);
                        MyEvent myEvent = new MyEvent();
                        myEvent.setCode(40);
                        EventBus.getDefault().post(myEvent);
                        ActivityUtils.startActivity(MainAct.class);
                        BaseActivity.getInstance().overridePendingTransition(R.anim.welcome_in,R.anim.welcome_out);
                        MyApp.removeAllActivity();
                    } else {
                        Intent intent = new Intent(BaseActivity.getInstance(), BindPhoneAct.class);
                        intent.putExtra("is_body_info", loginBean.getIs_body_info());
                        BaseActivity.getInstance().startActivity(intent);
                    }
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                BaseActivity.getInstance().dismissLoading();
            }
        });
    }
}
