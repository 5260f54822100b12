package com.example.yuduo.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item offsets in px: {@code space} to the right of and below every item, plus {@code left} and
 * {@code top} before it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space, left, top;

    public SpacesItemDecoration(int space, int left, int top) {
        this.space = space;
        this.left = left;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, space, space);
    }
}
