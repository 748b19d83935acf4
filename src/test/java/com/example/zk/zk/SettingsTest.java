/*
 * Walks the profile's settings, logout, feedback and course screens against the test server,
 * checking both the screen texts and the server store or shared preferences each action changes.
 * Screens that must later be paused and resumed are built through ActivityController so their
 * refresh on resume can be exercised; the rest are opened with base-class helpers. The settings
 * test plants a 2 MB file under Config.IMG_PATH first, so the cache figure and its clearing have
 * something to show.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.example.zk.zk.ui.MyCurriculumActivity;
import com.example.zk.zk.ui.PermissionsActivity;
import com.example.zk.zk.ui.SetActivity;
import com.example.zk.zk.ui.StartActivity;
import com.example.zk.zk.ui.UserInfoActivity;
import com.example.zk.zk.utils.SPUtil;

import backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** J42 settings and logout, J43 feedback, J44 courses. */
public class SettingsTest extends AppTestBase {

    @Test
    public void settingsShowVersionCacheAndPermissions() throws IOException {
        // External storage must read as mounted for the files under Config.IMG_PATH to be counted
        // and cleared.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Config.IMG_PATH, "photo.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 2 * 1024 * 1024 bytes is exactly 2 MB, which is why the cache text is expected to
            // start with 2.0.
            out.write(new byte[2 * 1024 * 1024]);
        }
        UserInfoActivity info = profile("13800000002");
        click(info, R.id.lin_set);
        // Built through a controller instead of opened directly, so the settings screen can be
        // paused and resumed below to recount its permissions.
        ActivityController<SetActivity> back = Robolectric.buildActivity(SetActivity.class, nextStarted(info)).setup();
        SetActivity set = back.get();
        assertEquals("1.0", text(set, R.id.tv_num));
        assertTrue(text(set, R.id.tv_cache).startsWith("2.0"));
        // Before anything is granted three permissions count as not enabled; granting CAMERA below
        // brings it to two.
        assertEquals("3项未开启", text(set, R.id.tv_jurisdiction_num));

        // Clearing the cache must delete the planted file and reset the figure to 0B.
        click(set, R.id.lin_clean_cache);
        assertEquals("清除成功", lastToast());
        assertFalse(photo.exists());
        assertEquals("0B", text(set, R.id.tv_cache));

        PermissionsActivity permissions = open(set, R.id.lin_jurisdiction);
        assertEquals("去开启", text(permissions, R.id.tv_card_switch));
        click(permissions, R.id.lin_card);
        // Tapping the card row asks for CAMERA first; the grant is made on the application before
        // the result is delivered, so the screen's recheck sees it as held.
        ShadowActivity.PermissionsRequest asked = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        permissions.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已开启", text(permissions, R.id.tv_card_switch));
        // Only the camera row changes; the write-storage row still offers to enable.
        assertEquals("去开启", text(permissions, R.id.tv_wr_switch));
        // Pausing and resuming makes the settings screen recount, now with two missing.
        back.pause().resume();
        assertEquals("2项未开启", text(set, R.id.tv_jurisdiction_num));
    }

    @Test
    public void logoutEndsTheTokenAndTheAppStartsAtLogin() {
        UserInfoActivity info = profile("13800000002");
        SetActivity set = open(info, R.id.lin_set);
        // The token in Config and the one in preferences must match before logout, so the test can
        // show both are cleared.
        String token = Config.Token;
        assertEquals(token, SPUtil.get("token", ""));
        click(set, R.id.btn_login_out);
        Intent login = nextStarted(set);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout must remove the token on the server, leave an empty stored token, and finish the
        // profile screen underneath.
        assertFalse(server.store().tokens.containsKey(token));
        assertEquals("", SPUtil.get("token", ""));
        assertTrue(info.isFinishing());

        // A fresh start screen, with the token now empty, routes to login.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsTextThenReturnsToTheProfile() {
        Activity problem = open(profile("13800000002"), R.id.lin_problem);
        // Submitting with an empty field only toasts and starts nothing.
        click(problem, R.id.btn_tj);
        assertEquals("请输入您的建议", lastToast());
        ((EditText) problem.findViewById(R.id.et_str)).setText("希望增加夜间模式");
        click(problem, R.id.btn_tj);
        assertEquals(UserInfoActivity.class.getName(), nextStarted(problem).getComponent().getClassName());
        // The first stored feedback must carry the typed text and belong to the logged-in user.
        Store.Feedback sent = server.store().feedbacks.get(0);
        assertEquals("希望增加夜间模式", sent.content);
        assertEquals("13800000002", server.store().user(sent.userId).username);
    }

    @Test
    public void coursesOpenFromTheProfile() {
        MyCurriculumActivity courses = open(profile("13800000002"), R.id.lin_curric);
        assertEquals("我的课程", text(courses, R.id.bar_title));
        // With no courses on the server the list shows its empty-state text.
        assertTrue(screenTexts(courses.getWindow().getDecorView()).contains("暂无课程"));
    }
}
