/*
 * Builds the VIP tab: a top promotional image, two auto-playing banners (hottest courses and live
 * sessions) and three lists (expert replies, newest courses, selected articles), each fed by its
 * own request. initView wires views, adapters and click handlers, and doBusiness fires all six
 * requests. Pull-to-refresh fires the five section requests again. Each response callback handles
 * its parsed result in one of three ways: a list with items shows its section and replaces its
 * data, an empty list hides the section, and a null result leaves the section unchanged. Clicks
 * check connectivity first, then open a detail or list screen with ids taken from the data the
 * section last received.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.HomeHotConsultBean;
import com.example.yuduo.model.bean.HomeHotCourseBean;
import com.example.yuduo.model.bean.HomeHotLiveBean;
import com.example.yuduo.model.bean.HomeNewCourseBean;
import com.example.yuduo.model.bean.HomeYuDuoBean;
import com.example.yuduo.model.bean.VipTopImageBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.model.impl.VipImpl;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.CourseListAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.LiveListAct;
import com.example.yuduo.ui.activity.MineZiXunAct;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;
import com.example.yuduo.ui.activity.OpenVipAct;
import com.example.yuduo.ui.adapter.HomeHotConsultAdapter;
import com.example.yuduo.ui.adapter.HomeNewCourseAdapter;
import com.example.yuduo.ui.adapter.HomeYuDuoAdapter;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.ui.viewholder.HomeHotCourseBannerVH;
import com.example.yuduo.ui.viewholder.HomeHotLiveBannerVH;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.mzbanner.MZBannerLiveView;
import com.example.yuduo.views.mzbanner.MZBannerView;
import com.example.yuduo.views.mzbanner.holder.MZHolderCreator;
import com.gcssloop.widget.RCImageView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * @decide: Vip（VIP页面）
 */
public class MainVipFrag extends BaseLazyFragment {

