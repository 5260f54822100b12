/*
 * Checks the article detail screen reached from ArticleMoreAct: full HTML for a bought article,
 * versus an overlay and buy bar for an unbought one, plus likes on the article and on a comment,
 * each requiring login. article() taps the list row with the given title and opens the started
 * ArticleDetailAct. It then waits until the title and the comment count are filled. html() reports
 * what the WebView was last given, which is how bought and locked articles are told apart.
 */
package com.example.yuduo.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.ArticleMoreAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.example.yuduo.detail.Screens.asksToLogIn;
import static com.example.yuduo.detail.Screens.click;
import static com.example.yuduo.detail.Screens.open;
import static com.example.yuduo.detail.Screens.row;
import static com.example.yuduo.detail.Screens.tapRow;
import static com.example.yuduo.detail.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ArticleDetailTest {

    private static ArticleDetailAct article(String title) {
        ArticleDetailAct act = open(ArticleDetailAct.class, tapRow(ArticleMoreAct.class, title));
        // The wait covers both the title and tv_evaluate_num, because callers read the comment
        // count and comment rows right away.
        Backend.await(() -> text(act, R.id.tv_article_title).equals(title) && text(act, R.id.tv_evaluate_num).length() > 0);
        return act;
    }

    /**
     * Returns the data last passed to loadDataWithBaseURL, or null when the WebView never received
     * any.
     */
    private static String html(ArticleDetailAct act) {
        return shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void boughtArticleShowsAllOfItAndAnUnboughtOneTheOverlayAndBuyBar() {
        Backend.server();
        Backend.logIn();
        ArticleDetailAct bought = article("宝宝夜醒频繁的五个原因");
        assertTrue(html(bought).contains("下面逐一说明应对方法"));
        assertEquals(View.GONE, bought.findViewById(R.id.iv_look_).getVisibility());
        assertEquals("已购买", text(bought, R.id.tv_buy));
        assertTrue(row(bought.getWindow().getDecorView(), "很实用，照着调整后好多了。") != null);

        ArticleDetailAct locked = article("二胎家庭的相处之道");
        // The unbought article loads no HTML. It shows the iv_look_ overlay and the rl_buy bar, a
        // price of ¥6, and a zero comment count written as （0）.
        assertNull(html(locked));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_look_).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.rl_buy).getVisibility());
        assertEquals("¥6", text(locked, R.id.tv_bottom_price));
        assertEquals("（0）", text(locked, R.id.tv_evaluate_num));
    }

    @Test
    public void likesOnTheArticleAndOnACommentCountFromTheStandInAndNeedLogin() {
        Backend.server();
        ArticleDetailAct guest = article("宝宝夜醒频繁的五个原因");
        // Without logIn, tapping the like count must ask the guest to log in.
        assertTrue(asksToLogIn(guest.findViewById(R.id.tv_zan_count)));

        Backend.logIn();
        ArticleDetailAct act = article("宝宝夜醒频繁的五个原因");
        // The like count toggles: one tap adds one on screen and in the store's article 31 row,
        // and a second tap brings the shown count back.
        int likes = Integer.parseInt(text(act, R.id.tv_zan_count));
        click(act.findViewById(R.id.tv_zan_count));
        Backend.await(() -> text(act, R.id.tv_zan_count).equals("" + (likes + 1)));
        assertEquals(likes + 1, Backend.server().store().find("articles", "id", 31).getIntValue("thumbs_up"));
        click(act.findViewById(R.id.tv_zan_count));
        Backend.await(() -> text(act, R.id.tv_zan_count).equals("" + likes));

        View comment = row(act.getWindow().getDecorView(), "很实用");
        // The comment's likes are read from the store row with comment_lists_id 1 before the tap.
        // After the 点赞成功 toast, the row is found again by its text and must show that count plus
        // one.
        int thumbs = Backend.server().store().find("comments", "comment_lists_id", 1).getIntValue("thumbs_up");
        comment.findViewById(R.id.tv_thump).performClick();
        Backend.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> ((TextView) row(act.getWindow().getDecorView(), "很实用").findViewById(R.id.tv_thump))
                .getText().toString().equals("" + (thumbs + 1)));
    }
}
