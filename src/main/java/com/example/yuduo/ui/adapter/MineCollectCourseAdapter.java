/*
 * Binds collected courses or columns into rows whose layout the caller chooses, with collectType
 * picking which set of view ids convert fills. Type 1 fills a course row with member-free tag,
 * cover, title, both prices, class hours, view count and summary. Type 2 fills a column row with
 * the same data but without tag and summary. Any other collectType leaves rows unbound, so the
 * layout passed in must hold the ids of the chosen type.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineCollectCourseBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MineCollectCourseAdapter extends BaseQuickAdapter<MineCollectCourseBean, BaseViewHolder> {

    /**
     * Fixed at construction and used to pick the branch in convert for every row.
     */
    private int collectType;

    /**
     * itemType is handed to BaseQuickAdapter as the row layout resource.
     */
    public MineCollectCourseAdapter(int itemType, List<MineCollectCourseBean> data, int collectType) {
        super(itemType, data);
        this.collectType = collectType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectCourseBean item) {
        switch (collectType) {
            case 1:
                if (item.member_is_free == 1) {
                    helper.itemView.findViewById(R.id.tv_vip_free).setVisibility(View.VISIBLE);
                } else {
                    helper.itemView.findViewById(R.id.tv_vip_free).setVisibility(View.GONE);
                }
                RCImageView imgCover = helper.getView(R.id.img_cover);
                GlideUtils.show(mContext, imgCover, item.course_list_cover);
                helper.setText(R.id.tv_title, item.course_name + "")
                        .setText(R.id.tv_old_price, "¥" + item.course_under_price)
                        .setText(R.id.tv_new_price, "¥" + item.course_price)
                        .setText(R.id.tv_keshi, item.class_hour + "")
                        .setText(R.id.tv_look, item.course_vrows + "")
                        .setText(R.id.tv_des, item.brief);
                // setFlags replaces the paint's flags with just strike-through and anti-aliasing,
                // so the original price is drawn crossed out beside the current one, e.g. ¥199
                // struck through next to ¥99.
                TextView tv_old_price = helper.itemView.findViewById(R.id.tv_old_price);
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            case 2:
                RCImageView img_mine_zhuanLan_cover = helper.getView(R.id.iv_mine_zhuanLan);
                GlideUtils.show(mContext, img_mine_zhuanLan_cover, item.course_list_cover);
                helper.setText(R.id.tv_mine_zhuanLan_title, item.course_name + "")
                        .setText(R.id.tv_mine_zhuanLan_before_price, "¥" + item.course_under_price)
                        .setText(R.id.tv_mine_zhuanLan_now_price, "¥" + item.course_price)
                        .setText(R.id.tv_mine_zhuanLan_hour, item.class_hour + "")
                        .setText(R.id.tv_mine_zhuanLan_liu_lan_liang, item.course_vrows + "");
                // Same strike-through as type 1, applied to the column row's original price.
                TextView tv_before_price = helper.itemView.findViewById(R.id.tv_mine_zhuanLan_before_price);
                tv_before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
        }


    }
}
