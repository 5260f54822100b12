/*
 * Builds the course tab of the home screen out of five sections: a top banner carousel,
 * recommended courses, recommended columns, recommended lives and a YuDuo article list. initView
 * binds each RecyclerView to an adapter and installs click, scroll and pull-to-refresh listeners;
 * doBusiness fires one request per section, and each callback parses its response and pushes the
 * list into that section's adapter. topBannerList and beansLive are the state shared between those
 * callbacks and the click handlers, which index them by the tapped position. Every navigation
 * except back-to-top first checks the network and shows a toast when offline.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.HomeHotColumnBean;
import com.example.yuduo.model.bean.HomeHotLiveBean;
import com.example.yuduo.model.bean.HomeNewCourseBean;
import com.example.yuduo.model.bean.HomeTopBannerBean;
import com.example.yuduo.model.bean.HomeYuDuoBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.CourseImpl;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.ActH5Advertisement;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ArticleMoreAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.ColumnListAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.CourseListAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.LiveListAct;
import com.example.yuduo.ui.activity.SearchAct;
import com.example.yuduo.ui.adapter.HomeHotColumnAdapter;
import com.example.yuduo.ui.adapter.HomeNewCourseAdapter;
import com.example.yuduo.ui.adapter.HomeYuDuoAdapter;
import com.example.yuduo.ui.adapter.RecLiveAdapter;
import com.example.yuduo.ui.viewholder.HomeTopBannerVH;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.mzbanner.MZBannerView;
import com.example.yuduo.views.mzbanner.holder.MZHolderCreator;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 首页-课程
 */
public class MainCourseFrag extends BaseLazyFragment {

