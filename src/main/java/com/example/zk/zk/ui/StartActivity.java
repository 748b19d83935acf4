/*
 * Shows the start layout for two seconds, then routes by stored preferences to the login screen or
 * the main screen, and closes itself. The Timer runs its task on a background thread, so the task
 * only posts a Message to the Handler. The Handler was created with the activity on the main
 * thread and does the navigation there.
 */
package com.example.zk.zk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.example.zk.zk.Config;
import com.example.zk.zk.LoginActivity;
import com.example.zk.zk.R;
import com.example.zk.zk.utils.SPUtil;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // timer, task and handler are instance fields set up at construction, so they already
        // exist when this runs.
        timer.schedule(task, 2000);
    }

    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            handler.sendMessage(new Message());
        }
    };

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When isFirst is stored as true, neither screen is opened and the activity only
            // finishes.
            boolean isFirst = (boolean) SPUtil.get("isFirst", false);
            if (!isFirst) {
                boolean isLogin = (boolean) SPUtil.get("isLogin", false);
                String token = (String) SPUtil.get("token", "");
                // Login is chosen only when the flag is false and the token is empty. A true flag
                // or a non-empty token goes to MainActivity, with the stored token copied into
                // Config.Token first.
                if (!isLogin && "".equals(token)) {
                    startActivity(new Intent(StartActivity.this, LoginActivity.class));
                } else {
                    Config.Token = (String) SPUtil.get("token", "111");
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                }
            }
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the delay ends opens no screen afterwards, and the timer's thread ends.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }
}
