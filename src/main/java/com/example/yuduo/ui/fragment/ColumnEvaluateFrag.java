/*
 * Lazily loaded fragment that shows the comments for one course or column and puts a newly posted
 * comment at the top without reloading. initView reads pid and pageType from the arguments and
 * attaches an empty adapter. doBusiness registers with EventBus and requests all comments for the
 * stored user id, pageType and pid. A MyEvent with code 8 or 9 builds a local CommentBean from the
 * stored user info and the event text, then inserts it first.
 */
package com.example.yuduo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.MyEvent;
import com.example.yuduo.model.bean.CommentBean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.adapter.CommentListAdapter;
import com.example.yuduo.utils.DateUtils;
import com.example.yuduo.utils.SPUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * -----------精品课程-----------> 课程评论
 * -----------课程详情-----------> 课程评论
 * <p>
 */
public class ColumnEvaluateFrag extends BaseLazyFragment {

    RecyclerView recyclerView;

    private CommentListAdapter mAdapter;
    private List<CommentBean> beans;
    /**
     * Id whose comments are requested; it is sent together with pageType.
     */
    private String pid;
    private String pageType;

    public static ColumnEvaluateFrag newInstance(Bundle args) {
        ColumnEvaluateFrag fragment = new ColumnEvaluateFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.include_rv;
    }

    @Override
    public void initView(Bundle state, View root) {
        if (getArguments() != null) {
            pid = getArguments().getString("pid");
            pageType = getArguments().getString("pageType");
        }
        initRv();
    }

    private void initRv() {
        if (mAdapter == null) {
            mAdapter = new CommentListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void doBusiness() {
        EventBus.getDefault().register(this);

        allComment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void allComment() {
        showLoading();
        // SPUtils.getUid() supplies the user id sent with the request.
        new HomeImpl().allComment(SPUtils.getUid(), pageType, pid)
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String s) {
                        // The list is also kept in a field, and setListData receives the same
                        // list.
                        beans = FastJsonUtils.getResultList(s, CommentBean.class);
                        // A null parse result leaves the list unchanged.
                        if (beans != null) {
                            mAdapter.setNewData(beans);
                            mAdapter.setListData(beans);
                        }
                    }

                    @Override
                    public void _onFinished() {
                        super._onFinished();
                        dismissLoading();
                    }
                });
    }

    /**
     * A sticky subscriber also receives the last MyEvent posted with postSticky, delivered as soon
     * as this fragment registers in doBusiness.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void myEvent(MyEvent message) {
        int code = message.getCode();
        // Only codes 8 and 9 add an entry; any other code is ignored.
        if (code == 8 || code == 9) {
            CommentBean commentBean = new CommentBean();
            commentBean.portrait = MineUserInfoBean.getUserInfo().portrait;
            commentBean.nikname = MineUserInfoBean.getUserInfo().nikname;
            // The timestamp comes from the device clock in yyyy-MM-dd HH:mm:ss form, not from a
            // server value.
            commentBean.comments_time = DateUtils.date2String(new Date(), "yyyy-MM-dd HH:mm:ss");
            // The new entry starts with is_support 2 and a thumbs_up count of "0".
            commentBean.is_support = 2;
            commentBean.thumbs_up = "0";
            commentBean.comments = message.getInfo();
            // Index 0 puts the entry first. Nothing is sent to or reloaded from the server here.
            mAdapter.addData(0, commentBean);
        }
    }

}
