/*
 * Search screen that shows hot keywords and this device's search history until a query runs, then
 * swaps to a four-tab result pager. A query can start from the keyboard's Search action, the
 * search button, a history row or a hot tag. Every one goes through search(), which skips empty or
 * repeated text, calls FindImpl and moves to the first tab that has results. The parsed SearchBean
 * is not handed to the fragments directly but posted as a sticky MyEvent with code 5. History and
 * hot keywords load in doBusiness, and single or full history deletes change the list only after
 * the server replies.
 */
package com.example.yuduo.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseActivity;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.model.bean.SearchHistoryBean;
import com.example.yuduo.model.bean.SearchHotBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.FindImpl;
import com.example.yuduo.ui.adapter.MyPagerAdapter;
import com.example.yuduo.ui.adapter.SearchHistoryAdapter;
import com.example.yuduo.ui.fragment.SearchActivityFrag;
import com.example.yuduo.ui.fragment.SearchArticleFrag;
import com.example.yuduo.ui.fragment.SearchColumnFrag;
import com.example.yuduo.ui.fragment.SearchCourseFrag;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAct extends BaseActivity {

    // Views are bound in SearchAct_ViewBinding
    EditText etSearch;
    TagFlowLayout tfl_hot;
    RecyclerView rvHistory;
    LinearLayout linRoot;
    NestedScrollView nsl;
    LinearLayout linContent;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    /**
     * tagAdapter is built over this list once, so hotSearchSuccess clears and refills it in place
     * and then notifies the adapter.
     */
    private List<String> flowList = new ArrayList<>();
    /**
     * Local copy of the history rows given to mHistoryAdapter; clearSingle searches it by
     * search_id to find the row index to remove.
     */
    private List<SearchHistoryBean> historyBeans = new ArrayList<>();
    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Tab titles whose order matches the fragments added in initFragment and the tab indices 0 to
     * 3 chosen in search().
     */
    private String[] mTitles = {"课程", "专栏", "活动", "文章"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Last query sent; search() ignores text equal to it, and the text watcher resets it to ""
     * when the box is emptied so the same word can be searched again.
     */
    private String lastSearch;
    /**
     * Created on the first hot-keyword load and reused after that.
     */
    private TagAdapter tagAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // White status bar with light mode on, so its icons are drawn dark; linRoot is pushed down
        // by the status bar height so content does not sit under it.
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        BarUtils.addMarginTopEqualStatusBarHeight(linRoot);
        BarUtils.setStatusBarLightMode(this, true);
        etSearch.setOnEditorActionListener(searchListener);
        etSearch.addTextChangedListener(textWatcher);
        initHistoryRv();
        initFragment();
    }

    private void initHistoryRv() {
        if (mHistoryAdapter == null) {
            // Starts with no rows; historySuccess supplies the data once its request returns.
            mHistoryAdapter = new SearchHistoryAdapter(null);
        }
        rvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistoryBean historyBean = (SearchHistoryBean) adapter.getItem(position);
                if (historyBean != null) {
                    // Fills the box, puts the cursor after the last character and runs the search;
                    // for a five-letter keyword the selection goes to index 5.
                    etSearch.setText(historyBean.keys);
                    etSearch.setSelection(historyBean.keys.length());
                    search(historyBean.keys);
                }
            }
        });
        // A click on a child view inside a row deletes only that record, by its search_id.
        mHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistoryBean historyBean = (SearchHistoryBean) adapter.getItem(position);
                if (historyBean != null) {
                    clearSingle(historyBean.search_id);
                }
            }
        });
    }

    private void initFragment() {
        // One empty Bundle instance is shared by all four fragments.
        Bundle bundle = new Bundle();
        mFragments.add(SearchCourseFrag.newInstance(bundle));
        mFragments.add(SearchColumnFrag.newInstance(bundle));
        mFragments.add(SearchActivityFrag.newInstance(bundle));
        mFragments.add(SearchArticleFrag.newInstance(bundle));
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // With four pages the limit is 3, so every result page stays alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the 750-unit design-width scaling each time the screen comes back to the
        // front.
        AdaptScreenUtils.adaptWidth(getResources(), 750);
    }

    @Override
    public void doBusiness() {
        // The two requests are independent, so their callbacks may arrive in either order.
        hotSearchSuccess();
        historySuccess();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        // Latest text seen by onTextChanged, read in afterTextChanged, which runs after it.
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying the box forgets the last query and brings back the hot and history panel.
            if (temp.length() <= 0) {
                lastSearch = "";
                changeLayout(false);
            }
        }
    };

    private TextView.OnEditorActionListener searchListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME Search action is consumed; other actions return false so the default
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(getText(etSearch));
                return true;
            }
            return false;
        }
    };

    private void initFlowLayout() {
        // The adapter is built only on the first call; later calls reuse it and notify it of the
        // refilled list.
        if (tagAdapter == null) {
            tagAdapter = new TagAdapter<String>(flowList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.fl_hot_search, null);
                    RadiusTextView tv_name = inflate.findViewById(R.id.tv_tag_name);
                    tv_name.setText(s);
                    return inflate;
                }
            };
            tfl_hot.setAdapter(tagAdapter);
        }
        // The tag click listener is set again on each call and looks up the keyword by position in
        // flowList.
        tfl_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = flowList.get(position);
                etSearch.setText(s);
                etSearch.setSelection(s.length());
                search(s);
                return false;
            }
        });
        // Redraws the tags from the current contents of flowList.
        tagAdapter.notifyDataChanged();
    }

    /**
     * Wired to the tv_search and tv_delall_sourch views by SearchAct_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search(getText(etSearch));
                break;
            case R.id.tv_delall_sourch:
                // With no history rows a toast is shown and no dialog opens.
                if (mHistoryAdapter.getData().size() == 0) {
                    ToastUtils.showShort("搜索记录为空");
                    return;
                }
                showDeleteDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("您确定清除全部历史记录吗？")
                .style(1)
                .titleTextSize(18)
                .contentTextSize(16)
                .show();
        // The first button only closes the dialog; the second sends the delete-all request and
        // closes the dialog without waiting for the reply.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                clearAll();
                // Skips dismissing when the activity is already finishing.
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Exactly one of the two panels is visible: true shows the result tabs in linContent, false
     * shows the hot and history scroll view.
     */
    private void changeLayout(boolean isSearch) {
        if (isSearch) {
            nsl.setVisibility(View.GONE);
            linContent.setVisibility(View.VISIBLE);
        } else {
            nsl.setVisibility(View.VISIBLE);
            linContent.setVisibility(View.GONE);
        }
    }

    private void hotSearchSuccess() {
        new FindImpl().hotSearchLists().setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<SearchHotBean> hotBeans = FastJsonUtils.getResultList(result, SearchHotBean.class);
                // A null list leaves the current tags as they are; otherwise the keywords are
                // replaced in response order.
                if (hotBeans != null) {
                    flowList.clear();
                    for (int i = 0; i < hotBeans.size(); i++) {
                        flowList.add(hotBeans.get(i).keys);
                    }
                    initFlowLayout();
                }
            }
        });
    }

    private void historySuccess() {
        // History is fetched by device id rather than by user, so it belongs to the device.
        new FindImpl().historySearchLists(DeviceUtils.getUniqueDeviceId()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                List<SearchHistoryBean> historyBeanList
                        = FastJsonUtils.getResultList(result, SearchHistoryBean.class);
                if (historyBeanList != null) {
                    // historyBeans is refilled in place before being passed to the adapter.
                    historyBeans.clear();
                    historyBeans.addAll(historyBeanList);
                    mHistoryAdapter.setNewData(historyBeans);
                }
            }
        });
    }

    /**
     * The row is looked up by search_id in historyBeans only after the server confirms the
     * delete, since earlier deletes may have shifted it.
     */
    private void clearSingle(final String delsearch_id) {
        new FindImpl().deleteNoAllKeys(delsearch_id).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // An index of -1 means the row is no longer in the list; nothing is removed, but
                // the success toast still shows.
                int index = -1;
                for (int i = 0; i < historyBeans.size(); i++) {
                    if (TextUtils.equals(historyBeans.get(i).search_id, delsearch_id)) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    historyBeans.remove(index);
                    // Animates only the removed row instead of rebinding the whole list.
                    mHistoryAdapter.notifyItemRemoved(index);
                }
                ToastUtils.showShort("删除成功");
            }
        });
    }

    private void clearAll() {
        new FindImpl().deleteAllKeys(DeviceUtils.getUniqueDeviceId()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                // Empties the shown list only after the server confirms the delete-all.
                mHistoryAdapter.setNewData(null);
                ToastUtils.showShort("删除成功");
            }
        });
    }

    private void search(String text) {
        // Empty or null text shows a toast and sends nothing.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("搜索内容不能为空");
            return;
        }
        // Repeating the current query is silently ignored, so tapping the same hot tag twice sends
        // one request.
        if (text.equals(lastSearch)) {
            return;
        }
        showLoading();
        // lastSearch is set before the reply arrives, so the same text stays blocked until the box
        // is emptied, even if no result comes back.
        lastSearch = text;
        new FindImpl().searchLists(text, DeviceUtils.getUniqueDeviceId()).setOnCallBack(new OnCallBack() {
            @Override
            public void _onSuccess(String result) {
                SearchBean searchBean = FastJsonUtils.getResult(result, SearchBean.class);
                if (searchBean != null) {
                    // The keyboard is hidden and the results panel shown only when the response
                    // parsed into a SearchBean.
                    KeyboardUtils.hideSoftInput(SearchAct.this);
                    changeLayout(true);
                    // Switch to the first tab that has results
                    if ((searchBean.course != null) && (searchBean.course.size() > 0)) {
                        tabLayout.setCurrentTab(0);
                    } else if ((searchBean.gement != null) && (searchBean.gement.size() > 0)) {
                        // Reached when course is null or empty; for example, no courses and two
                        // gement items select tab 1. If all four lists are empty, no branch runs
                        // and the tab stays where it was.
                        tabLayout.setCurrentTab(1);
                    } else if ((searchBean.activity != null) && (searchBean.activity.size() > 0)) {
                        tabLayout.setCurrentTab(2);
                    } else if ((searchBean.article != null) && (searchBean.article.size() > 0)) {
                        tabLayout.setCurrentTab(3);
                    }

                    MyEvent myEvent = new MyEvent();
                    myEvent.setCode(5);
                    myEvent.setSearchBean(searchBean);
                    // Sticky, so a subscriber that registers after this point still receives the
                    // latest result set.
                    EventBus.getDefault().postSticky(myEvent);
                }
            }

            @Override
            public void _onFinished() {
                super._onFinished();
                // Hides the loading indicator shown before the request.
                dismissLoading();
            }
        });
    }
}
