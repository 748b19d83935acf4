/*
 * Shows a static course screen. It sets the layout, registers itself with
 * BaseApplication.addActivity, configures the shared title bar (hidden right image, title text,
 * visible left label), and closes when the back arrow is tapped.
 */
package com.example.zk.zk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseApplication;

public class MyCurriculumActivity extends Activity{

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_curriculum);
		BaseApplication.addActivity(this);
		ImageView barArrowImg = (ImageView) findViewById(R.id.bar_arrow_img);
		findViewById(R.id.bar_right_img).setVisibility(View.GONE);
		barArrowImg.setImageResource(R.mipmap.__95);
		((TextView)findViewById(R.id.bar_title)).setText("我的课程");
		findViewById(R.id.bar_title).setVisibility(View.VISIBLE);
		findViewById(R.id.bar_left_tv).setVisibility(View.VISIBLE);
		// Only the arrow image closes the screen; the other title-bar views have no click handler
		// here.
		findViewById(R.id.bar_arrow_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
