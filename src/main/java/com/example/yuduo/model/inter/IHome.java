/*
 * Home content, message, live, column, comment, playback-detail, version, baby-info, advert and
 * thumbs-up operations. Every parameter is a String and each call returns a HomeImpl.
 */
package com.example.yuduo.model.inter;

import com.example.yuduo.model.impl.HomeImpl;

public interface IHome {
    HomeImpl homeBannerList(String type, String urlType);
    HomeImpl homeHotCourseList();
    HomeImpl homeNewCourseList();
    HomeImpl homeHotColumnList();
    HomeImpl homeHotConsultList();
    HomeImpl homeHotConsultListMore();
    HomeImpl homeFreeCourseList();
    HomeImpl freeZoneList();
    HomeImpl homeYuDuoList();
    HomeImpl articleMore();
    /**
     * systemsMsg takes a uid, the next two calls take a uniqueToken instead, and the user message
     * calls take both uid and token.
     */
    HomeImpl systemsMsg(String uid);
    HomeImpl unreadMessageNumber(String uniqueToken);
    HomeImpl systemsMsgDetails(String msgId, String uniqueToken);
    HomeImpl userMsgLists(String uid, String token);
    HomeImpl userMsgDetails(String uid, String token, String msgId);
    HomeImpl hotLiveList();
    HomeImpl liveListsDetails(String liveId);
    HomeImpl columnTitleList(String pid);
    HomeImpl columnList(String categoryId, String screen);
    HomeImpl columnDetail(String uid, String gementId);
    HomeImpl articleDetails(String uid, String articleId);
    HomeImpl liveLists();
    HomeImpl addComment(String uid, String type, String title, String contentId, String reply);
    HomeImpl allComment(String uid, String type, String contentId);
    /**
     * videoDetail, columnVideoDetail, audioDetail and zAudioDetail share the (cid, hourId)
     * signature, while the list calls take only a courseId.
     */
    HomeImpl videoDetail(String cid, String hourId);
    HomeImpl columnVideoDetail(String cid, String hourId);
    HomeImpl videoList(String courseId);
    HomeImpl audioDetail(String cid, String hourId);
    HomeImpl zAudioDetail(String cid, String hourId);
    HomeImpl audioList(String courseId);
    HomeImpl updateVer();
    /**
     * Both baby-info uploads share the first five arguments and differ only in the last: babyinfo
     * here, data in upBabyInfoUp.
     */
    HomeImpl upBabyInfoDown(String uid, String activityId, String babyName, String babyPhone, String babyRemarks, String babyinfo);
    HomeImpl upBabyInfoUp(String uid, String activityId, String babyName, String babyPhone, String babyRemarks, String data);
    HomeImpl advertLists();
    HomeImpl consultInfo();
    /**
     * The article thumbs-up pair takes uid, token and articleId, while the comment pair below
     * takes only uid and comId, with no token.
     */
    HomeImpl thumbsUpOk(String uid, String token, String articleId);
    HomeImpl thumbsUpNo(String uid, String token, String articleId);
    HomeImpl giveThumbsUp(String uid, String comId);
    HomeImpl cancelGiveThumbsUp(String uid, String comId);
    HomeImpl indexUpads();
    HomeImpl startupAdvert();
}
