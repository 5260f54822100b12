/*
 * Shows the user's personal message list and opens the content a message links to when it is
 * tapped. doBusiness fetches the list through HomeImpl.userMsgLists, and the parsed MyMessageBean
 * rows go to the adapter that initView attached to rvMineMessage. A tap while online stores the
 * row in myMessageBean and requests its details. On success the callback sets that row's status to
 * 1, redraws the list, and picks a detail screen from link_type, passing link_id as a string
 * extra. The intent field is shared by all detail callbacks and is overwritten on each success.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.model.bean.MyMessageBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;
import com.example.yuduo.ui.activity.OpenVipAct;
import com.example.yuduo.ui.adapter.HomeMineMessAdapter;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * 类描述：消息-我的
 */

public class MessMineFrag extends BaseLazyFragment {


    /**
     * Set by MessMineFrag_ViewBinding from R.id.rv_mine_message, so it must not be private; it is
     * null again after unbind.
     */
    RecyclerView rvMineMessage;
    private HomeMineMessAdapter mMineMessAdapter;
    /**
     * Reassigned in every branch of the link_type switch, including null in the default branch, so
     * a previous tap's screen is never reopened.
     */
    private Intent intent;
    /**
     * Holds the most recently clicked item. Each detail callback keeps the item that was clicked
     * when its request was sent, and marks and routes that item.
     */
    private MyMessageBean myMessageBean;

    @Override
    public int bindLayout() {
        return R.layout.message_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initMineMessage();//创建首页_消息___我的消息
    }

    /**
     * 创建消息-我的消息adapter
     */
    private void initMineMessage() {

        // The adapter is created once per fragment instance, so if initView runs again the same
        // adapter and its rows are reattached.
        if (mMineMessAdapter == null) {
            // Starts without rows; MessageMineSuccess supplies them through setNewData.
            mMineMessAdapter = new HomeMineMessAdapter(null);
        }

        rvMineMessage.setAdapter(mMineMessAdapter);
        mMineMessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Offline taps only show a toast, and the row is neither requested nor marked.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(R.string.network_no_connect);
                    return;
                }

                // A null item is skipped below, so an invalid position does nothing.
                myMessageBean = (MyMessageBean) adapter.getItem(position);//得到本条对象
                if (myMessageBean!=null){
                    // The empty-string concatenation turns msg_id into the String the request
                    // takes, whatever its type in the bean.
                    intoDetails(""+myMessageBean.getMsg_id());
                }

            }
        });

    }

    /**
     * 相关消息-点击进入详情
     */
    private void intoDetails(String msg_id) {
        // The detail request identifies the user by the uid and login token stored in SPUtils.
        new HomeImpl().userMsgDetails(SPUtils.getUid(),SPUtils.getLoginToken(),msg_id)
                .setOnCallBack(new OnCallBack() {
                    private final MyMessageBean myMessageBean = MessMineFrag.this.myMessageBean;

                    @Override
                    public void _onSuccess(String result) {
                        // The status change is made on the row captured by this callback and shown
                        // by redrawing the whole list.
                        myMessageBean.setStatus(1);;
                        mMineMessAdapter.notifyDataSetChanged();
                        // Types 1 and 7 open the course screen, 2 and 8 the column screen, 3 and 9
                        // the article screen, 4 the activity screen, 5 the VIP screen, 10
                        // MineZiXunDetailAct and 11 the live screen. For example, link_type 8 with
                        // link_id 42 opens ColumnDetailAct with column_id "42".
                        switch (myMessageBean.getLink_type()) {
                            case 1://课程
                            case 7:

                                // Course links pass link_id under the same "column_id" key that
                                // the column case uses.
                                intent = new Intent(mContext, CourseDetailAct.class);
                                intent.putExtra("column_id", "" + myMessageBean.getLink_id());
                                break;
                            case 2://专栏
                            case 8:

                                intent = new Intent(mContext, ColumnDetailAct.class);
                                intent.putExtra("column_id", "" + myMessageBean.getLink_id());
                                break;
                            case 3://文章
                            case 9:
                                intent = new Intent(mContext, ArticleDetailAct.class);
                                intent.putExtra("article_id", "" + myMessageBean.getLink_id());
                                break;
                            case 4://活动
                                intent = new Intent(mContext, ActivityDetailAct.class);
                                intent.putExtra("activity_id", "" + myMessageBean.getLink_id());

                                break;
                            case 5://VIP
                                // The VIP screen gets no extra, so link_id is not used for type 5.
                                intent = new Intent(mContext, OpenVipAct.class);
                                break;
                            case 10:
                                intent = new Intent(mContext, MineZiXunDetailAct.class);
                                intent.putExtra("manag_id", "" + myMessageBean.getLink_id());
                                break;
                            case 11://直播

                                intent = new Intent(mContext, LiveDetailAct.class);
                                intent.putExtra("ids", "" + myMessageBean.getLink_id());

                                break;
                            default:
                                // 未知类型不跳转
                                intent = null;
                                break;

                        }
                        // For an unmatched type such as 6 no screen opens, but the row has still
                        // been marked and redrawn.
                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void doBusiness() {
        MessageMineSuccess();
    }

    /**
     * 个人消息-新消息/已消息列表
     */
    private void MessageMineSuccess() {
        // This load does no connectivity check, unlike the click path; the second argument is
        // passed as an empty string.
        new HomeImpl().userMsgLists(SPUtils.getUid(), "")
                .setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        List<MyMessageBean> list = FastJsonUtils.getResultList(result, MyMessageBean.class);
                        // A null parse result leaves the current rows in place, while an empty
                        // list clears them.
                        if (list != null) {
                            mMineMessAdapter.setNewData(list);//数据刷新创建我的信息列表
                        }

                    }
                });
    }
}
