/*
 * Binds downloaded items into rows showing cover, title, class hours, browse count, current and
 * original prices, and total against already-downloaded counts. It also exposes a manage button as
 * a child click.
 */
package com.example.yuduo.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineDownLoadBean;
import com.example.yuduo.utils.GlideUtils;
import com.gcssloop.widget.RCImageView;

import java.util.List;

public class MineDownLoadAdapter extends BaseQuickAdapter<MineDownLoadBean, BaseViewHolder> {

    public MineDownLoadAdapter(List<MineDownLoadBean> data) {
        super(R.layout.item_mine_download, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDownLoadBean item) {
        RCImageView iv_mine_downLoad = helper.getView(R.id.iv_mine_downLoad);
        GlideUtils.show(mContext, iv_mine_downLoad, item.download_cover);

        // The original price is drawn struck through; setFlags replaces any other paint flags with
        // only strike-through and anti-aliasing.
        TextView tv_before_price = helper.getView(R.id.tv_mine_downLoad_before_price);
        tv_before_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // addOnClickListener registers the manage button so its taps reach the adapter's
        // item-child click listener along with the row position; no listener is set here.
        helper.setText(R.id.tv_mine_downLoad_title, item.download_title)
                .setText(R.id.tv_mine_downLoad_hour, item.download_class_hour)
                .setText(R.id.tv_mine_downLoad_browse, item.download_browse)
                .setText(R.id.tv_mine_downLoad_now_price, item.download_price)
                .setText(R.id.tv_mine_downLoad_before_price, item.download_before_price)
                .setText(R.id.tv_mine_downLoad_total, item.download_total)
                .setText(R.id.tv_mine_downLoad_already, item.download_already)
                .addOnClickListener(R.id.tv_mine_downLoad_manage);
    }
}
