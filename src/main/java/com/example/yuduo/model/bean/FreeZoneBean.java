/*
 * Groups four lists, reusing HomeYuDuoBean, HomeNewCourseBean, HomeHotColumnBean and LiveListBean
 * as element types.
 */
package com.example.yuduo.model.bean;

import java.util.List;

public class FreeZoneBean {

    public List<HomeYuDuoBean> free_article;
    public List<HomeNewCourseBean> free_course;
    public List<HomeHotColumnBean> free_gement;
    public List<LiveListBean> free_live;
}
