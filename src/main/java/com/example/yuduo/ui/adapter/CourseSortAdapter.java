/*
 * Shows each sort option string as the text of tv_state in an item_course_sort row. The list holds
 * plain strings, so no other field or state is involved.
 */
package com.example.yuduo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.R;

import java.util.List;

//课程排序
public class CourseSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseSortAdapter(List<String> data) {
        super(R.layout.item_course_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_state, item);
    }
}
