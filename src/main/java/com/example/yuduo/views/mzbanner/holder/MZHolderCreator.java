package com.example.yuduo.views.mzbanner.holder;

/**
 * Gives a new view holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
