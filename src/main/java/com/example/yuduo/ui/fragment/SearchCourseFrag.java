/*
 * Course tab of the search results. It gives SearchResultFrag a course adapter, takes the course
 * list out of each SearchBean and turns a tapped row into an Intent for CourseDetailAct.
 */
package com.example.yuduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.yuduo.model.bean.SearchBean;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.adapter.SearchCourseAdapter;

import java.util.List;

/**
 * Shows the course results of a search.
 */
public class SearchCourseFrag extends SearchResultFrag<SearchBean.CourseBean> {

    public static SearchCourseFrag newInstance(Bundle bundle) {
        SearchCourseFrag fragment = new SearchCourseFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SearchBean.CourseBean, BaseViewHolder> createAdapter() {
        // Starts with no rows; SearchResultFrag.myEvent fills it through setNewData.
        return new SearchCourseAdapter(null);
    }

    @Override
    protected List<SearchBean.CourseBean> results(SearchBean searchBean) {
        // Null or empty makes the base class hide the list and show the empty image.
        return searchBean.course;
    }

    @Override
    protected Intent detail(SearchBean.CourseBean item) {
        // course_id goes under the column_id key, as in the other course lists.
        return new Intent(mContext, CourseDetailAct.class).putExtra("column_id", item.course_id);
    }
}
