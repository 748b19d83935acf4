/*
 * Shows the screen for a finished withdrawal. It is a plain Activity with no presenter or
 * ButterKnife binding, and it fills the shared title bar by hand. The done button, the back arrow
 * and the lin_return row all open UserInfoActivity.
 */
package com.example.zk.zk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseApplication;

public class TiXianSuccessActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_success);
        BaseApplication.addActivity(this);

        ((ImageView) findViewById(R.id.bar_arrow_img)).setImageResource(R.mipmap.__95);
        findViewById(R.id.bar_right_img).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.bar_title)).setText("提现");
        findViewById(R.id.bar_title).setVisibility(View.VISIBLE);
        findViewById(R.id.bar_left_tv).setVisibility(View.VISIBLE);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // None of the three handlers calls finish, so this screen stays beneath
                // UserInfoActivity on the back stack.
                startActivity(new Intent(TiXianSuccessActivity.this, UserInfoActivity.class));
            }
        });

        findViewById(R.id.bar_arrow_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TiXianSuccessActivity.this, UserInfoActivity.class));
            }
        });

        findViewById(R.id.lin_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TiXianSuccessActivity.this, UserInfoActivity.class));
            }
        });

    }
}
