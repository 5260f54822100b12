package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.HomeAdverListsBean;
import com.example.yuduo.model.bean.HomeHotColumnBean;
import com.example.yuduo.model.bean.HomeHotConsultBean;
import com.example.yuduo.model.bean.HomeHotCourseBean;
import com.example.yuduo.model.bean.HomeHotLiveBean;
import com.example.yuduo.model.bean.HomeNewCourseBean;
import com.example.yuduo.model.bean.HomeTopBannerBean;
import com.example.yuduo.model.bean.HomeYuDuoBean;
import com.example.yuduo.model.bean.IndexAdvertisementBean;
import com.example.yuduo.model.bean.MessageTotalBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.ActH5Advertisement;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ActivityListAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ArticleMoreAct;
import com.example.yuduo.ui.activity.ChoiceSexAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.ColumnListAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.CourseListAct;
import com.example.yuduo.ui.activity.FreeZoneListAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.LiveListAct;
import com.example.yuduo.ui.activity.MessageAct;
import com.example.yuduo.ui.activity.MineZiXunAct;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;
import com.example.yuduo.ui.activity.SearchAct;
import com.example.yuduo.ui.adapter.HomeFreeZoneAdapter;
import com.example.yuduo.ui.adapter.HomeHotColumnAdapter;
import com.example.yuduo.ui.adapter.HomeHotConsultAdapter;
import com.example.yuduo.ui.adapter.HomeNewCourseAdapter;
import com.example.yuduo.ui.adapter.HomeYuDuoAdapter;
import com.example.yuduo.ui.popup.IndexAdvertisementPopu;
import com.example.yuduo.ui.viewholder.HomeHotCourseBannerVH;
import com.example.yuduo.ui.viewholder.HomeHotLiveBannerVH;
import com.example.yuduo.ui.viewholder.HomeTopBannerVH;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.mzbanner.MZBannerLiveView;
import com.example.yuduo.views.mzbanner.MZBannerView;
import com.example.yuduo.views.mzbanner.holder.MZHolderCreator;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MainHomeFrag extends BaseLazyFragment {


    @BindView(R.id.nsl)
    NestedScrollView nsl;
    @BindView(R.id.springView)
    SpringView springView;
    //    顶部轮播
    @BindView(R.id.banner_top)
    MZBannerView bannerTop;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_top_banner_num)
    RadiusTextView tvTopBannerNum;
    //    一周主推
    @BindView(R.id.ll_banner_hot_course)
    LinearLayout ll_banner_hot_course;
    @BindView(R.id.banner_hot_course)
    MZBannerView bannerHotCourse;
    //    直播
    @BindView(R.id.ll_banner_hot_live)
    LinearLayout ll_banner_hot_live;
    @BindView(R.id.banner_hot_live)
    MZBannerLiveView bannerHotLive;
    //    最新课程
    @BindView(R.id.ll_rv_new_course)
    LinearLayout ll_rv_new_course;
    @BindView(R.id.rv_new_course)
    RecyclerView rvNewCourse;
    //    热门专栏
    @BindView(R.id.ll_rv_hot_column)
    LinearLayout ll_rv_hot_column;
    @BindView(R.id.rv_hot_column)
    RecyclerView rvHotColumn;
    //    免费专区
    @BindView(R.id.ll_rv_free_zone)
    LinearLayout ll_rv_free_zone;
    @BindView(R.id.rv_free_zone)
    RecyclerView rvFreeZone;
    //热门资讯
    @BindView(R.id.ll_rv_hot_consult)
    LinearLayout ll_rv_hot_consult;
    @BindView(R.id.rv_hot_consult)
    RecyclerView rvHotConsult;
    //    雨朵荐读
    @BindView(R.id.ll_rv_yuduo)
    LinearLayout ll_rv_yuduo;
    @BindView(R.id.rv_yuduo)
    RecyclerView rvYuduo;

    @BindView(R.id.iv_mess)
    ImageView iv_mess;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;

    @BindView(R.id.iv_home_advertising)
    ImageView ivHomeAdvertising;

    @BindView(R.id.ll)
    LinearLayout ll;
    //    首页轮播图数据
    private List<HomeTopBannerBean> topBannerList = new ArrayList<>();
    //    一周主推轮播图数据
    private List<HomeHotCourseBean> hotCourseList = new ArrayList<>();
    //    直播轮播图数据
    private List<HomeHotLiveBean> beansLive;

    //    最新课程适配器
    private HomeNewCourseAdapter newCourseAdapter;
    //    热门专栏适配器
    private HomeHotColumnAdapter hotColumnAdapter;
    //    免费专区适配器
    private HomeFreeZoneAdapter freeZoneAdapter;
    //    热门资讯适配器
    private HomeHotConsultAdapter hotConsultAdapter;
    //    雨朵荐读适配器
    private HomeYuDuoAdapter yuDuoAdapter;

    private Intent intent;

    //广告URL
    private String adUrl;
    private AlertDialog dialog;

    @Override
    public int bindLayout() {
        return R.layout.frag_main_home;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initNsl();
        initTopBanner();
        initHotCourseBanner();
        initHotLiveBanner();
        initNewCourseRv();
        initHotColumnRv();
        initFreeCourseRv();
        initHotConsultRv();
        initYuDuoRv();
        initSpringView();
        //延迟1.5秒弹出首页广告
        if (TextUtils.isEmpty(SPUtils.getLogoVisi())) {
            handler.sendEmptyMessageDelayed(1, 1500);
        }
        if (!Settings.canDrawOverlays(mContext)) {
            if (!TextUtils.isEmpty(SPUtils.getSuspensionWindows())) {
                if (!SPUtils.getSuspensionWindows().equals("1")) {
                    getSuspensionWindow();
                }
            } else {
                getSuspensionWindow();
            }
        }
        if (SPUtils.isLogin() && SPUtils.getBabyInfo() != null) {
            if (SPUtils.getBabyInfo().equals("2")) {
                startChoiceSexAct();
            }
        }
    }

    //    跳转到选择宝宝性别页面
    private void startChoiceSexAct() {
        Intent intent = new Intent(mContext, ChoiceSexAct.class);
        intent.putExtra("pageType", 1);
        intent.putExtra("save_", "true");
        startActivity(intent);
    }

    private void initMessageTotal() {
        new HomeImpl()
                .unreadMessageNumber(DeviceUtils.getUniqueDeviceId())
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String bean) {
                        MessageTotalBean messageTotal = FastJsonUtils.getResult(bean, MessageTotalBean.class);
                        if (messageTotal.count <= 0) {
                            tvMsgNum.setVisibility(View.INVISIBLE);
                            iv_mess.setVisibility(View.INVISIBLE);
                        } else if (messageTotal.count <= 98) {
                            iv_mess.setVisibility(View.VISIBLE);
                            tvMsgNum.setVisibility(View.VISIBLE);
                            tvMsgNum.setText(messageTotal.count + "");
                        } else {
                            iv_mess.setVisibility(View.VISIBLE);
                            tvMsgNum.setVisibility(View.VISIBLE);
                            tvMsgNum.setText("99+");
                        }
                    }
                });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                indexAdvertisement();
                this.removeMessages(1);
            }

        }
    };

    private void indexAdvertisement() {
        new HomeImpl()
                .indexUpads()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        IndexAdvertisementBean bean = FastJsonUtils.getResult(object, IndexAdvertisementBean.class);
                        if (bean != null) {
                            IndexAdvertisementPopu.indePopu(mContext, bean, ll);
                        }
                    }
                });
    }

    private void getSuspensionWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = getLayoutInflater().inflate(R.layout.popu_supension, null);

        LinearLayout ll = v.findViewById(R.id.ll);
        CheckBox cb = v.findViewById(R.id.cb);
        TextView ok = v.findViewById(R.id.tv_ok);
        TextView no = v.findViewById(R.id.tv_no);
        builder.setCancelable(true);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.setSuspensionWindows("1");
                } else {
                    SPUtils.setSuspensionWindows("2");
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取悬浮窗权限
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.setView(v);
        dialog = builder.create();
        dialog.show();
    }

    private void initSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                yuDuoAdapter.setEnableLoadMore(false);
                springView.onFinishFreshAndLoad();
                getTopBannerList();
                getHotCourseList();
                getNewCourseList();
                getHotColumnList();
                getFreeCourseList();
                getHotLiveList();
                getHotConsultList();
                getYuDuoList();
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("已没有更多数据");
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            }
        });
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.BOTH);
        springView.setHeader(new DefaultHeader(mContext));
        springView.setFooter(new DefaultFooter(mContext));
    }

    private void initNsl() {
        nsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > ScreenUtils.getScreenHeight() * 9 / 10) {
                    imgTop.setVisibility(View.VISIBLE);
                } else {
                    imgTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 顶部轮播图
     */
    private void initTopBanner() {
        bannerTop.setIndicatorVisible(false);
        bannerTop.setDelayedTime(3000);
        bannerTop.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                if (topBannerList != null) {
                    //  1课程  2专栏  3文章  4活动  5H5
                    switch (topBannerList.get(position).url_type) {
                        case 1:
                            intent = new Intent(mContext, CourseDetailAct.class);
                            intent.putExtra("column_id", ("" + topBannerList.get(position).inside_id));
                            break;
                        case 2:
                            intent = new Intent(mContext, ColumnDetailAct.class);
                            intent.putExtra("column_id", ("" + topBannerList.get(position).inside_id));
                            break;
                        case 3:
                            intent = new Intent(mContext, ArticleDetailAct.class);
                            intent.putExtra("article_id", ("" + topBannerList.get(position).inside_id));
                            break;
                        case 4:
                            intent = new Intent(mContext, ActivityDetailAct.class);
                            intent.putExtra("activity_id", ("" + topBannerList.get(position).inside_id));
                            break;
                        case 5:
                            intent = new Intent(mContext, ActH5Advertisement.class);
                            intent.putExtra("url", topBannerList.get(position).url);
                            break;
                        default:
                            return;
                    }
                    startActivity(intent);
                }
            }
        });
        bannerTop.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                String bannerCount = String.format("%s/%s", i + 1, topBannerList.size());
                if (tvTopBannerNum != null)
                    tvTopBannerNum.setText(bannerCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 热门课程轮播图
     */
    private void initHotCourseBanner() {
        bannerHotCourse.setIndicatorVisible(false);
        bannerHotCourse.setDelayedTime(3000);
        bannerHotCourse.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                if (hotCourseList != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    intent.putExtra("column_id", (hotCourseList.get(position).course_id));
                    intent.putExtra("user_id", SPUtils.getUid());
                    intent.putExtra("course_price", hotCourseList.get(position).course_price);
                    intent.putExtra("is_free", hotCourseList.get(position).is_free + "");
                    intent.putExtra("member_is_free", hotCourseList.get(position).member_is_free + "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 直播轮播图
     */
    private void initHotLiveBanner() {
        bannerHotLive.setIndicatorVisible(false);
        bannerHotLive.setDelayedTime(3000);
        bannerHotLive.setBannerPageClickListener(new MZBannerLiveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                Intent intent = new Intent(mContext, LiveDetailAct.class);
                if (beansLive != null) {
                    intent.putExtra("ids", (beansLive.get(position).live_id));
                }
                startActivity(intent);

            }
        });
    }

    /**
     * 最新课程
     */
    private void initNewCourseRv() {
        if (newCourseAdapter == null) {
            newCourseAdapter = new HomeNewCourseAdapter(null);
        }

        rvNewCourse.setAdapter(newCourseAdapter);

        newCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                HomeNewCourseBean model = (HomeNewCourseBean) adapter.getItem(position);
                if (model != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    intent.putExtra("column_id", (model.course_id));
                    intent.putExtra("user_id", SPUtils.getUid());
                    intent.putExtra("course_price", model.course_price);
                    intent.putExtra("is_free", model.is_free + "");
                    intent.putExtra("member_is_free", model.member_is_free + "");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 热门专栏
     */
    private void initHotColumnRv() {
        if (hotColumnAdapter == null) {
            hotColumnAdapter = new HomeHotColumnAdapter(null, 1);
        }

        rvHotColumn.setAdapter(hotColumnAdapter);

        hotColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeHotColumnBean model = (HomeHotColumnBean) adapter.getItem(position);
                if (model != null) {
                    Intent intent = new Intent(mContext, ColumnDetailAct.class);
                    intent.putExtra("column_id", (model.gement_id));
                    intent.putExtra("user_id", SPUtils.getUid());
                    intent.putExtra("is_free", model.is_free);
                    intent.putExtra("member_is_free", model.member_is_free);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 免费专区
     */
    private void initFreeCourseRv() {
        if (freeZoneAdapter == null) {
            freeZoneAdapter = new HomeFreeZoneAdapter(null);
        }

        rvFreeZone.setAdapter(freeZoneAdapter);

        freeZoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeHotColumnBean model = (HomeHotColumnBean) adapter.getItem(position);
                if (model != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    intent.putExtra("column_id", (model.course_id));
                    intent.putExtra("user_id", SPUtils.getUid());
                    intent.putExtra("is_free", model.is_free + "");
                    intent.putExtra("member_is_free", model.member_is_free + "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 热门资讯
     */
    private void initHotConsultRv() {
        if (hotConsultAdapter == null) {
            hotConsultAdapter = new HomeHotConsultAdapter(null);
        }

        rvHotConsult.setAdapter(hotConsultAdapter);

        hotConsultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeHotConsultBean model = (HomeHotConsultBean) adapter.getItem(position);
                if (model != null) {
                    Intent intent = new Intent(mContext, MineZiXunDetailAct.class);
                    intent.putExtra("manag_id", (model.manag_id));
                    intent.putExtra("user_id", SPUtils.getUid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 雨朵荐读
     */
    private void initYuDuoRv() {
        if (yuDuoAdapter == null) {
            yuDuoAdapter = new HomeYuDuoAdapter(null);
        }

        rvYuduo.setAdapter(yuDuoAdapter);


        yuDuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeYuDuoBean model = (HomeYuDuoBean) adapter.getItem(position);
                if (model != null) {
                    Intent intent = new Intent(mContext, ArticleDetailAct.class);
                    intent.putExtra("article_id", model.article_id);
                    intent.putExtra("article_is_free", model.article_is_free + "");
                    intent.putExtra("article_member_is_free", model.article_member_is_free + "");
                    intent.putExtra("article_is_friends_buys", model.article_is_friends_buys + "");
                    if (model.article_is_free == 2) {
                        intent.putExtra("course_price", model.article_price);
                    } else {
                        intent.putExtra("course_price", "0");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    public static MainHomeFrag newInstance(Bundle args) {
        MainHomeFrag fragment = new MainHomeFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness() {
        getTopBannerList();
        getHotCourseList();
        getNewCourseList();
        getHotColumnList();
        getFreeCourseList();
        getHotLiveList();
        getHotConsultList();
        getYuDuoList();
        getAdvertising();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        initMessageTotal();
        bannerTop.start();
        bannerHotCourse.start();
        bannerHotLive.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerTop != null) {
            bannerTop.pause();
        }

        if (bannerHotCourse != null) {
            bannerHotCourse.pause();
        }

        if (bannerHotLive != null) {
            bannerHotLive.pause();
        }
    }

    @OnClick({R.id.tv_msg, R.id.rl_search, R.id.iv_home_advertising
            , R.id.tv_course, R.id.tv_activity, R.id.tv_live, R.id.tv_consult, R.id.img_top
            , R.id.tv_hot_course_more, R.id.tv_new_course_more, R.id.tv_hot_column_more
            , R.id.tv_hot_live_more, R.id.tv_hot_consult_more, R.id.tv_free_zone_more
            , R.id.tv_yuduo_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_top) {
            nsl.fling(0);
            nsl.smoothScrollTo(0, 0);
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
            switch (view.getId()) {
                case R.id.tv_msg:
                    startActivity(new Intent(mContext, MessageAct.class));
                    break;
//                搜索
                case R.id.rl_search:
                    ActivityUtils.startActivity(SearchAct.class);
                    break;
                case R.id.iv_home_advertising: {
                    Intent intent = new Intent(mContext, ActH5Advertisement.class);
                    intent.putExtra("url", adUrl);
                    startActivity(intent);
                    break;
                }
//                课程
                case R.id.tv_course: {
                    Intent intent = new Intent(mContext, CourseListAct.class);
                    intent.putExtra("pageType", "1");
                    startActivity(intent);
                    break;
                }
//                活动
                case R.id.tv_activity:
                    ActivityUtils.startActivity(ActivityListAct.class);
                    break;
//直播
                case R.id.tv_live:
                    startActivity(new Intent(mContext, LiveListAct.class));
                    break;
//                问答
                case R.id.tv_consult:
                    ActivityUtils.startActivity(MineZiXunAct.class);
                    break;
//                最新课程更多
                case R.id.tv_new_course_more: {
                    Intent intent = new Intent(mContext, CourseListAct.class);
                    intent.putExtra("pageType", "1");
                    startActivity(intent);
                    break;
                }
//                一周主推更多
                case R.id.tv_hot_course_more: {
                    Intent intent = new Intent(mContext, CourseListAct.class);
                    intent.putExtra("pageType", "2");
                    startActivity(intent);
                    break;
                }
//                热门专栏更多
                case R.id.tv_hot_column_more:
                    ActivityUtils.startActivity(ColumnListAct.class);
                    break;
//                热门直播更多
                case R.id.tv_hot_live_more:
                    startActivity(new Intent(mContext, LiveListAct.class));
                    break;
//                热门资讯更多
                case R.id.tv_hot_consult_more:
                    ActivityUtils.startActivity(MineZiXunAct.class);
                    break;
//                免费专区更多
                case R.id.tv_free_zone_more:
                    startActivity(new Intent(mContext, FreeZoneListAct.class));
                    break;
//                雨朵荐读更多
                case R.id.tv_yuduo_more:
                    ActivityUtils.startActivity(ArticleMoreAct.class);
                    break;
            }
        }
    }

    /**
     * 首页轮播图
     */
    private void getTopBannerList() {
        bannerTop.pause();
        new HomeImpl()
                .homeBannerList("3", "1")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        List<HomeTopBannerBean> list = FastJsonUtils.getResultList(object, HomeTopBannerBean.class);
                        if (list != null) {
                            topBannerList.clear();
                            topBannerList.addAll(list);
                            String text = String.format("%s/%s", 1, topBannerList.size());
                            tvTopBannerNum.setText(text);
                            bannerTop.setPages(topBannerList, new MZHolderCreator<HomeTopBannerVH>() {
                                @Override
                                public HomeTopBannerVH createViewHolder() {
                                    return new HomeTopBannerVH();
                                }
                            });
                            bannerTop.start();
                        }
                    }
                });
    }

    /**
     * 热门课程轮播图
     */
    private void getHotCourseList() {
        bannerHotCourse.pause();
        new HomeImpl()
                .homeHotCourseList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        List<HomeHotCourseBean> list = FastJsonUtils.getResultList(object, HomeHotCourseBean.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                ll_banner_hot_course.setVisibility(View.VISIBLE);
                                hotCourseList.clear();
                                hotCourseList.addAll(list);
                                bannerHotCourse.setPages(hotCourseList, new MZHolderCreator<HomeHotCourseBannerVH>() {
                                    @Override
                                    public HomeHotCourseBannerVH createViewHolder() {
                                        return new HomeHotCourseBannerVH("1");
                                    }
                                });
                                bannerHotCourse.start();
                            } else {
                                ll_banner_hot_course.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 最新课程
     */
    private void getNewCourseList() {
        new HomeImpl()
                .homeNewCourseList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        List<HomeNewCourseBean> list = FastJsonUtils.getResultList(object, HomeNewCourseBean.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                ll_rv_new_course.setVisibility(View.VISIBLE);
                                newCourseAdapter.setNewData(list);
                            } else {
                                ll_rv_new_course.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 热门专栏
     */
    private void getHotColumnList() {
        new HomeImpl()
                .homeHotColumnList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        List<HomeHotColumnBean> list = FastJsonUtils.getResultList(object, HomeHotColumnBean.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                ll_rv_hot_column.setVisibility(View.VISIBLE);
                                hotColumnAdapter.setNewData(list);
                            } else {
                                ll_rv_hot_column.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 免费专区
     */
    private void getFreeCourseList() {
        new HomeImpl()
                .homeFreeCourseList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        List<HomeHotColumnBean> list = FastJsonUtils.getResultList(object, HomeHotColumnBean.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                ll_rv_free_zone.setVisibility(View.VISIBLE);
                                freeZoneAdapter.setNewData(list);
                            } else {
                                ll_rv_free_zone.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 直播轮播图
     */
    private void getHotLiveList() {
        bannerHotLive.pause();
        new HomeImpl()
                .hotLiveList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        beansLive = FastJsonUtils.getResultList(object, HomeHotLiveBean.class);
                        if (beansLive != null) {
                            if (beansLive.size() > 0) {
                                ll_banner_hot_live.setVisibility(View.VISIBLE);
                                bannerHotLive.setPages(beansLive, new MZHolderCreator<HomeHotLiveBannerVH>() {
                                    @Override
                                    public HomeHotLiveBannerVH createViewHolder() {
                                        return new HomeHotLiveBannerVH();
                                    }
                                });
                                bannerHotLive.start();
                            } else {
                                ll_banner_hot_live.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 热门资讯
     */
    private void getHotConsultList() {
        new HomeImpl()
                .homeHotConsultList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        List<HomeHotConsultBean> list = FastJsonUtils.getResultList(object, HomeHotConsultBean.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                ll_rv_hot_consult.setVisibility(View.VISIBLE);
                                hotConsultAdapter.setNewData(list);
                                hotConsultAdapter.setListData(list);
                            } else {
                                ll_rv_hot_consult.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 雨朵荐读
     */
    private void getYuDuoList() {
        new HomeImpl()
                .homeYuDuoList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        List<HomeYuDuoBean> list = FastJsonUtils.getResultList(object, HomeYuDuoBean.class);
                        if (list != null) {
                            if (list.size() > 0) {
                                ll_rv_yuduo.setVisibility(View.VISIBLE);
                                yuDuoAdapter.setNewData(list);
                            } else {
                                ll_rv_yuduo.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void getAdvertising() {
        new HomeImpl()
                .advertLists()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String object) {
                        HomeAdverListsBean bean = FastJsonUtils.getResult(object, HomeAdverListsBean.class);
                        if (bean != null) {
                            adUrl = bean.url;
                            if (bean.picture != null) {
                                ivHomeAdvertising.setVisibility(View.VISIBLE);
                                GlideUtils.show(mContext, ivHomeAdvertising, bean.picture);
                            } else {
                                ivHomeAdvertising.setVisibility(View.GONE);
                            }
                        } else {
                            ivHomeAdvertising.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        ivHomeAdvertising.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IndexAdvertisementPopu.dismiss();
    }
}
