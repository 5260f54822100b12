/*
 * Drives sign-up for an activity under Robolectric, with the Backend server and its store behind
 * the app. signUpScreen opens an activity's detail screen for the logged-in user and taps its buy
 * button. It then builds whichever form screen that tap started. The tests fill that form, submit
 * it, and check the dialog or toast the app shows along with the rows written to the store's
 * signups and orders tables. pick answers the image picker with a small cache file, so the online
 * form and the upload screen have a file to send.
 */
package com.example.yuduo.buy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.yuduo.Backend;
import com.example.yuduo.R;
import com.example.yuduo.ui.activity.ActActivityDown;
import com.example.yuduo.ui.activity.ActActivityUp;
import com.example.yuduo.ui.activity.ActivityDetailAct;
import com.example.yuduo.ui.activity.UploadFileAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import static com.example.yuduo.buy.BuyTest.click;
import static com.example.yuduo.buy.BuyTest.orders;
import static com.example.yuduo.buy.BuyTest.paySheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {


    /** ActivityDetailAct as the activity list opens it, then its 报名 button: the sign-up screen. */
    private static <T extends Activity> T signUpScreen(String activityId, String activityType, Class<T> next) {
        // The server is obtained before logging in and before the detail screen is built. The
        // upload test repeats this same order by hand.
        Backend.server();
        Backend.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailAct.class);
        intent.putExtra("activity_id", activityId);
        // The activity_type extra is optional: a null type leaves it off, as the online test does
        // for "54", while "2" goes with the offline activity 52.
        if (activityType != null) intent.putExtra("activity_type", activityType);
        ActivityDetailAct detail = Robolectric.buildActivity(ActivityDetailAct.class, intent).setup().get();
        // The test waits until tv_buy both has text and is visible before tapping it, so the tap
        // acts on the button as the loaded detail set it up.
        Backend.await(() -> ((TextView) detail.findViewById(R.id.tv_buy)).getText().length() > 0
                && detail.findViewById(R.id.tv_buy).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_buy));
        // The tap only records an intent. The test checks that its target is the expected form
        // class, then builds that form from the same intent, so the form receives the extras the
        // detail screen added.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(next, started).setup().get();
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /**
     * Filters the signups table to user 1 and one activity. Callers read get(0), so at least one
     * matching row must exist after the submit.
     */
    private static List<JSONObject> signups(int activityId) {
        return Backend.server().store().where("signups", s -> s.getIntValue("user_id") == 1 && s.getIntValue("activity_id") == activityId);
    }

    /** The picker's answer: a small file of the given name, delivered as the picker's result intent. */
    static void pick(Activity act, RecyclerView rv, String name) throws IOException {
        // Permissions are granted before the click, so any permission check the screen makes on
        // that tap passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The RecyclerView is measured and laid out by hand at 1080 by 600 because its children
        // exist only after layout. Without this, getChildAt(0) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        click(rv.getChildAt(0).findViewById(R.id.img_pic));
        // The click must start an activity for result that asks for multiple selection. The same
        // recorded request is answered by receiveResult below.
        ShadowActivity.IntentForResult request = shadowOf(act).getNextStartedActivityForResult();
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The file goes in the app's cache dir with a few fixed bytes. Its name is what the tests
        // later match as a suffix of the stored path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // RESULT_OK is delivered for the recorded request, carrying the file Uri as the result
        // data, as if the user had chosen it.
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void offlineSignUpIsStoredThenPaid() {
        ActActivityDown act = signUpScreen("52", "2", ActActivityDown.class);
        type(act, R.id.et_name, "王芳");
        type(act, R.id.et_phone, "13900000001");
        type(act, R.id.et_baby_name, "豆豆");
        type(act, R.id.et_baby_age, "3岁");
        // The sex picker's confirm button is found by its text; accepting its default selection
        // gives 男.
        click(act.findViewById(R.id.rl_select_sex));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(byText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("男", ((TextView) act.findViewById(R.id.tv_baby_sex)).getText().toString());
        click(act.findViewById(R.id.tv_confirm));
        // The submit counts as done once a dialog other than the picker appears and holds a tv_pay
        // view. Only then is the signup row read.
        Backend.await(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);
        JSONObject signup = signups(52).get(0);
        assertEquals("王芳", signup.getString("name"));
        assertEquals("13900000001", signup.getString("mobile"));

        // With WeChat absent, the payment ends in the 请先安装微信 toast, and the order for activity 52
        // keeps pay_status 2.
        paySheet(false);
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, orders(4, 52, 1).get(0).getIntValue("pay_status"));
    }

    @Test
    public void aSignUpFormWithAnEmptyFieldIsNotSent() {
        ActActivityDown act = signUpScreen("52", "2", ActActivityDown.class);
        // An empty name must be refused before anything is sent. The toast and the unchanged
        // signups count are checked right after the click, with no await.
        type(act, R.id.et_name, "");
        type(act, R.id.et_phone, "13900000001");
        int before = Backend.server().store().list("signups").size();
        click(act.findViewById(R.id.tv_confirm));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.server().store().list("signups").size());
    }

    @Test
    public void onlineSignUpUploadsTheWorkThenPays() throws IOException {
        ActActivityUp act = signUpScreen("54", null, ActActivityUp.class);
        type(act, R.id.et_name, "李雷");
        type(act, R.id.et_phone, "13900000002");
        type(act, R.id.et_info, "我家的朗读");
        pick(act, act.findViewById(R.id.rv_img), "work.png");
        // After submit, the signup's data field must end with the picked file name, and the server
        // must hold an upload at that Uri's path.
        click(act.findViewById(R.id.tv_confirm));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);
        String work = signups(54).get(0).getString("data");
        assertTrue(work, work.endsWith("work.png"));
        assertNotNull(Backend.server().uploaded(Uri.parse(work).getPath()));

        paySheet(false);
        Backend.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, orders(4, 54, 1).get(0).getIntValue("pay_status"));
    }

    @Test
    public void aPickedFileIsUploaded() throws IOException {
        Backend.server();
        Backend.logIn();
        UploadFileAct act = Robolectric.buildActivity(UploadFileAct.class,
                new Intent(RuntimeEnvironment.getApplication(), UploadFileAct.class)).setup().get();
        ((EditText) act.findViewById(R.id.edt_content)).setText("宝宝的画");
        pick(act, act.findViewById(R.id.rv_img), "drawing.png");
        click(act.findViewById(R.id.tv_confirm));
        // The server's private objects map is read by reflection. The upload counts as finished
        // once a key ends with the picked file's name.
        Map<String, byte[]> stored = ReflectionHelpers.getField(Backend.server(), "objects");
        Backend.await(() -> stored.keySet().stream().anyMatch(k -> k.endsWith("drawing.png")));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. contentEquals
     * compares against the view's CharSequence, so styled text still matches. Returns null when no
     * view matches.
     */
    static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
