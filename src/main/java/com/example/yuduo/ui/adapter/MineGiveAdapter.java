/*
 * Lists gifted items; each row shows a coloured type tag, title and gift time, and for giveType 1
 * a give button that opens a share dialog for that item. The item's type, 1 to 6, drives both the
 * tag and the content code passed to the dialog. giveType 2 hides the button. The dialog is built
 * on the first tap and reused by all rows of this adapter.
 */
package com.example.yuduo.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;
import com.example.yuduo.model.bean.MineGiveBean;
import com.example.yuduo.ui.dialog.ShareDialog;

import java.util.List;

public class MineGiveAdapter extends BaseQuickAdapter<MineGiveBean, BaseViewHolder> {

    /**
     * Set once in the constructor: 1 wires the give button, 2 hides it, other values do neither.
     */
    private int giveType;
    /**
     * Built lazily on the first button tap and shared by every row, so each tap reconfigures it
     * before showing.
     */
    private ShareDialog shareDialog;

    public MineGiveAdapter(List<MineGiveBean> data, int giveType) {
        super(R.layout.item_mine_give, data);
        this.giveType = giveType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineGiveBean item) {

        switch (giveType) {
            case 1:
                // A new listener is attached on every bind, replacing the one left by the row's
                // previous item, and it captures this row's item.
                helper.getView(R.id.tv_give).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on items whose type is outside 1 to 6 match no branch and do
                        // nothing.
                        if (item.type == 1) {
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(mContext);
                            }
                            // Each branch sets the live type before configuring, since the shared
                            // dialog may still hold "2" from an earlier type 5 tap.
                            shareDialog.setShareLiveType("");
                            // The name goes in as both the first and the second argument, and the
                            // course id as text, followed by a content code. Types 1 to 5 pass
                            // their own number; the other constants and the order id are the same
                            // in every branch.
                            shareDialog.setNoGiveUrlShare(item.name + "", item.name + "", item.course_id + "", "1", "", "3", "3", item.order_id);
                            shareDialog.showDialog();
                        } else if (item.type == 2) {
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(mContext);
                            }
                            shareDialog.setShareLiveType("");
                            shareDialog.setNoGiveUrlShare(item.name + "", item.name + "", item.course_id + "", "2", "", "3", "3", item.order_id);
                            shareDialog.showDialog();

                        } else if (item.type == 3) {
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(mContext);
                            }
                            shareDialog.setShareLiveType("");
                            shareDialog.setNoGiveUrlShare(item.name + "", item.name + "", item.course_id + "", "3", "", "3", "3", item.order_id);
                            shareDialog.showDialog();
                        } else if (item.type == 4) {
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(mContext);
                            }
                            shareDialog.setShareLiveType("");
                            shareDialog.setNoGiveUrlShare(item.name + "", item.name + "", item.course_id + "", "4", "", "3", "3", item.order_id);
                            shareDialog.showDialog();
                        } else if (item.type == 5) {
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(mContext);
                            }
                            // Only type 5 passes "2" to setShareLiveType. Every other type passes an
                            // empty string.
                            shareDialog.setShareLiveType("2");
                            shareDialog.setNoGiveUrlShare(item.name + "", item.name + "", item.course_id + "", "5", "", "3", "3", item.order_id);
                            shareDialog.showDialog();
                        } else if (item.type == 6) {
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(mContext);
                            }
                            shareDialog.setShareLiveType("");
                            // Type 6 sends code "1", the same code type 1 sends.
                            shareDialog.setNoGiveUrlShare(item.name + "", item.name + "", item.course_id + "", "1", "", "3", "3", item.order_id);
                            shareDialog.showDialog();
                        }
                    }
                });
                break;
            case 2:
                // Only hides the button; no click listener is attached in this mode.
                helper.getView(R.id.tv_give).setVisibility(View.GONE);
                break;
        }
        TextView tv_mine_give_type = helper.itemView.findViewById(R.id.tv_mine_give_type);
        // Maps types 1 to 6 onto a string resource and a matching background shape. For any other
        // type the tag keeps whatever text and background the view already had.
        switch (item.type) {
            case 1:
                tv_mine_give_type.setText(R.string.course);
                tv_mine_give_type.setBackgroundResource(R.drawable.shape_mine_give_course);
                break;
            case 2:
                tv_mine_give_type.setText(R.string.column);
                tv_mine_give_type.setBackgroundResource(R.drawable.shape_mine_give_zhuan_lan);
                break;
            case 3:
                tv_mine_give_type.setText(R.string.article);
                tv_mine_give_type.setBackgroundResource(R.drawable.shape_mine_give_article);
                break;
            case 4:
                tv_mine_give_type.setText(R.string.activity);
                tv_mine_give_type.setBackgroundResource(R.drawable.shape_mine_give_activity);
                break;
            case 5:
                tv_mine_give_type.setText(R.string.live);
                tv_mine_give_type.setBackgroundResource(R.drawable.shape_mine_give_live);
                break;
            case 6:
                tv_mine_give_type.setText(R.string.vip);
                tv_mine_give_type.setBackgroundResource(R.drawable.shape_mine_give_vip);
                break;
        }
        helper.setText(R.id.tv_give_title, item.name)
                .setText(R.id.tv_give_time, item.give_time);
    }
}