    @BindView(R.id.banner_vip_course)
    MZBannerView bannerVipCourse;
    @BindView(R.id.banner_vip_live)
    MZBannerLiveView bannerVipLive;
    @BindView(R.id.rv_vip_consult)
    RecyclerView rvVipConsult;
    @BindView(R.id.rv_vip_new_course)
    RecyclerView rvVipNewCourse;
    @BindView(R.id.rv_vip_choiceness)
    RecyclerView rvVipChoiceness;
    @BindView(R.id.nsl)
    NestedScrollView nsl;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.tv_add_vip)
    TextView tvAddVip;
    @BindView(R.id.tv_add_vip_name)
    TextView tvAddVipName;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.img_vip_top)
    RCImageView imgVipTop;
    @BindView(R.id.ll_banner_vip_course)
    LinearLayout ll_banner_vip_course;//最热
    @BindView(R.id.ll_banner_vip_live)
    LinearLayout ll_banner_vip_live;//直播
    @BindView(R.id.ll_rv_vip_consult)
    LinearLayout ll_rv_vip_consult;//专家在线
    @BindView(R.id.ll_rv_vip_new_course)
    LinearLayout ll_rv_vip_new_course;//最新好课
    @BindView(R.id.ll_rv_vip_choiceness)
    LinearLayout ll_rv_vip_choiceness;//精选瑜多
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Filled only from a non-empty hottest-course response, in the same order as the banner pages,
     * so a banner click position indexes the course that page shows.
     */
    private List<HomeHotCourseBean> hotCourseList = new ArrayList<>();//最热好课
    /**
     * Each parsed live response replaces this list. It is null until the first parsed response
     * arrives and may hold an empty list afterwards.
     */
    private List<HomeHotLiveBean> beansLive;//直播
    /**
     * The three adapters are created in their init methods and used by the response callbacks
     * without null checks, so initView must run before any response arrives.
     */
    private HomeHotConsultAdapter hotConsultAdapter;//专家在线
    private HomeNewCourseAdapter newCourseAdapter;//最新好课
    private HomeYuDuoAdapter yuDuoAdapter;//精选瑜多

    @Override
    public int bindLayout() {
        return R.layout.frag_main_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initVipNsl();
        initVipHotCourse();
        initVipHotLive();
        initVipHotConSult();
        initVipNewCourse();
        // initVipNewCourse reuses the adapter made by the first call, so this second call only
        // sets the same adapter on the list again and replaces its click listener with an equal
        // one.
        initVipNewCourse();
        initVipChiceness();
        initSpringView();
    }


    /**
     * Pulling down reloads the five sections. Pulling up requests nothing and only reports that
     * there is no more data.
     */
    private void initSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The selected-articles adapter's own load-more is switched off. The header closes
                // at once instead of when the requests return, and each section updates later from
                // its own callback. The top image is not reloaded here.
                yuDuoAdapter.setEnableLoadMore(false);
                springView.onFinishFreshAndLoad();
                VipHotCourseSuccess();
                VipHotLiveSuccess();
                VipHotConSultSuccess();
                VipNewCourseSuccess();
                VipChicenessSuccess();
            }

            @Override
            public void onLoadmore() {
                // Waits one second on the current thread's looper before the toast and the footer
                // close, so the footer stays visible for that time.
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

    private void initVipNsl() {
        nsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Integer math sets the threshold at nine tenths of the screen height: on a 1920
                // px screen, 1920 * 9 / 10 = 1728, so scrollY 1729 shows the back-to-top button
                // and 1728 hides it.
                if (scrollY > ScreenUtils.getScreenHeight() * 9 / 10) {
                    imgTop.setVisibility(View.VISIBLE);
                } else {
                    imgTop.setVisibility(View.GONE);
                }
            }
        });
    }

    //VIP最热好课
    private void initVipHotCourse() {
        bannerVipCourse.setIndicatorVisible(false);
        // Once start is called, pages advance every 3000 ms. Indicators stay hidden.
        bannerVipCourse.setDelayedTime(3000);
        bannerVipCourse.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // When offline, a click only shows a toast and opens nothing.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                if (hotCourseList != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    // The page position is used directly as an index into hotCourseList, which
                    // holds the courses in page order. The course id is sent under the column_id
                    // key.
                    intent.putExtra("column_id", hotCourseList.get(position).course_id);
                    intent.putExtra("user_id", SPUtils.getUid());
                    startActivity(intent);
                }
            }
        });
    }

    //VIP直播
    private void initVipHotLive() {
        bannerVipLive.setIndicatorVisible(false);
        bannerVipLive.setDelayedTime(3000);
        bannerVipLive.setBannerPageClickListener(new MZBannerLiveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The detail screen opens even before any live response has been parsed, and the
                // ids extra is then absent.
                Intent intent = new Intent(mContext, LiveDetailAct.class);
                if (beansLive != null) {
                    intent.putExtra("ids", beansLive.get(position).live_id);
                }
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Autoplay restarts each time the fragment resumes.
        bannerVipCourse.start();
        bannerVipLive.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields become null once unbind has cleared the bindings, hence the checks.
        if (bannerVipCourse != null) {
            bannerVipCourse.pause();
        }
        if (bannerVipLive != null) {
            bannerVipLive.pause();
        }
    }

    //专家在线
    private void initVipHotConSult() {
        // Created only once. The null argument starts the adapter with no data until a response
        // fills it.
        if (hotConsultAdapter == null) {
            hotConsultAdapter = new HomeHotConsultAdapter(null);
        }
        rvVipConsult.setAdapter(hotConsultAdapter);
        hotConsultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // getItem returns null for a position outside the current data, so a stale
                // position opens nothing.
                HomeHotConsultBean item = (HomeHotConsultBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(getContext(), MineZiXunDetailAct.class);
                    // Concatenation turns manag_id into a String, so the detail screen receives it
                    // as text.
                    intent.putExtra("manag_id", item.manag_id + "");
                    intent.putExtra("user_id", SPUtils.getUid());
                    startActivity(intent);
                }

            }
        });
    }

    //VIP最新好课
    private void initVipNewCourse() {
        if (newCourseAdapter == null) {
            newCourseAdapter = new HomeNewCourseAdapter(null);
        }
        rvVipNewCourse.setAdapter(newCourseAdapter);
        newCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeNewCourseBean item = (HomeNewCourseBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    // Sent under column_id, the same key the hottest-course banner uses for its
                    // course id.
                    intent.putExtra("column_id", item.course_id);
                    intent.putExtra("user_id", SPUtils.getUid());
                    startActivity(intent);
                }
            }
        });
    }

    //精选瑜多
    private void initVipChiceness() {
        if (yuDuoAdapter == null) {
            yuDuoAdapter = new HomeYuDuoAdapter(null);
        }
        rvVipChoiceness.setAdapter(yuDuoAdapter);
        yuDuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeYuDuoBean item = (HomeYuDuoBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, ArticleDetailAct.class);
                    // The article id and the stored user id are the only data passed to the
                    // article screen.
                    intent.putExtra("article_id", item.article_id);
                    intent.putExtra("user_id", SPUtils.getUid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Attaches the given arguments before the fragment is added to any screen.
     */
    public static MainVipFrag newInstance(Bundle args) {
        MainVipFrag fragment = new MainVipFrag();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @method 数据初始化
     */
    @Override
    public void doBusiness() {
        // The six requests start one after another, and each callback updates only its own
        // section, so the order of the replies does not change the result.
        VipTopImageBackSuccess();
        VipHotCourseSuccess();
        VipHotLiveSuccess();
        VipHotConSultSuccess();
        VipNewCourseSuccess();
        VipChicenessSuccess();
    }

    @OnClick({R.id.img_top, R.id.img_vip_top, R.id.tv_hot_course_more, R.id.tv_hot_live_more, R.id.tv_hot_consult_more, R.id.tv_new_course_more})
    public void onViewClicked(View view) {

        // Back-to-top is handled before the connectivity check, so it works offline. fling(0)
        // replaces any running fling with a zero-speed one before the smooth scroll to the top.
        if (view.getId() == R.id.img_top) {
            nsl.fling(0);
            nsl.smoothScrollTo(0, 0);
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        switch (view.getId()) {
            case R.id.img_vip_top://VIP图片
                // A logged-in user goes to the open-VIP screen. Anyone else gets the login popup,
                // anchored on ll.
                if (SPUtils.isLogin()) {
                    ActivityUtils.startActivity(OpenVipAct.class);
                } else {
                    LoginPopuUtils.loginPopu(mContext, ll);
                }
                break;
            case R.id.tv_hot_course_more://VIP最热好课更多
                Intent intent = new Intent(mContext, CourseListAct.class);
                // Both more links open CourseListAct and differ only in pageType: 2 here and 1 for
                // the newest courses.
                intent.putExtra("pageType", "2");
                startActivity(intent);
                break;
            case R.id.tv_hot_live_more://VIP直播更多
                startActivity(new Intent(mContext, LiveListAct.class));
                break;
            case R.id.tv_hot_consult_more://VIP专家在线更多
                ActivityUtils.startActivity(MineZiXunAct.class);
                break;
            case R.id.tv_new_course_more://VIP最新好课更多
                Intent intent2 = new Intent(mContext, CourseListAct.class);
                intent2.putExtra("pageType", "1");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * VIP图片
     */
    private void VipTopImageBackSuccess() {
        // A null parse result keeps the current image. Otherwise picture is loaded into the top
        // image through GlideUtils.
        new VipImpl().vipAdvertLists().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                VipTopImageBean homeYuDuoBeans = FastJsonUtils.getResult(response, VipTopImageBean.class);
                if (homeYuDuoBeans != null) {
                    GlideUtils.show(mContext, imgVipTop, homeYuDuoBeans.picture);
                }
            }
        });
    }

    /**
     * VIP最热好课
     */
    private void VipHotCourseSuccess() {
        new VipImpl().vipHottestCourse().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                List<HomeHotCourseBean> homeHotCourseBeans = FastJsonUtils.getResultList(response, HomeHotCourseBean.class);
                if (homeHotCourseBeans != null) {
                    if (homeHotCourseBeans.size() > 0) {
                        ll_banner_vip_course.setVisibility(View.VISIBLE);
                        // The list is cleared and refilled rather than replaced, so the click
                        // listener keeps reading the same list object.
                        hotCourseList.clear();
                        hotCourseList.addAll(homeHotCourseBeans);
                        bannerVipCourse.setPages(homeHotCourseBeans, new MZHolderCreator<HomeHotCourseBannerVH>() {
                            @Override
                            public HomeHotCourseBannerVH createViewHolder() {
                                return new HomeHotCourseBannerVH("2");
                            }
                        });
                        // Restarts autoplay over the new pages.
                        bannerVipCourse.start();
                    } else {
                        // An empty list hides the whole section. A null result leaves the section
                        // and its old pages as they were.
                        ll_banner_vip_course.setVisibility(View.GONE);
                    }
                }

            }
        });

    }

    /**
     * VIP直播
     */
    private void VipHotLiveSuccess() {
        // The page margins are applied again on every call, before the request is sent.
        bannerVipLive.setViewPagerMargin(25, 25);
        new HomeImpl().hotLiveList().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                // The field is reassigned only after its null check, so a failed parse keeps the
                // list that matches the pages still shown.
                List<HomeHotLiveBean> liveBeans = FastJsonUtils.getResultList(response, HomeHotLiveBean.class);
                if (liveBeans != null) {
                    beansLive = liveBeans;
                    if (beansLive.size() > 0) {
                        ll_banner_vip_live.setVisibility(View.VISIBLE);
                        bannerVipLive.setPages(beansLive, new MZHolderCreator<HomeHotLiveBannerVH>() {
                            @Override
                            public HomeHotLiveBannerVH createViewHolder() {
                                return new HomeHotLiveBannerVH();
                            }
                        });
                        bannerVipLive.start();
                    } else {
                        ll_banner_vip_live.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * VIP专家在线
     */
    private void VipHotConSultSuccess() {
        new VipImpl().vipReply().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                List<HomeHotConsultBean> homeHotConsultBeans = FastJsonUtils.getResultList(response, HomeHotConsultBean.class);
                if (homeHotConsultBeans != null) {
                    if (homeHotConsultBeans.size() > 0) {
                        ll_rv_vip_consult.setVisibility(View.VISIBLE);
                        hotConsultAdapter.setNewData(homeHotConsultBeans);
                        // setListData receives the same list that was just set as the adapter
                        // data.
                        hotConsultAdapter.setListData(homeHotConsultBeans);
                    } else {
                        ll_rv_vip_consult.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * VIP最新好课
     */
    private void VipNewCourseSuccess() {
        new VipImpl().vipLatestCourses().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                List<HomeNewCourseBean> homeNewCourseBeans = FastJsonUtils.getResultList(response, HomeNewCourseBean.class);
                if (homeNewCourseBeans != null) {
                    if (homeNewCourseBeans.size() > 0) {
                        ll_rv_vip_new_course.setVisibility(View.VISIBLE);
                        // setNewData replaces the adapter's whole list, so a refresh does not
                        // append duplicates.
                        newCourseAdapter.setNewData(homeNewCourseBeans);
                    } else {
                        ll_rv_vip_new_course.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * VIP精选瑜多
     */
    private void VipChicenessSuccess() {

        new VipImpl().vipArticleSelected().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String response) {
                List<HomeYuDuoBean> homeYuDuoBeans = FastJsonUtils.getResultList(response, HomeYuDuoBean.class);
                if (homeYuDuoBeans != null) {
                    if (homeYuDuoBeans.size() > 0) {
                        ll_rv_vip_choiceness.setVisibility(View.VISIBLE);
                        // Same pattern as the other lists: the new data replaces the old, and an
                        // empty reply hides the section.
                        yuDuoAdapter.setNewData(homeYuDuoBeans);
                    } else {
                        ll_rv_vip_choiceness.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
