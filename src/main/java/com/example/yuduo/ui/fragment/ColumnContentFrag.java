/*
 * Lazily loaded fragment that lists the lessons of a course or column from its arguments. When a
 * lesson is tapped, it either opens the lesson in MediaAct or shows a purchase prompt. The tap
 * listener stores the tapped lesson in bean, and startActivity then reads that lesson to build the
 * intent. Access depends on login, the parent's free and purchase flags, the lesson's free and
 * trial flags, member-free status and the user's VIP flag. pageType changes only the wording of
 * the prompts.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yuduo.R;
import com.example.yuduo.base.BaseLazyFragment;
import com.example.yuduo.bus.PlayAudioEvent;
import com.example.yuduo.model.bean.ColumnDetailBean;
import com.example.yuduo.model.bean.MineUserInfoBean;
import com.example.yuduo.ui.activity.MediaAct;
import com.example.yuduo.ui.adapter.ColumnContentAdapter;
import com.example.yuduo.ui.dialog.VipPayDialog;
import com.example.yuduo.ui.popup.LoginPopuUtils;
import com.example.yuduo.utils.SPUtils;

import java.util.List;

/**
 * -----------精品课程-----------> 课程内容
 * -----------课程详情-----------> 课程内容
 * <p>
 */
public class ColumnContentFrag extends BaseLazyFragment {

    RecyclerView recyclerView;

    private ColumnContentAdapter mAdapter;
    private PlayAudioEvent playAudioEvent;
    private AlertDialog dialog;

    /**
     * The value "2" selects the column wording in the prompts, and any other value selects the
     * course wording. It is also forwarded to MediaAct.
     */
    private String pageType = "";
    /**
     * The lesson tapped most recently. The click listener sets it and startActivity reads it.
     */
    private ColumnDetailBean.ChildrenBean bean;
    private List<ColumnDetailBean.ChildrenBean> childrenBeans;
    private String course_price;
    private String brief;
    private String course_details_cover;
    /**
     * Parent detail bean. Its is_free, member_is_free, is_purchase and is_collection values apply
     * to every lesson in the list.
     */
    private ColumnDetailBean beans;
    /**
     * startActivity compares it with "1", "2" and "3" to choose the tabIndex extra.
     */
    private String type;

    public static ColumnContentFrag newInstance(Bundle args) {
        ColumnContentFrag fragment = new ColumnContentFrag();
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
            // Unchecked cast of a serialized argument. The argument must hold ChildrenBean items,
            // or reading an item later fails with a cast error.
            childrenBeans = (List<ColumnDetailBean.ChildrenBean>) getArguments().getSerializable("childrenBeans");
            beans = (ColumnDetailBean) getArguments().getSerializable("bean");
            course_price = getArguments().getString("course_price");
            pageType = getArguments().getString("pageType");
            brief = getArguments().getString("brief");
            course_details_cover = getArguments().getString("course_details_cover");
            type = getArguments().getString("type");
        }
        initRv();
    }

    private void initRv() {
        if (mAdapter == null) {
            mAdapter = new ColumnContentAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);

        // The lessons come straight from the arguments and no request is made, so doBusiness has
        // nothing to load.
        mAdapter.setNewData(childrenBeans);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bean = (ColumnDetailBean.ChildrenBean) adapter.getItem(position);
                if (bean != null) {
                    // Any tap while logged out shows the login popup and stops before any price
                    // checks.
                    if (!SPUtils.isLogin()) {
                        LoginPopuUtils.loginPopu(mContext, recyclerView);
                        return;
                    }

                    // The non-short-circuit | evaluates all four conditions, and any one being
                    // true opens the lesson. For example, is_free 2, not purchased,
                    // course_hour_free 2 and course_hour_trysee 1 gives true.
                    boolean allFree = beans.is_free == 1 | beans.is_purchase | (bean.course_hour_free == 1)|(bean.course_hour_trysee == 1);
                    if (allFree) {
                        startActivity();
                        return;
                    }
                    // Both branches apply the same rules and differ only in the prompt text. When
                    // beans.is_free is not 2, the tap does nothing.
                    if (pageType.equals("2")) {
                        if (beans.is_free == 2) {
                            // Member-free parent: a VIP user opens the lesson, and anyone else
                            // gets the prompt to buy or open VIP.
                            if (beans.member_is_free == 1) {//会员免费课程

                                if((MineUserInfoBean.getUserInfo().is_vip == 1)|(bean.course_hour_trysee == 1)){//会员或可试看
                                    startActivity();
                                    return;
                                }else {
                                    if ((MineUserInfoBean.getUserInfo().is_vip != 1) | (!SPUtils.isLogin())) {
                                        VipPayDialog.payDialog(mContext, recyclerView, "本专栏为付费专栏，请购买或开通vip后观看");
                                    }
                                }
                            } else {//非会员免费课程
                                // Parent that is not member-free: the prompt offers purchase only,
                                // with no VIP option.
                                if (bean.course_hour_trysee == 1) {
                                    startActivity();
                                    return;
                                } else {
                                    VipPayDialog.payDialog(mContext, recyclerView, "本专栏为付费专栏，请购买后观看");
                                    return;
                                }
                            }
                        }
                    } else {
                        // Same rules with the course wording. For example, pageType "1", is_free
                        // 2, member_is_free 2 and no trial shows the buy-only course prompt.
                        if (beans.is_free == 2) {
                            if (beans.member_is_free == 1) {//会员免费课程
                                if((MineUserInfoBean.getUserInfo().is_vip==1)  | (bean.course_hour_trysee == 1)){//会员或可试看
                                    startActivity();
                                    return;
                                }else {
                                    if (MineUserInfoBean.getUserInfo().is_vip != 1 | !SPUtils.isLogin()) {
                                        VipPayDialog.payDialog(mContext, recyclerView, "本课程为付费课程，请购买或开通vip后观看");
                                        return;
                                    }
                                }
                            } else {//非会员免费课程
                                if (bean.course_hour_trysee == 1) {
                                    startActivity();
                                    return;
                                } else {
                                    VipPayDialog.payDialog(mContext, recyclerView, "本课程为付费课程，请购买后观看");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void startActivity() {
        Intent intent = new Intent(mContext, MediaAct.class);
        // type "3" picks tab 1 when course_hour_type is 1 and tab 0 otherwise. Types "1" and "2"
        // always use tab 0, and any other type adds no tabIndex extra.
        if (type.equals("3")) {
            if (bean.course_hour_type==1){
                intent.putExtra("tabIndex",1);
            }else {
                intent.putExtra("tabIndex",0);
            }
        } else if (type.equals("2")) {
            intent.putExtra("tabIndex",0);
        } else if (type.equals("1")) {
            intent.putExtra("tabIndex",0);
        }
        // Lesson-level extras come from bean, the tapped item. Column-wide extras come from beans
        // and the argument strings.
        intent.putExtra("course_id", bean.course_id);
        intent.putExtra("course_hour_id", bean.course_hour_id);
        intent.putExtra("course_price", course_price);
        intent.putExtra("pageType", pageType);
        intent.putExtra("brief", brief);
        intent.putExtra("pathUrl", bean.course_hour_video);
        // These extras are sent as strings by concatenating with an empty string, so a null value
        // becomes the text "null".
        intent.putExtra("is_collection", "" + beans.is_collection);
        intent.putExtra("audio_picture", "" + course_details_cover);
        intent.putExtra("type", "" + type);
        // beans was read with getSerializable, so it goes into the intent as a Serializable extra.
        intent.putExtra("beans", beans);
        startActivity(intent);
    }

    @Override
    public void doBusiness() {

    }
}
