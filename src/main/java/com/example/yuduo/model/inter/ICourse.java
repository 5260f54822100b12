/*
 * Course, column, live and activity queries. Every parameter is a String, ids included, and each
 * call returns a CourseImpl instead of the data itself.
 */
package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.CourseImpl;

public interface ICourse {
    CourseImpl courseList(String category_id, String screen);
    CourseImpl courseDetail(String user_id, String course_id);
    CourseImpl recCourseList();
    CourseImpl recColumnList();
    CourseImpl recLiveList();
    CourseImpl liveListsRecommend(String live_id);
    CourseImpl activityDetails(String user_id, String token, String activity_id);
    CourseImpl liveDetails(String live_id);
}
