/*
 * Shows a discovery tab made of four sections that load independently: a top banner, one featured
 * activity, a hot-live banner and a hot-consult list. initView wires views, adapters and click
 * handlers without requesting anything; doBusiness and pull-to-refresh each fire the four network
 * requests. Their success callbacks fill an adapter or banner and show or hide that section's
 * wrapper layout. Item clicks open detail screens with ids passed as extras, and in the activity,
 * live and consult sections they first check connectivity. mFindBannerList is shared by the banner
 * load callback, the banner's click and page listeners, and onResume.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.ActivityListBean;
import com.example.yuduo.model.bean.HomeHotConsultBean;
import com.example.yuduo.model.bean.HomeHotLiveBean;
import com.example.yuduo.model.bean.HomeTopBannerBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.FindImpl;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.ActH5Advertisement;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ActivityListAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.LiveListAct;
import com.example.yuduo.ui.activity.MineZiXunAct;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;
import com.example.yuduo.ui.activity.SearchAct;
import com.example.yuduo.ui.adapter.FindActivityAdapter;
import com.example.yuduo.ui.adapter.HomeHotConsultAdapter;
import com.example.yuduo.ui.viewholder.HomeHotLiveBannerVH;
import com.example.yuduo.ui.viewholder.HomeTopBannerVH;
import com.example.yuduo.utils.SPUtils;
import com.example.yuduo.views.mzbanner.MZBannerLiveView;
import com.example.yuduo.views.mzbanner.MZBannerView;
import com.example.yuduo.views.mzbanner.holder.MZHolderCreator;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MainFindFrag extends BaseLazyFragment {
    @BindView(R.id.rv_find_consult)
    RecyclerView rvFindConsult;
    @BindView(R.id.iv_find_search)
    ImageView iv_find_search;
    @BindView(R.id.nsv_find)
    NestedScrollView nsvFind;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.ban_find)
    MZBannerView banFind;
    @BindView(R.id.rtv_banner_num)
    RadiusTextView rtvBannerNum;
    @BindView(R.id.rv_activity)
    RecyclerView rv_activity;
    @BindView(R.id.ban_find_live)
    MZBannerLiveView banFindLive;
    /**
     * Despite its id, this view opens the live list (see FindHotLiveMore).
     */
    @BindView(R.id.tv_find_lesson_more)
    TextView tvFindLiveMore;
    @BindView(R.id.tv_find_consult_more)
    TextView tvFindConsultMore;
    @BindView(R.id.ll_ban_find_live)
    LinearLayout ll_ban_find_live;
    @BindView(R.id.ll_rv_find_consult)
    LinearLayout ll_rv_find_consult;
    @BindView(R.id.ll_rv_activity)
    LinearLayout ll_rv_activity;
    @BindView(R.id.tv_find_activity_more)
    TextView tvFindActMore;
    @BindView(R.id.springView)
    SpringView springView;

    /**
     * Used only by the top-banner click listener; each handled url_type assigns a new Intent
     * before it is started.
     */
    private Intent intent;
    /**
     * 轮播bannerLive
     */
    private List<HomeHotLiveBean> beansLive;
    /**
     * 轮播banner
     */
    private List<HomeTopBannerBean> mFindBannerList = new ArrayList<>();
    /**
     * Created in FindHotConsult and refilled by FindHotConsultSuccess; the refresh listener also
     * calls it, so FindHotConsult must have run before any pull-to-refresh.
     */
    private HomeHotConsultAdapter hotConsultAdapter;
    /**
     * Created in FindActivity; FindActivitySuccess calls setNewData on it, so it must exist before
     * the activity request returns.
     */
    private FindActivityAdapter mFindActivityAdapter;

    /**
     * Attaches the given bundle as arguments; this class never reads them back.
     */
    public static MainFindFrag newInstance(Bundle bundle) {
        MainFindFrag mainFindFrag = new MainFindFrag();
        mainFindFrag.setArguments(bundle);
        return mainFindFrag;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_main_find;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Setup only: these attach listeners, settings and empty adapters, and the adapters must
        // exist before any load callback or refresh touches them.
        initNsl();
        Search();
        FindBanner();
        FindActivity();
        FindHotLive();
        FindHotConsult();
        FindHotLiveMore();
        FindHotConsultMore();
        FindActivityMore();
        FindHotLiveMore();
        initSpringView();
    }


    @Override
    public void doBusiness() {
        // Each request is independent; a null parse result leaves that section unchanged, and
        // there is no failure handling here, so a failed request also leaves its section as it
        // was.
        FindBannerSuccess();
        FindActivitySuccess();
        FindHotLiveSuccess();
        FindHotConsultSuccess();
    }

    @OnClick({R.id.img_top})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.img_top) {
            // fling(0) stops any ongoing fling first, so leftover momentum does not work against
            // the smooth scroll back to the top.
            nsvFind.fling(0);
            nsvFind.smoothScrollTo(0, 0);
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_no_connect);
                return;
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the top banner's auto-play while paused. It is restarted in onResume and by
        // start() in the banner load callback.
        banFind.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips restarting an empty banner; the list is filled only by FindBannerSuccess, which
        // calls start() itself after setting pages.
        if (!mFindBannerList.isEmpty()) {
            banFind.start();
        }
    }

    /**
     * 下拉刷新，上拉加载
     */
    private void initSpringView() {
        /*设置监听*/
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Closes the spring header immediately instead of waiting for the requests; the
                // four reloads then update their sections when each one returns.
                hotConsultAdapter.setEnableLoadMore(false);
                springView.onFinishFreshAndLoad();
                FindBannerSuccess();
                FindActivitySuccess();
                FindHotLiveSuccess();
                FindHotConsultSuccess();
            }

            @Override
            public void onLoadmore() {
                // This screen has no paging: load-more always shows a no-more-data toast after
                // 1000 ms and then closes the footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("已没有更多数据");
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            }
        });
        /*设置风格*/
        springView.setType(SpringView.Type.FOLLOW);
        //支持下拉和上拉
        springView.setGive(SpringView.Give.BOTH);
        //设置下拉和上拉的控件
        springView.setHeader(new DefaultHeader(mContext));
        springView.setFooter(new DefaultFooter(mContext));
    }

    /**
     * NestedScrollView onScrollChangeListener
     */
    private void initNsl() {
        nsvFind.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears once the view is scrolled past nine tenths of the
                // screen height; for example, a 1920 px screen gives 1920*9/10 = 1728, so scrollY
                // 1729 shows it and 1728 hides it.
                int screenHeight = ScreenUtils.getScreenHeight();
                if (scrollY > screenHeight * 9 / 10) {
                    imgTop.setVisibility(View.VISIBLE);
                } else {
                    imgTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Search
     */
    private void Search() {
        iv_find_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SearchAct.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 轮播banner
     */
    private void FindBanner() {
        banFind.setIndicatorVisible(false);
        // Auto-advance delay for the top banner; the live banner uses 3000.
        banFind.setDelayedTime(4000);
        banFind.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // url_type picks the destination: 1 course, 2 column, 3 article, 4 activity
                // detail, 5 an H5 page opened from url. Any other value ignores the click. Cases 1
                // and 2 both send inside_id as a string under column_id.
                switch (mFindBannerList.get(position).url_type) {
                    case 1:
                        intent = new Intent(mContext, CourseDetailAct.class);
                        intent.putExtra("column_id", "" + mFindBannerList.get(position).inside_id);
                        break;
                    case 2:
                        intent = new Intent(mContext, ColumnDetailAct.class);
                        intent.putExtra("column_id", "" + mFindBannerList.get(position).inside_id);
                        break;
                    case 3:
                        intent = new Intent(mContext, ArticleDetailAct.class);
                        intent.putExtra("article_id", "" + mFindBannerList.get(position).inside_id);
                        break;
                    case 4:
                        intent = new Intent(mContext, ActivityDetailAct.class);
                        intent.putExtra("activity_id", "" + mFindBannerList.get(position).inside_id);
                        break;
                    case 5:
                        intent = new Intent(mContext, ActH5Advertisement.class);
                        intent.putExtra("url", mFindBannerList.get(position).url);
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
        // Only onPageSelected acts, keeping the counter text in step with the visible page.
        banFind.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 0 of a 5-item list shows 1/5.
                String numStr = String.format("%s/%s", position + 1, mFindBannerList.size());
                rtvBannerNum.setText(numStr);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Find活动
     */
    private void FindActivity() {
        // The adapter starts with no data and is kept across calls; FindActivitySuccess replaces
        // its data later.
        if (mFindActivityAdapter == null) {
            mFindActivityAdapter = new FindActivityAdapter(null);
        }
        rv_activity.setAdapter(mFindActivityAdapter);
        mFindActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                // The null check skips the click when the adapter returns no item for pos.
                ActivityListBean item = (ActivityListBean) adapter.getItem(pos);
                if (item != null) {
                    Intent intent = new Intent(mContext, ActivityDetailAct.class);
                    intent.putExtra("activity_id", item.activity_id);
                    intent.putExtra("user_id", SPUtils.getUid());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 热门直播
     */
    private void FindHotLive() {
        // Set up like the top banner, but with a 3000 delay and no page counter.
        banFindLive.setIndicatorVisible(false);
        banFindLive.setDelayedTime(3000);
        banFindLive.setBannerPageClickListener(new MZBannerLiveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                Intent intent = new Intent(mContext, LiveDetailAct.class);
                // If beansLive is null, the detail screen still opens, only without the ids extra;
                // position indexes beansLive directly, matching the pages set in
                // FindHotLiveSuccess.
                if (beansLive != null) {
                    intent.putExtra("ids", beansLive.get(position).live_id);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 热门资讯
     */
    private void FindHotConsult() {
        // Same pattern as FindActivity: empty adapter created once, data supplied later by
        // FindHotConsultSuccess.
        if (hotConsultAdapter == null) {
            hotConsultAdapter = new HomeHotConsultAdapter(null);
        }
        rvFindConsult.setAdapter(hotConsultAdapter);
        hotConsultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int pos) {
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }
                HomeHotConsultBean item = (HomeHotConsultBean) adapter.getItem(pos);
                if (item != null) {
                    Intent intent = new Intent(getContext(), MineZiXunDetailAct.class);
                    // manag_id is sent as a string by concatenation, while user_id comes from
                    // SPUtils.getUid().
                    intent.putExtra("manag_id", item.manag_id + "");
                    intent.putExtra("user_id", SPUtils.getUid());
                    startActivity(intent);
                }

            }
        });
    }

    //直播
    private void FindHotLiveMore() {
        //直播更多
        tvFindLiveMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live list receives user_id, whereas the consult and activity "more" buttons
                // start their screens through ActivityUtils with no extras.
                Intent intent = new Intent(mContext, LiveListAct.class);
                intent.putExtra("user_id", SPUtils.getUid());
                startActivity(intent);
            }
        });
    }

    /**
     * 资讯更多
     */
    private void FindHotConsultMore() {
        // Started via ActivityUtils rather than this fragment's startActivity, with no extras.
        tvFindConsultMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(MineZiXunAct.class);
            }
        });
    }

    private void FindActivityMore() {
        tvFindActMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(ActivityListAct.class);
            }
        });
    }


    /**
     * 轮播图
     */
    private void FindBannerSuccess() {
        // A new HomeImpl is made for each request; on success the shared list is cleared and
        // refilled in place, so the listeners holding mFindBannerList see the new data.
        HomeImpl homeImpl = new HomeImpl();
        //轮播图
        homeImpl.homeBannerList("3", "1").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<HomeTopBannerBean> resultList = FastJsonUtils.getResultList(result, HomeTopBannerBean.class);
                // A null result keeps the previous banner; an empty list still clears the old
                // entries and reaches setPages.
                if (resultList != null) {
                    mFindBannerList.clear();
                    mFindBannerList.addAll(resultList);
                    // The counter is set to 1/n before the pages are set, for example 1/4 for four
                    // items; later updates come from onPageSelected.
                    String numStr = String.format("%s/%s", 1, mFindBannerList.size());
                    rtvBannerNum.setText(numStr);
                    banFind.setPages(mFindBannerList, new MZHolderCreator<HomeTopBannerVH>() {
                        @Override
                        public HomeTopBannerVH createViewHolder() {
                            return new HomeTopBannerVH();
                        }
                    });
                    banFind.start();
                }
            }
        });
    }

    private void FindActivitySuccess() {
        FindImpl findImpl = new FindImpl();
        //活动
        findImpl.activityLists("", "", "").setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<ActivityListBean> resultList = FastJsonUtils.getResultList(result, ActivityListBean.class);
                if (resultList != null) {
                    // Only the first returned activity is shown, in a fresh one-item list; an
                    // empty result hides the whole section.
                    if (resultList.size() > 0) {
                        ll_rv_activity.setVisibility(View.VISIBLE);
                        ArrayList<ActivityListBean> list = new ArrayList<>();
                        list.add(resultList.get(0));
                        mFindActivityAdapter.setNewData(list);
                    } else {
                        ll_rv_activity.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void FindHotLiveSuccess() {
        // The margin is reapplied each time this runs, including on every refresh.
        banFindLive.setViewPagerMargin(25, 25);
        HomeImpl homeImpl = new HomeImpl();
        //热门直播
        homeImpl.hotLiveList().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // The parsed list replaces beansLive outright, so the live click handler indexes
                // the latest list; a null result also sets beansLive to null, which that handler
                // tolerates.
                beansLive = FastJsonUtils.getResultList(result, HomeHotLiveBean.class);
                if (beansLive != null) {
                    if (beansLive.size() > 0) {
                        ll_ban_find_live.setVisibility(View.VISIBLE);
                        //直播轮播图
                        banFindLive.setPages(beansLive, new MZHolderCreator<HomeHotLiveBannerVH>() {
                            @Override
                            public HomeHotLiveBannerVH createViewHolder() {
                                return new HomeHotLiveBannerVH();
                            }
                        });
                        banFindLive.start();
                    } else {
                        ll_ban_find_live.setVisibility(View.GONE);
                    }

                }
            }
        });
    }


    private void FindHotConsultSuccess() {
        HomeImpl homeImpl = new HomeImpl();
        //热门资讯
        homeImpl.homeHotConsultList().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<HomeHotConsultBean> resultList = FastJsonUtils.getResultList(result, HomeHotConsultBean.class);
                if (resultList != null) {
                    // The same list goes to both setNewData and setListData; an empty result hides
                    // the consult section, and a null one leaves it unchanged.
                    if (resultList.size() > 0) {
                        ll_rv_find_consult.setVisibility(View.VISIBLE);
                        hotConsultAdapter.setNewData(resultList);
                        hotConsultAdapter.setListData(resultList);

                    } else {
                        ll_rv_find_consult.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

}
