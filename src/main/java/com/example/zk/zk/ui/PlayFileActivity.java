package com.example.zk.zk.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zk.zk.R;
import com.example.zk.zk.base.BaseActivity;
import com.example.zk.zk.base.BasePresenter;
import com.example.zk.zk.utils.ToastUtils;

import java.io.File;

/**
 * Shows a medical-record document (extra "filePath") in a WebView. The path is either a server
 * URL or a file on the device; callers also pass "type" ("local" / "notwork"), but they send
 * server URLs with "local" too, so the path itself decides.
 */
public class PlayFileActivity extends BaseActivity {
    @BindView(R.id.bar_arrow_img)
    ImageView barArrowImg;
    @BindView(R.id.bar_left_tv)
    TextView barLeftTv;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_img)
    ImageView barRightImg;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;

    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_play_file;
    }

    @Override
    protected boolean isSetStatusColor() {
        return false;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter because this screen loads straight from the intent.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        barArrowImg.setImageResource(R.mipmap.__95);
        barLeftTv.setVisibility(View.VISIBLE);
        barRightImg.setVisibility(View.GONE);
        barRightTv.setVisibility(View.GONE);
        barTitle.setText("文件");

        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Together with overview mode, this lays the page out at its full width and scales it to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String filePath = getIntent().getStringExtra("filePath");
        // On a null or empty path, the screen shows a toast and keeps its default title and a
        // blank WebView.
        if (filePath == null || "".equals(filePath)) {
            ToastUtils.showToastLong("文件地址错误");
            return;
        }
        // For example, "/records/scan.jpg" yields the segment "scan.jpg", which replaces the
        // title. A path ending in "/" yields no segment, so the title set in initView stays.
        String name = Uri.parse(filePath).getLastPathSegment();
        if (name != null && !"".equals(name)) {
            barTitle.setText(name);
        }
        if (filePath.startsWith("http://") || filePath.startsWith("https://") || filePath.startsWith("file://")) {
            webView.loadUrl(filePath);
        } else {
            File file = new File(filePath);
            // A device path that does not exist ends with a toast; nothing is loaded.
            if (!file.exists()) {
                ToastUtils.showToastLong("文件不存在");
                return;
            }
            webView.loadUrl(Uri.fromFile(file).toString());
        }
    }

    @OnClick({R.id.bar_arrow_img, R.id.lin_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_arrow_img:
            case R.id.lin_return:
                finish();
                break;
        }
    }

    /**
     * Destroys the WebView before the base class finishes; the null check also covers a screen
     * whose initView never ran.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
