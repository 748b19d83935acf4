/*
 * Checks where the start screen routes. With no stored token it opens login. With a stored token
 * it copies it into Config.Token and opens the main screen. If it is destroyed before its delay
 * runs out, it opens nothing.
 */
package com.example.zk.zk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.zk.zk.ui.MainActivity;
import com.example.zk.zk.ui.StartActivity;
import com.example.zk.zk.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the start screen routes by the stored login. */
public class StartTest extends AppTestBase {

    @Test
    public void withoutStoredLoginOpensLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = nextStarted(start);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withStoredTokenOpensMainWithIt() {
        // The token is stored before the activity is built, so it is present when the screen
        // decides where to go.
        SPUtil.put("token", "t-42");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = nextStarted(start);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t-42", Config.Token);
    }

    @Test
    public void leavingBeforeTheDelayOpensNothing() {
        // The screen is destroyed right after setup, then the clock runs 2.5 s, past its delay, so
        // a start still pending after destruction would show up as a started activity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy().get();
        idle(2500);
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
