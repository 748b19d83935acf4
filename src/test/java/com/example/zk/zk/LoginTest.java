/*
 * Drives the login, start and home screens under Robolectric against the test server from
 * AppTestBase. It checks what a successful login leaves in SPUtil and Config, what the login form
 * says for empty fields and a wrong password, and how a token the server has revoked sends the
 * user back to the login screen. The server's token table and SPUtil are the shared state the
 * assertions read after each screen acts.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.zk.zk.bean.UserInfoBean;
import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.StartActivity;
import com.example.zk.zk.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** J2 log in, J3 forced re-login. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresTheUserAndStartGoesToMainAfterwards() {
        // loginAs hands back the intent the login screen started, and after a good login that
        // intent must point at MainActivity.
        Intent next = loginAs("13800000004");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, SPUtil.get("isLogin", false));
        String token = (String) SPUtil.get("token", "");
        assertEquals(token, Config.Token);
        // The server maps the stored token to user id 14, so the token the app keeps is a live
        // session and not merely a saved string.
        assertEquals(Integer.valueOf(14), server.store().tokens.get(token));
        UserInfoBean user = (UserInfoBean) SPUtil.getBean("userInfo");
        assertEquals("13800000004", user.getCelllPhone());
        assertEquals("123456", user.getPassword());

        // A fresh StartActivity reads the stored login state, so it skips the login screen and
        // starts MainActivity directly.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号不能为空", lastToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000004");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", lastToast());

        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The wrong-password answer comes back asynchronously, so the test waits until the toast
        // differs from the previous message before checking it.
        idleUntil(() -> !"密码不能为空".equals(lastToast()));
        assertEquals("账号或密码错误", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsBringsLoginBack() {
        loginAs("13800000002");
        // Logging out on the server revokes the token while the app still holds it in SPUtil and
        // Config.
        api().logout(Config.Token).blockingFirst();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The redirect to login also clears the revoked token from SPUtil, leaving the empty
        // default.
        assertEquals("", SPUtil.get("token", ""));
    }
}
