/*
 * Settings screen that shows the app version, the image cache size and a logout button that
 * appears only when logged in. The cache size is requested from GlideGetCacheUtils for Glide's
 * disk cache folder. It is shown when a MyEvent with code 4 arrives, which is why the screen
 * registers with EventBus in doBusiness and unregisters in onDestroy. Clearing the cache and
 * logging out each go through a confirm dialog, and update checks go to an UpdateVerController
 * created on first use.
 */
package com.example.yuduo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.yuduo.MyApp;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseTitleActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.ui.update_app.UpdateVerController;
import com.example.yuduo.utils.GlideClearCacheUtils;
import com.example.yuduo.utils.GlideGetCacheUtils;
import com.example.yuduo.utils.SPUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetAct extends BaseTitleActivity {

    @BindView(R.id.btn_quitLogin)
    Button btnQuitLogin;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_ver)
    TextView tvVer;
    private UpdateVerController updateVerCon;

    @Override
    public int bindLayout() {
        return R.layout.act_set;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("设置");
        // Visibility is decided once, here, from the stored login state.
        if (SPUtils.isLogin()) {
            btnQuitLogin.setVisibility(View.VISIBLE);
        } else {
            btnQuitLogin.setVisibility(View.GONE);
        }
        String appVersionName = AppUtils.getAppVersionName();
        tvVer.setText(String.format("v%s", appVersionName));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {
        // Registered here and unregistered in onDestroy so that myEvent receives the cache-size
        // result.
        EventBus.getDefault().register(this);
        getGlideCache();
    }

    private void getGlideCache() {
        // Measures the folder named image_manager_disk_cache inside the app cache directory.
        new GlideGetCacheUtils(this).execute(new File(mContext.getCacheDir(), "image_manager_disk_cache"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rel_about_us, R.id.rel_clear_cache, R.id.btn_quitLogin, R.id.rl_update_ver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update_ver:
                // The controller is created on the first tap and reused after that.
                if (updateVerCon == null) {
                    updateVerCon = new UpdateVerController(this);
                }
                updateVerCon.updateVer();
                break;
            case R.id.rel_about_us:
                ActivityUtils.startActivity(AboutUsAct.class);
                break;
            case R.id.rel_clear_cache:
                String size = tvCache.getText().toString();
                // Matches the "0 B" this screen writes after clearing, so a second tap shows a
                // toast instead of the dialog.
                if ("0.00 B".equals(size) || "0 B".equals(size)) {
                    ToastUtils.showShort("已经很干净了，不需要清理啦！");
                    return;
                }
                clearCacheDialog();
                break;
            case R.id.btn_quitLogin:
                showLogoutDialog();
                break;
        }
    }

    public void clearCacheDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("您确定清空缓存吗？")
                .style(1)
                .titleTextSize(18)
                .contentTextSize(16)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Starts the disk clear, empties Glide's memory cache and asks for a new size. The
                // label is set to "0 B" at once, and a later code-4 event may replace it with the
                // measured size.
                new GlideClearCacheUtils(SetAct.this).execute();
                Glide.get(MyApp.getInstance().getApplicationContext()).clearMemory();
                getGlideCache();
                ToastUtils.showShort("缓存清理成功");
                tvCache.setText("0 B");
                dialog.dismiss();
            }
        });
    }

    private void showLogoutDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("您确定退出登录吗？")
                .style(1)
                .titleTextSize(18)
                .contentTextSize(16)
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Clears the token and uid, marks the user logged out and sets the logo flag
                // before opening MainAct with a quit_login extra.
                SPUtils.setLoginToken(null);
                SPUtils.setUid(null);
                SPUtils.setLoginState(false);
                SPUtils.setLogoVisi("VISIBLE");
                Intent intent = new Intent(mContext, MainAct.class);
                intent.putExtra("quit_login", "退出登录");
                startActivity(intent);
                overridePendingTransition(R.anim.welcome_in, R.anim.welcome_out);
                // Called after MainAct is started; the dialog is dismissed only if this activity
                // is not already finishing.
                MyApp.removeAllActivity();
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Converts the cache size text (with Chinese unit names) into a short unit label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent myEvent) {
        // Events with any other code are ignored.
        if (myEvent.getCode() == 4) {
            String cacheString = myEvent.getInfo();
            String s = cacheString.replaceAll("[^\u4e00-\u9fa5]", "");
            String replace = cacheString.replaceAll(s, "");
            if (s.equals("字节")) {
                tvCache.setText(replace + "B");
            } else if (s.equals("千字节")) {
                tvCache.setText(replace + "KB");
            } else if (s.equals("兆字节")) {
                tvCache.setText(replace + "MB");
            } else if (s.equals("千兆字节")) {
                // The largest unit is shown as "G", not "GB".
                tvCache.setText(replace + "G");
            } else {
                // Any unit not listed shows the remaining text with no suffix.
                tvCache.setText("" + replace);
            }
        }
    }
}
