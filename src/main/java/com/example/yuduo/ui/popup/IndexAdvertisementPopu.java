/*
 * Shows a full-screen advertisement popup over a tinted background, with the picture loaded
 * through GlideUtils. The static field holds the latest popup so dismiss() and the click handlers
 * can close it. Tapping the close icon only dismisses. Tapping the advertisement area also opens a
 * detail screen chosen by the bean's type, passing course_id as a string extra.
 */
package com.example.yuduo.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yuduo.R;
import com.example.yuduo.model.bean.IndexAdvertisementBean;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ColumnDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.LiveDetailAct;
import com.example.yuduo.utils.GlideUtils;

public class IndexAdvertisementPopu {

    /**
     * Holds only the most recently shown popup. dismiss() and the click handlers act on this one.
     */
    private static PopupWindow popupWindow;

    /**
     * layout is only the anchor passed to showAtLocation, centred with no offset; the popup itself
     * is sized MATCH_PARENT both ways.
     */
    public static void indePopu(final Context mContext, final IndexAdvertisementBean indexAdvertisementBean, LinearLayout layout) {

        View contentView = View.inflate(mContext, R.layout.act_index_advertisement, null);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        ImageView iv_img = contentView.findViewById(R.id.iv_img);
        RelativeLayout rl = contentView.findViewById(R.id.rl);
        TextView tv = contentView.findViewById(R.id.tv);
        GlideUtils.show(mContext, iv_img, indexAdvertisementBean.picture);

        // The local copy lets the dismiss listener check identity, so closing an older popup does
        // not clear the field while it points at a newer one.
        final PopupWindow popup = popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置填充背景
        Drawable dw = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow == popup) {
                    popupWindow = null;
                }
            }
        });
        popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = null;
                // Maps the type to a screen: 1 course, 2 column, 3 article, 4 activity, 5 live.
                // Types 1 and 2 both send the id under "column_id". For example, type 3 with
                // course_id 42 opens ArticleDetailAct with article_id "42". Any other type leaves
                // intent null.
                switch (indexAdvertisementBean.type) {
                    case 1://课程
                        intent = new Intent(mContext, CourseDetailAct.class);
                        intent.putExtra("column_id", "" + indexAdvertisementBean.course_id);
                        break;
                    case 2://专栏
                        intent = new Intent(mContext, ColumnDetailAct.class);
                        intent.putExtra("column_id", "" + indexAdvertisementBean.course_id);
                        break;
                    case 3://文章
                        intent = new Intent(mContext, ArticleDetailAct.class);
                        intent.putExtra("article_id", "" + indexAdvertisementBean.course_id);
                        break;
                    case 4://活动
                        intent = new Intent(mContext, ActivityDetailAct.class);
                        intent.putExtra("activity_id", "" + indexAdvertisementBean.course_id);
                        break;
                    case 5://直播
                        intent = new Intent(mContext, LiveDetailAct.class);
                        intent.putExtra("ids", "" + indexAdvertisementBean.course_id);
                        break;
                }
                // The popup closes even when no screen matches, and it closes before the new
                // activity starts.
                dismiss();
                if (intent != null) {
                    mContext.startActivity(intent);
                }
            }
        });

    }


    /**
     * Does nothing when no popup is held, for example after the dismiss listener has cleared the
     * field.
     */
    public static void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


}
