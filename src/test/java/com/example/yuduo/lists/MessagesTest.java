/*
 * Checks the message centre. A system message is marked read when it is opened, and its body is
 * loaded into a WebView. Personal messages open the screen their link names. The tests keep the
 * stored message rows and assert their read state after each tap.
 */
package com.example.yuduo.lists;

import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.MessDetailsAct;
import com.example.yuduo.ui.activity.MessageAct;
import com.example.yuduo.ui.activity.MineZiXunDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends Screens {

    @Test
    public void systemMessageIsMarkedReadAndShown() {
        JSONObject msg = Backend.server().store().find("system_messages", "msg_id", 2);
        MessageAct act = open(home(true).findViewById(R.id.tv_msg), MessageAct.class);
        see(root(act), "六月会员福利");
        tap(root(act), "六月会员福利");
        MessDetailsAct detail = follow(MessDetailsAct.class);
        // Opening the detail records user u1 in the message's read_by array.
        assertTrue(msg.getJSONArray("read_by").contains("u1"));
        see(root(detail), "2024-06-01 09:00:00");
        assertTrue(texts(root(detail)).contains("六月会员福利"));
        WebView body = detail.findViewById(R.id.wv_mess_cotent);
        // The body is loaded with loadDataWithBaseURL, so its text is read from the last data
        // given to the WebView.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("本月开通会员首月仅需9.9元"));
    }

    @Test
    public void personalMessagesOpenWhatTheirLinkNames() {
        JSONObject course = Backend.server().store().find("user_messages", "msg_id", 1);
        JSONObject consult = Backend.server().store().find("user_messages", "msg_id", 2);
        // The course message is set to status 2 first; after its tap, both personal messages must
        // read status 1.
        course.put("status", 2);
        MessageAct act = open(home(true).findViewById(R.id.tv_msg), MessageAct.class);
        View root = root(act);
        // rb_mine switches the list to personal messages.
        click(act.findViewById(R.id.rb_mine));
        see(root, "您的咨询有了新回复");
        tap(root, "您的咨询有了新回复");
        // The consultation link opens MineZiXunDetailAct with manag_id "1".
        assertEquals("1", started(MineZiXunDetailAct.class).getStringExtra("manag_id"));
        assertEquals(1, consult.getIntValue("status"));
        tap(root, "您收藏的《0-3岁宝宝语言启蒙》更新了第三节");
        assertEquals("1", started(CourseDetailAct.class).getStringExtra("column_id"));
        assertEquals(1, course.getIntValue("status"));
    }
}