    @BindView(R.id.nsl)
    NestedScrollView nsl;

    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.banner_top)
    MZBannerView bannerTop;
    @BindView(R.id.tv_top_banner_num)
    RadiusTextView tvTopBannerNum;

    @BindView(R.id.img_top)
    ImageView imgTop;

    // 顶部轮播图
    private List<HomeTopBannerBean> topBannerList = new ArrayList<>();

    @BindView(R.id.ll_rv_rec_course)
    LinearLayout ll_rv_rec_course;
    @BindView(R.id.rv_rec_course)
    RecyclerView rvRecCourse;
    private HomeNewCourseAdapter recCourseAdapter;

    @BindView(R.id.ll_rv_rec_column)
    LinearLayout ll_rv_rec_column;
    @BindView(R.id.rv_rec_column)
    RecyclerView rvRecColumn;
    private HomeHotColumnAdapter recColumnAdapter;

    @BindView(R.id.rv_rec_live)
    RecyclerView rvRecLive;
    private RecLiveAdapter recLiveAdapter;

    @BindView(R.id.ll_rv_yuduo)
    LinearLayout ll_rv_yuduo;
    @BindView(R.id.rv_yuduo)
    RecyclerView rvYuduo;
    private HomeYuDuoAdapter yuDuoAdapter;

    /**
     * Used only by the banner click handler, which assigns it in each handled url_type case and
     * then starts it.
     */
    private Intent intent;

    /**
     * The response callbacks and the refresh listener call straight into the adapters created
     * here, so these setups must have run before any response or refresh arrives.
     */
    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initNsl();
        initTopBanner();
        initRecCourseRv();
        initRecColumnRv();
        initRecLiveRv();
        initYuDuoRv();
        initSpringView();
    }

    private void initSpringView() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                yuDuoAdapter.setEnableLoadMore(false); //禁用加载更多功能
                // The pull header is released at once, before the three requests below return, and
                // each list updates whenever its own response arrives; the banner and live lists
                // are not requested again on refresh.
                springView.onFinishFreshAndLoad();
                getRecCourseList();
                getRecColumnList();
                getYuDuoList();
            }

            @Override
            public void onLoadmore() {
                //加载更多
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
                // Integer arithmetic multiplies before dividing: on a 1920 px tall screen the
                // limit is 1920 * 9 / 10 = 1728, so the back-to-top image shows once the page is
                // scrolled more than 1728 px and hides again at or below it.
                if (scrollY > ScreenUtils.getScreenHeight() * 9 / 10)
                    imgTop.setVisibility(View.VISIBLE);
                else
                    imgTop.setVisibility(View.GONE);
            }
        });
    }

    // 初始化顶部轮播图
    private void initTopBanner() {
        // The built-in indicator is off; the position is shown instead as text in tvTopBannerNum
        // by the page-change listener below.
        bannerTop.setIndicatorVisible(false);
        bannerTop.setDelayedTime(4000);
        bannerTop.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                // Index i is used against topBannerList, the same list handed to setPages, so
                // pages and beans line up. inside_id becomes a string by concatenation, e.g. 12
                // becomes "12", and course and column targets both receive it under the
                // "column_id" key. Any url_type other than 1 to 5 returns before startActivity, so
                // such a banner does nothing when tapped.
                switch (topBannerList.get(i).url_type) {
                    case 1://课程详情
                        intent = new Intent(mContext, CourseDetailAct.class);
                        intent.putExtra("column_id", "" + topBannerList.get(i).inside_id);
                        break;
                    case 2://专栏详情
                        intent = new Intent(mContext, ColumnDetailAct.class);
                        intent.putExtra("column_id", "" + topBannerList.get(i).inside_id);
                        break;
                    case 3://文章详情
                        intent = new Intent(mContext, ArticleDetailAct.class);
                        intent.putExtra("article_id", "" + topBannerList.get(i).inside_id);
                        break;
                    case 4://活动详情
                        intent = new Intent(mContext, ActivityDetailAct.class);
                        intent.putExtra("activity_id", "" + topBannerList.get(i).inside_id);
                        break;
                    case 5://H5广告页
                        intent = new Intent(mContext, ActH5Advertisement.class);
                        intent.putExtra("url", topBannerList.get(i).url);
                        break;
                    default:
                        return;
                }
                // Only a handled url_type reaches this line, so intent holds the target built for
                // this very tap.
                startActivity(intent);
            }
        });
        bannerTop.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second of five banners reads "2/5".
                String pageText = String.format("%s/%s",
                        position + 1, topBannerList.size());
                if (tvTopBannerNum != null) {
                    tvTopBannerNum.setText(pageText);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //初始化-推荐课程-adapter
    private void initRecCourseRv() {
        // A later initView call attaches this existing adapter, with its current items, to the
        // newly bound RecyclerView instead of creating a new one.
        if (recCourseAdapter == null)
            recCourseAdapter = new HomeNewCourseAdapter(null);
        rvRecCourse.setAdapter(recCourseAdapter);

        recCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                HomeNewCourseBean bean = (HomeNewCourseBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, CourseDetailAct.class);
                    // Besides the course id, the detail screen receives the stored uid, the price
                    // and the two free flags, the flags turned into strings by appending "", e.g.
                    // is_free 1 is sent as "1".
                    intent.putExtra("column_id", bean.course_id);
                    intent.putExtra("user_id", SPUtils.getUid());
                    intent.putExtra("course_price", bean.course_price);
                    intent.putExtra("is_free", bean.is_free + "");
                    intent.putExtra("member_is_free", bean.member_is_free + "");
                    startActivity(intent);
                }
            }
        });
    }

    //初始化-推荐专栏-adapter
    private void initRecColumnRv() {
        if (recColumnAdapter == null)
            recColumnAdapter = new HomeHotColumnAdapter(null, 2);
        rvRecColumn.setAdapter(recColumnAdapter);
        recColumnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                HomeHotColumnBean bean = (HomeHotColumnBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, ColumnDetailAct.class);
                    // Unlike the course list, the column detail screen gets pageType 1 as an int
                    // and is_free in the bean's own type, without string conversion.
                    intent.putExtra("pageType", 1);
                    intent.putExtra("column_id", bean.gement_id);
                    intent.putExtra("user_id", SPUtils.getUid());
                    intent.putExtra("is_free", bean.is_free);
                    startActivity(intent);
                }
            }
        });
    }

    //初始化-推荐直播-adapter
    private void initRecLiveRv() {
        if (recLiveAdapter == null) {
            recLiveAdapter = new RecLiveAdapter(null);
        }
        rvRecLive.setAdapter(recLiveAdapter);

        recLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                //跳转到直播详情
                Intent intent = new Intent(mContext, LiveDetailAct.class);
                if (beansLive != null) {
                    intent.putExtra("ids", beansLive.get(position).live_id);
                }
                startActivity(intent);
            }
        });
    }

    //初始化遇见-adapter
    private void initYuDuoRv() {
        if (yuDuoAdapter == null)
            yuDuoAdapter = new HomeYuDuoAdapter(null);
        rvYuduo.setAdapter(yuDuoAdapter);

        yuDuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                HomeYuDuoBean bean = (HomeYuDuoBean) adapter.getItem(position);
                if (bean != null) {
                    Intent intent = new Intent(mContext, ArticleDetailAct.class);
                    intent.putExtra("article_id", bean.article_id);
                    intent.putExtra("user_id", SPUtils.getUid());
                    intent.putExtra("article_is_free", bean.article_is_free + "");
                    intent.putExtra("article_member_is_free", bean.article_member_is_free + "");
                    intent.putExtra("article_is_friends_buys", bean.article_is_friends_buys + "");
                    // The three flags above go out as strings, and the real article_price is
                    // passed only when article_is_free equals 2; any other value sends "0" as
                    // course_price, e.g. article_is_free 1 gives "0".
                    if (bean.article_is_free == 2) {
                        intent.putExtra("course_price", bean.article_price);
                    } else {
                        intent.putExtra("course_price", "0");
                    }
                    startActivity(intent);
                }
            }
        });
    }

    public static MainCourseFrag newInstance(Bundle args) {
        MainCourseFrag fragment = new MainCourseFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The five requests are independent and unordered; each callback touches only its own section,
     * so responses may arrive and render in any order.
     */
    @Override
    public void doBusiness() {
        getTopBannerList();
        getRecCourseList();
        getRecColumnList();
        getRecLiveList();
        getYuDuoList();
    }

    @OnClick({R.id.img_search,
            R.id.tv_rec_course_more, R.id.tv_rec_column_more, R.id.tv_rec_live_more,
            R.id.tv_yuduo_more, R.id.img_top})
    public void onViewClicked(View view) {
        // Back-to-top is handled before the network check, so it works offline; after scrolling to
        // 0 the scroll listener hides imgTop because scrollY falls under the threshold.
        if (view.getId() == R.id.img_top) {
            nsl.fling(0);//停止惯性滑动
            nsl.smoothScrollTo(0, 0);
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect);
            return;
        }

        switch (view.getId()) {
            case R.id.img_search://搜索
                ActivityUtils.startActivity(SearchAct.class);
                break;
            case R.id.tv_yuduo_more://遇见-更多
                ActivityUtils.startActivity(ArticleMoreAct.class);
                break;
            case R.id.tv_rec_column_more://推荐专栏-更多
                ActivityUtils.startActivity(ColumnListAct.class);
                break;
            case R.id.tv_rec_course_more: {//推荐课程-更多
                Intent intent = new Intent(mContext, CourseListAct.class);
                // CourseListAct gets pageType as the String "1", while ColumnDetailAct gets an
                // int, so each receiving screen has to read it with the matching getter.
                intent.putExtra("pageType", "1");
                startActivity(intent);
                break;
            }
            case R.id.tv_rec_live_more://推荐直播-更多
                startActivity(new Intent(mContext, LiveListAct.class));
                break;
            default:
                break;
        }
    }

    private void getTopBannerList() {
        new HomeImpl()
                .homeBannerList("3", "1")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        // The banner list is replaced in place with clear and addAll, so the click
                        // and page listeners, which read topBannerList, see the new entries. The
                        // counter is reset to the first page, e.g. "1/4" for four banners; an
                        // empty but non-null result still replaces the list and shows "1/0".
                        List<HomeTopBannerBean> listTemp = FastJsonUtils.getResultList(s, HomeTopBannerBean.class);
                        if (listTemp != null) {
                            topBannerList.clear();
                            topBannerList.addAll(listTemp);
                            String pageText = String.format("%s/%s",
                                    1, topBannerList.size());
                            tvTopBannerNum.setText(pageText);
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

    //获取推荐课程-列表
    private void getRecCourseList() {
        new CourseImpl()
                .recCourseList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        // A non-empty list shows the section and replaces the adapter data; an
                        // empty list hides the section but leaves the old items in the adapter; a
                        // null parse changes nothing. The column and YuDuo requests follow the
                        // same rule.
                        List<HomeNewCourseBean> beans = FastJsonUtils.getResultList(s, HomeNewCourseBean.class);
                        if (beans != null) {
                            if (beans.size() > 0) {
                                ll_rv_rec_course.setVisibility(View.VISIBLE);
                                recCourseAdapter.setNewData(beans);
                            } else {
                                ll_rv_rec_course.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    //获取推荐专栏-列表
    private void getRecColumnList() {
        new CourseImpl()
                .recColumnList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        List<HomeHotColumnBean> beans = FastJsonUtils.getResultList(s, HomeHotColumnBean.class);
                        if (beans != null) {
                            if (beans.size() > 0) {
                                ll_rv_rec_column.setVisibility(View.VISIBLE);
                                recColumnAdapter.setNewData(beans);
                            } else {
                                ll_rv_rec_column.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Written by getRecLiveList and read by the live item click, which indexes it with the tapped
     * position.
     */
    private List<HomeHotLiveBean> beansLive;

    //获取推荐直播-列表
    private void getRecLiveList() {
        new CourseImpl()
                .recLiveList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        // Unlike the other sections this one has no container to hide, so an empty
                        // list is simply set on the adapter, and a null result is still stored in
                        // beansLive.
                        beansLive = FastJsonUtils.getResultList(s, HomeHotLiveBean.class);
                        if (beansLive != null) {
                            recLiveAdapter.setNewData(beansLive);
                        }
                    }
                });
    }

    //获取遇见列表
    private void getYuDuoList() {
        new HomeImpl()
                .homeYuDuoList()
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        // Also called on pull-to-refresh, after the YuDuo adapter's load-more has
                        // been turned off there.
                        List<HomeYuDuoBean> beans = FastJsonUtils.getResultList(s, HomeYuDuoBean.class);
                        if (beans != null) {
                            if (beans.size() > 0) {
                                ll_rv_yuduo.setVisibility(View.VISIBLE);
                                yuDuoAdapter.setNewData(beans);
                            } else {
                                ll_rv_yuduo.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_main_course;
    }
}
