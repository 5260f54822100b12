/*
 * Drives a picker grid of chosen media plus a trailing add tile that shows the add_image drawable
 * with view type 0. Image rows show the compressed path when one is present, and otherwise the
 * original path. Clicks on the picture and on the clear button go through the base adapter's child
 * click listener. Rows read imgList by position rather than using the item passed in.
 */
package com.example.yuduo.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PlusImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private List<LocalMedia> imgList;
    private int maxNum;
    /**
     * Replaces the list that the count, type and bind code read, then redraws every row.
     */
    public void setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    public PlusImageAdapter(List<LocalMedia> data, int maxNum) {
        super(R.layout.item_plus_image, data);
        this.imgList = data;
        this.maxNum = maxNum;
    }


    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView msgPic = helper.getView(R.id.img_pic);
        RelativeLayout rootView = helper.getView(R.id.rl_root);
        ImageView iv_clear = helper.getView(R.id.iv_clear);
        helper.addOnClickListener(R.id.img_pic).addOnClickListener(R.id.iv_clear);
        // Example: with 2 images and maxNum 9, getItemCount gives 3, and position 2 equals
        // imgList.size(), so that row becomes the add tile.
        int position = helper.getLayoutPosition();
        if (getItemViewType(position) == 0) {
            msgPic.setImageResource(R.drawable.add_image);
        } else {
            item = imgList.get(position);

            if (!TextUtils.isEmpty(item.getCompressPath())) {
                GlideUtils.show(mContext, msgPic, item.getCompressPath());
            } else {
                GlideUtils.show(mContext, msgPic, item.getPath());
            }
            if (imgList.size() > 0) {
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                iv_clear.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last image is type 0.
        return position == imgList.size() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // At maxNum images the add tile is dropped, so 9 of 9 gives 9 rows and 8 of 9 gives 9
        // rows.
        return imgList.size() < maxNum ? imgList.size() + 1 : imgList.size();
    }


}
