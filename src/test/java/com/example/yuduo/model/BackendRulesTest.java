/*
 * Calls the app's model classes the way its screens do, but hands each request an Answer that
 * records which callback fired and with what. The server-side effect of each call is then checked
 * by reading the backend's Store directly, and some tests first edit the Store so that a rerun
 * starts from the same state. Login, registration with an SMS code, parsing of a raw list,
 * collecting and uncollecting, reading back a comment, creating an unpaid order and serving back
 * an OSS upload are each covered. Data that a test adds is made unique with a random number or
 * System.nanoTime so it can be found again, and removed where other tests would see it.
 */
package com.example.yuduo.model;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.model.bean.CommentBean;
import com.example.yuduo.model.bean.LoginBean;
import com.example.yuduo.model.bean.MineOrderBean;
import com.example.yuduo.model.bean.OrderBean;
import com.example.yuduo.model.bean.TitleCategoryBean;
import com.example.yuduo.model.http.FastJsonUtils;
import com.example.yuduo.model.http.OnCallBack;
import com.example.yuduo.model.impl.HomeImpl;
import com.example.yuduo.model.impl.LoginImpl;
import com.example.yuduo.model.impl.MineImpl;
import com.example.yuduo.oss.OssHelper;
import com.example.yuduo.ui.activity.RegisterAct;
import com.example.yuduo.utils.SPUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, through the app's own *Impl classes and OnCallBack, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    /** What reached the OnCallBack: data on code "1" (or the raw body), else code and msg. */
    static final class Answer extends OnCallBack {
        /**
         * Volatile because the callbacks can run on a thread other than the test thread that polls
         * this flag; since done is written after the other fields, a reader that sees it true also
         * sees data, code and msg.
         */
        volatile boolean done;
        /**
         * Which field is set tells which callback fired: only data on success, code and msg on a
         * refusal, and msg alone on an error.
         */
        String data, code, msg;

        @Override
        public void _onSuccess(String result) {
            data = result;
            done = true;
        }

        @Override
        public void _onSuccessOther(String code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        @Override
        public void _onError(Throwable ex) {
            // An exception is kept only as its string form, and code stays null, so a check on
            // code alone does not tell an error from a success.
            msg = String.valueOf(ex);
            done = true;
        }

        /**
         * Returns this, so a test can wait and read a field in one expression.
         */
        Answer await() {
            Backend.await(() -> done);
            return this;
        }
    }

    private Store store;

    @Before
    public void setUp() {
        // The test reads and edits the same Store object the server answers from, so its
        // assertions see server state directly and its edits change what later requests return.
        store = Backend.server().store();
        Robolectric.buildActivity(RegisterAct.class).setup(); // the Impls close its loading dialog on a refusal
    }

    @Test
    public void loginChecksThePasswordAndRefusalsReachOnSuccessOther() {
        Answer right = new Answer();
        // Logs in as the seeded user with id 1; the password is the one that user is expected to
        // have.
        new LoginImpl().login("13800000000", "123456").setOnCallBack(right);
        LoginBean bean = FastJsonUtils.getResult(right.await().data, LoginBean.class);
        assertEquals("1", bean.getUser_id());
        // The token issued at login must map back to user 1 in the Store, not just be present in
        // the reply.
        assertEquals(1, store.userByToken(bean.getToken()).getIntValue("user_id"));

        Answer wrong = new Answer();
        new LoginImpl().login("13800000000", "654321").setOnCallBack(wrong);
        wrong.await();
        // A refusal comes through _onSuccessOther rather than _onError, and _onSuccess never runs,
        // so data stays null while code and msg carry the refusal.
        assertEquals(null, wrong.data);
        assertEquals("0", wrong.code);
        assertEquals("密码错误", wrong.msg);
    }

    @Test
    public void registerNeedsTheIssuedCode() {
        // %08d pads the random number to eight digits, for example 4211 becomes 00004211, giving
        // an 11-digit number that starts with 137; a fresh number each run keeps registration from
        // hitting an existing account.
        String phone = "137" + String.format("%08d", (int) (Math.random() * 1e8));
        Answer sent = new Answer();
        new LoginImpl().sendYzm(phone, "R").setOnCallBack(sent);
        // The SMS call succeeds when its body carries code "OK", a different success marker from
        // the "1" the other calls use.
        assertEquals("OK", JSONObject.parseObject(sent.await().data).getString("code"));
        // The issued code is taken from the Store, since no real SMS is sent.
        String code = store.smsCode(phone);

        Answer wrong = new Answer();
        // Appending a digit makes the code wrong; the check that follows also makes sure a refused
        // registration leaves no user behind.
        new LoginImpl().register(phone, "abc123", code + "0").setOnCallBack(wrong);
        assertEquals("验证码错误", wrong.await().msg);
        assertEquals(null, store.userByMobile(phone));

        Answer right = new Answer();
        new LoginImpl().register(phone, "abc123", code).setOnCallBack(right);
        LoginBean bean = FastJsonUtils.getResult(right.await().data, LoginBean.class);
        assertEquals(store.userByMobile(phone).getString("user_id"), bean.getUser_id());
        assertNotNull(store.userByToken(bean.getToken()));
    }

    @Test
    public void rawListReachesGetResultList() {
        Answer a = new Answer();
        // This call answers with a bare JSON array rather than a wrapped object, and getResultList
        // is expected to parse it as it is.
        new HomeImpl().columnTitleList("1").setOnCallBack(a);
        List<TitleCategoryBean> list = FastJsonUtils.getResultList(a.await().data, TitleCategoryBean.class);
        List<String> titles = list.stream().map(c -> c.title).collect(Collectors.toList());
        // The titles must come back in the same order as the Store's categories whose pid is 1,
        // not just as the same set.
        assertEquals(store.where("categories", c -> c.getIntValue("pid") == 1).stream()
                .map(c -> c.getString("title")).collect(Collectors.toList()), titles);
    }

    @Test
    public void collectThenUncollect() {
        Backend.logIn();
        JSONObject me = store.user(1);
        // Removes any collection of item 23 with type 2 left by an earlier run, so the add below
        // starts from uncollected and a refusal for a duplicate cannot occur.
        store.list("collections").removeIf(c -> c.getIntValue("user_id") == 1 && c.getIntValue("type") == 2
                && c.getIntValue("collection_id") == 23);
        Answer add = new Answer();
        new MineImpl().mineAddCollection("1", "2", "23").setOnCallBack(add);
        // A null code means no refusal reached the callback; as noted on _onError, an error would
        // also leave it null.
        assertEquals(null, add.await().code);
        assertTrue(store.collected(me, 2, 23));

        Answer cancel = new Answer();
        new MineImpl().mineCancelCollection("1", "2", "23").setOnCallBack(cancel);
        assertEquals(null, cancel.await().code);
        assertFalse(store.collected(me, 2, 23));
    }

    @Test
    public void commentIsReadBack() {
        Backend.logIn();
        // nanoTime makes the text unique, so the read-back can pick out this comment and the
        // cleanup removes only it.
        String text = "讲得很清楚 " + System.nanoTime();
        Answer add = new Answer();
        new HomeImpl().addComment("1", "3", "", "33", text).setOnCallBack(add);
        // The try starts right after the comment is sent, so the finally removes it even when an
        // assertion fails.
        try {
            assertEquals(null, add.await().code);

            Answer all = new Answer();
            new HomeImpl().allComment("1", "3", "33").setOnCallBack(all);
            // orElse(null) means a comment that did not come back shows up as a
            // NullPointerException on the next line.
            CommentBean mine = FastJsonUtils.getResultList(all.await().data, CommentBean.class).stream()
                    .filter(c -> text.equals(c.comments)).findFirst().orElse(null);
            assertEquals(store.user(1).getString("nikname"), mine.nikname);
            assertEquals(Integer.valueOf(2), mine.is_support);
        } finally {
            // Article 33 is shown elsewhere with its seeded comment count.
            store.list("comments").removeIf(c -> text.equals(c.getString("comments")));
        }
    }

    @Test
    public void orderIsCreatedUnpaid() {
        Backend.logIn();
        JSONObject me = store.user(1);
        // Each pair is a goods type and an item id, as passed to createOrder and store.owns.
        String[][] goods = {{"1", "3"}, {"2", "23"}, {"3", "33"}};
        // Picks the first item user 1 does not own yet; if all three are owned, get() throws
        // NoSuchElementException and the test fails before any order is made.
        String[] item = Arrays.stream(goods).filter(g -> !store.owns(me, Integer.parseInt(g[0]), g[1]))
                .findFirst().get();
        Answer made = new Answer();
        new MineImpl().createOrder("1", SPUtils.getLoginToken(), item[0], item[1], "1").setOnCallBack(made);
        String orderId = FastJsonUtils.getResult(made.await().data, OrderBean.class).order_id;
        // The new order must be stored with pay_status 2, and ownership must stay unchanged, since
        // nothing has been paid.
        assertEquals(2, store.find("orders", "id", orderId).getIntValue("pay_status"));
        assertFalse(store.owns(me, Integer.parseInt(item[0]), item[1]));

        Answer unpaid = new Answer();
        // The "2" passed here is the same pay_status the new order was just given, and the new
        // order must be in the returned list.
        new MineImpl().mineOrderList("1", "2").setOnCallBack(unpaid);
        assertTrue(FastJsonUtils.getResultList(unpaid.await().data, MineOrderBean.class).stream()
                .anyMatch(o -> orderId.equals(o.id)));
    }

    @Test
    public void ossUploadIsServedBack() throws Exception {
        // The file content includes nanoTime, so matching bytes can only come from this upload.
        File file = File.createTempFile("work", ".png");
        byte[] bytes = ("作品 " + System.nanoTime()).getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        OssHelper oss = new OssHelper(RuntimeEnvironment.getApplication());
        String[] url = new String[1];
        // The listener writes into a one-element array because a lambda cannot assign a local
        // variable; the test waits for it to become non-null.
        oss.setOssListener(u -> url[0] = u);
        oss.uploadFile(Collections.singletonList(new LocalMedia(file.getPath(), "image/png")), 1);
        Backend.await(() -> url[0] != null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url[0]).openStream()) {
            // Copies the response one byte at a time until read returns -1 at end of stream.
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
        }
        // The returned URL must point at the test server, so the bytes read back came from it and
        // not from a real OSS endpoint.
        assertTrue(url[0].startsWith(Backend.server().baseUrl()));
        assertArrayEquals(bytes, out.toByteArray());
    }
}
