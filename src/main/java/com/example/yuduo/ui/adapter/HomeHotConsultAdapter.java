/*
 * Binds HomeHotConsultBean entries to item_mine_hot_zixun rows with picture, title, date, view
 * count and like count. It sends a like request straight from the row. Each bind sets a new click
 * listener on tv_zan that builds a MineImpl and calls mineReplyThumbsUp with manag_id and
 * SPUtils.getUid(). The listener toasts the reply message and, on the known success text, raises
 * the count in the bean and the row. setListData supplies the list whose size decides which row
 * hides its divider.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.HomeHotConsultBean;
import com.example.yuduo.model.bean.MineOtherAllBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.utils.DateUtils;
import com.example.yuduo.utils.GlideUtils;
import com.example.yuduo.utils.SPUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class HomeHotConsultAdapter extends BaseQuickAdapter<HomeHotConsultBean, BaseViewHolder> {
    private List<HomeHotConsultBean> beans;

    public HomeHotConsultAdapter(List<HomeHotConsultBean> data) {
        super(R.layout.item_mine_hot_zixun, data);
    }

    @Override

    protected void convert(BaseViewHolder helper, final HomeHotConsultBean item) {
        RCImageView imgCover = helper.getView(R.id.img_avatar);
        GlideUtils.showNoCenterCrop(mContext, imgCover, item.manag_picture, R.drawable.girl_avatar);
        helper.setText(R.id.tv_title, item.manag_title)
                .setText(R.id.tv_time, DateUtils.getYMD(item.manag_time))
                .setText(R.id.tv_look, item.browse)
                .setText(R.id.tv_zan, item.thumbsup);
        // The listener is set on the view directly, not through addOnClickListener, so the
        // adapter's item child click listener never sees these taps. It is replaced on each bind,
        // so a recycled row acts on the item it last bound.
        helper.itemView.findViewById(R.id.tv_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineImpl mine = new MineImpl();
                // item is final so the callback can still update the same bean when the reply
                // arrives.
                mine.mineReplyThumbsUp(item.manag_id, SPUtils.getUid()).setOnCallBack(new OnCallBack() {
                    @Override
                    public void _onSuccess(String result) {
                        MineOtherAllBean mineOtherAllBean = FastJsonUtils.getResult(result, MineOtherAllBean.class);
                        ToastUtils.showShort(mineOtherAllBean.msg);
                        // Only this exact message bumps the count, to thumbsup plus one; "12"
                        // becomes 13. item.thumbsup is updated too. Integer.parseInt throws
                        // on non-numeric text.
                        if (mineOtherAllBean.msg.equals("点赞成功")) {
                            int add = Integer.parseInt(item.thumbsup) + 1;
                            item.thumbsup = add + "";
                            // By the time the reply comes, the holder may have been recycled for
                            // another item. So the row text changes only if the holder still sits
                            // at a valid position holding this same bean. The bean's count is
                            // updated either way.
                            int pos = helper.getLayoutPosition();
                            if (pos >= 0 && pos < getData().size() && getData().get(pos) == item) {
                                helper.setText(R.id.tv_zan, add + "");
                            }
                        }

                    }

                });
            }
        });

        // The divider hides on the last row of beans. With 3 beans, the third row
        // hides it.
        if (beans != null) {
            if (helper.getLayoutPosition() + 1 >= beans.size()) {
                helper.setVisible(R.id.view, false);
            } else {
                helper.setVisible(R.id.view, true);
            }
        }
    }

    /**
     * Call this with the current data before binding. It stores the list used for the divider.
     */
    public void setListData(List<HomeHotConsultBean> beans) {
        this.beans = beans;
    }

}
