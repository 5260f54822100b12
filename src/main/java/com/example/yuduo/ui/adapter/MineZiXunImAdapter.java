/*
 * Shows a list of image URLs as thumbnails, each loaded through GlideUtils; tapping one opens
 * BigPhotoAct with that URL under the extra "manag_picture_title". The list starts unset and comes
 * from setData, which swaps the reference and redraws every row, so until then getItemCount
 * reports zero and no row binds.
 */
package com.example.yuduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.yuduo.R;
import com.example.yuduo.ui.activity.BigPhotoAct;
import com.example.yuduo.utils.GlideUtils;

import java.util.List;

public class MineZiXunImAdapter extends RecyclerView.Adapter<MineZiXunImAdapter.ViewHolder> {

    private Context mContext;
    private List<String> manag_picture;

    public MineZiXunImAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root view of the item layout gets no layout params
        // from the RecyclerView.
        return new ViewHolder(View.inflate(mContext, R.layout.item_mine_zixun_im,null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The listener reads the list when the click happens, not at bind time, so it uses
        // whichever list setData last supplied.
        final int position = i;

        GlideUtils.show(mContext,holder.iv_hot_content,manag_picture.get(i));

        holder.iv_hot_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BigPhotoAct.class);
                intent.putExtra("manag_picture_title",manag_picture.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        if(manag_picture!=null && manag_picture.size()>0){
            return manag_picture.size();
        }else{
            return 0;
        }
    }

    public void setData(List<String> manag_picture_list){
        // The caller's list is kept by reference; later changes to it show only after another
        // notify call.
        this.manag_picture = manag_picture_list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView iv_hot_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_hot_content = itemView.findViewById(R.id.iv_hot_content);
        }
    }
}
