/*
 * One comment thread with its title and status flags, plus a list of UserCommentLists entries that
 * hold each comment's text, author and reply.
 */
package com.example.yuduo.model.bean;

import java.util.ArrayList;

public class MineCommentBean {

    public int user_id;
    public int is_reply;
    public int id;
    public int status;
    public String comment_title;
    public int type;
    public ArrayList<UserCommentLists> user_comment_lists;

    /**
     * An inner class rather than a static one, so each instance needs an enclosing MineCommentBean
     * in order to be created.
     */
    public class UserCommentLists {

        public int id;
        public int thumbs_up;
        public int user_id;
        public int comment_id;
        public int status;
        public String service_reply;
        public String nikname;
        public String manipulate;
        public String portrait;
        public String comments;
        public String reply_time;
        public String comments_time;
    }
}
