/*
 * Exercises the search screen: an empty search is refused, a search runs from the keyboard action,
 * from a hot tag and from a history row, and history is deleted one row at a time and then all at
 * once. Each search starts from a SearchAct opened from home. The server's kept history is read
 * back through history, which counts the stored rows whose keys match exactly.
 */
package com.example.yuduo.lists;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ArticleDetailAct;
import com.example.yuduo.ui.activity.CourseDetailAct;
import com.example.yuduo.ui.activity.SearchAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends Screens {

    /**
     * Returns the number of stored history rows with exactly these keys; 0 means none.
     */
    private static int history(String keys) {
        return Backend.server().store().where("search_history", h -> keys.equals(h.getString("keys"))).size();
    }

    @Test
    public void searchShowsTheFirstTabWithResults() {
        SearchAct act = open(home(true).findViewById(R.id.rl_search), SearchAct.class);
        View root = root(act);
        see(root, "语言启蒙");
        // Before any search, only hot tags and history show, and the result tabs stay hidden.
        assertFalse(act.findViewById(R.id.tabLayout).isShown());
        click(act.findViewById(R.id.tv_search));
        toasted("搜索内容不能为空");
        EditText box = act.findViewById(R.id.et_search);
        box.setText("二胎");
        // The keyboard's search action is expected to search just as the button does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        see(root, "二胎家庭的相处之道");
        // The pager must land on the first tab with results, which is index 3 for this keyword.
        assertEquals(3, ((ViewPager) act.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(act.findViewById(R.id.tabLayout).isShown());
        // Once results show, the history list is hidden.
        assertFalse(act.findViewById(R.id.recyclerView).isShown());
        tap(root, "二胎家庭的相处之道");
        assertEquals("33", started(ArticleDetailAct.class).getStringExtra("article_id"));
    }

    @Test
    public void hotTagAndHistoryRowSearch() {
        SearchAct act = open(home(true).findViewById(R.id.rl_search), SearchAct.class);
        View root = root(act);
        see(root, "辅食");
        tap(root, "辅食");
        see(root, "科学喂养二十讲");
        assertEquals(0, ((ViewPager) act.findViewById(R.id.viewPager)).getCurrentItem());
        // Tapping a hot tag stores its keyword in history.
        assertTrue(history("辅食") > 0);

        SearchAct again = open(home(true).findViewById(R.id.rl_search), SearchAct.class);
        View root2 = root(again);
        View list = again.findViewById(R.id.recyclerView);
        // A fresh search screen lists the keyword as a history row, and tapping it searches again.
        see(list, "辅食");
        tap(list, "辅食");
        see(root2, "科学喂养二十讲");
        tap(root2, "科学喂养二十讲");
        assertEquals("2", started(CourseDetailAct.class).getStringExtra("column_id"));
    }

    @Test
    public void deleteOneHistoryRowThenClearAll() {
        SearchAct first = open(home(true).findViewById(R.id.rl_search), SearchAct.class);
        EditText box = first.findViewById(R.id.et_search);
        box.setText("夜醒");
        click(first.findViewById(R.id.tv_search));
        see(root(first), "宝宝夜醒频繁的五个原因");
        box.setText("共读");
        click(first.findViewById(R.id.tv_search));
        see(root(first), "亲子共读的方法");

        SearchAct act = open(home(true).findViewById(R.id.rl_search), SearchAct.class);
        View list = act.findViewById(R.id.recyclerView);
        see(list, "夜醒");
        // findViewById returns the first tv_his in the list; its text is read so the check holds
        // whichever keyword is on top.
        View row = list.findViewById(R.id.tv_his);
        String top = ((android.widget.TextView) row).getText().toString();
        // The delete icon is found in the same parent as that row's text.
        click(((View) row.getParent()).findViewById(R.id.iv_his));
        toasted("删除成功");
        assertEquals(0, history(top));
        // Deleting one row leaves the other keyword stored.
        assertTrue(history("夜醒") + history("共读") > 0);

        click(act.findViewById(R.id.tv_delall_sourch));
        // Clearing all asks for confirmation in a dialog, and the test taps 确定.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.await(() -> history("夜醒") + history("共读") == 0);
        // After the clear, the history list shows no text.
        Backend.await(() -> texts(list).isEmpty());
    }
}
