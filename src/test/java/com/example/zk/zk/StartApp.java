package com.example.zk.zk;

import android.app.Activity;

import com.example.zk.zk.ui.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: the backend replacement on this machine, then the app's own start
 * (StartActivity under Robolectric), printing the texts of the screen it lands on.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("backend replacement at " + Config.HOST);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Activity landed = launch(nextStarted(start));
        System.out.println("== " + landed.getClass().getSimpleName());
        System.out.println(screenTexts(landed.getWindow().getDecorView()));
    }
}
