/*
 * Search, search-history and activity operations, each returning a FindImpl. only_value goes to
 * the search, history and delete-all calls, while deleteNoAllKeys takes a single search_id
 * instead.
 */
package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.FindImpl;

public interface IFind {
    FindImpl searchLists(String keys, String only_value);
    FindImpl hotSearchLists();
    FindImpl historySearchLists(String only_value);
    FindImpl deleteAllKeys(String only_value);
    FindImpl deleteNoAllKeys(String search_id);
    FindImpl activityLists(String category_id, String activity_start_date, String activity_end_date);
    FindImpl activityDetails(String user_id, String activity_id);
    FindImpl userActivityUploaData(String user_id, String token, String upload_picture, String upload_content, String activity_id);
    FindImpl activityListsAll(String category_id, String activity_start_date, String activity_end_date);
}
