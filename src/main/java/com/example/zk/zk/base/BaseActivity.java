/*
 * Base screen for the app's MVP activities. onCreate locks the screen to portrait, optionally
 * tints the status bar, installs the subclass layout, binds views with ButterKnife, creates and
 * attaches the presenter, then calls initView and initData in that order. The activity itself is
 * the BaseView the presenter talks to, and it turns those callbacks into a shared loading dialog
 * and short toasts. onDestroy detaches the presenter so it stops holding the activity. The static
 * token in Config is written to the saved state and restored only when it is empty, and the
 * refresh, load-more, item-click and menu callbacks are empty hooks for subclasses.
 */
package com.example.zk.zk.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.example.zk.zk.Config;
import com.example.zk.zk.SystemBarTintManager;
import com.example.zk.zk.http.ReadException;
import com.example.zk.zk.utils.ToastUtils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * P and V are tied so the presenter accepts only the view type it was built for; the unchecked
 * cast (V) this in onCreate holds only if the subclass really implements V.
 */
@TargetApi(19)
public abstract class BaseActivity<P extends BasePresenter<V>, V extends BaseView> extends SwipeBackActivity implements View.OnClickListener,
        Toolbar.OnMenuItemClickListener,BaseView,SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener, OnRefreshListener, OnItemClickListener, OnNetWorkErrorListener {
    // 是否初始化Bar
    protected boolean isSetBar = true;
    /**
     * Same object as this, set first in onCreate; setBackgroundAlpha goes through it, so calling
     * that before onCreate throws a NullPointerException.
     */
    protected Activity mActivity;
    /**
     * Null until onCreate calls initPresenter, and it stays null when a subclass returns null
     * there; every use in this class checks for that.
     */
    protected P presenter;
    /**
     * A second inflation of the same layout with no parent, so it is a different object from the
     * views that setContentView puts on screen.
     */
    protected View contentView;
    /**
     * 获取MVP框架中的P
     */
    public P getPresenter() {
        return presenter;
    }

    /**
     * 初始化界面布局文件
     *
     */
    protected abstract int getContentView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutID = getContentView();
        // A layout id of zero or below stops creation with a NullPointerException before any
        // window setup, so every subclass must return a real resource id.
        if (layoutID <= 0) {
            throw new NullPointerException("Layout is not null");
        }
        // The tint is applied only when the subclass asks for it and the device runs API 19 or
        // later; on older devices isSetStatusColor has no effect.
        boolean isSet = isSetStatusColor();
        if (isSet) {
            if (Build.VERSION.SDK_INT >= 19) {
                setTranslucentStatus(true);
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
            }
        }
        contentView = LayoutInflater.from(this).inflate(layoutID,null);
        // The view tree must exist before ButterKnife.bind runs, otherwise its lookups find no
        // views.
        setContentView(layoutID);
        BaseApplication.addActivity(this);
        // 绑定黄油刀，控件绑定
        ButterKnife.bind(this);
        // 实例化P
        presenter = initPresenter();
        // Attachment happens before initView and initData, so both may call presenter methods that
        // need the view; the isAttachView check repeats attachView only if the first call left
        // nothing attached.
        if (presenter != null) {
            presenter.attachView((V) this);
            if (!presenter.isAttachView()) {
                presenter.attachView((V) this);
            }
        }

        // isSetBar is read only here, so a subclass must change it before super.onCreate runs, for
        // example in a field initializer; initBar has an empty body.
        if (isSetBar) {
            initBar();
        }
        // initView runs before initData, both with the same bundle, which is null on a fresh
        // start.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Called once in onCreate before the layout is set, so the answer cannot depend on any view.
     */
    protected abstract boolean isSetStatusColor();
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // The bit is OR-ed in when on is true and masked out when it is false; the change takes
        // effect only once the modified attributes are written back with setAttributes.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     *  实例化P
     */
    protected abstract P initPresenter();

    /**
     * 初始化控件
     *
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 查找控件ID并强制类型转化
     *
     * @param id
     * @param <T>
     * @return
     */
    protected final <T extends View> T $(int id) {
        // The cast is unchecked, so a wrong T is not caught here; the ClassCastException surfaces
        // where the caller assigns the result. An id that is not found gives null.
        return (T) findViewById(id);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy makes the presenter drop its reference to the activity;
        // after this, getMvpView in BasePresenterImpl throws instead of returning a finished
        // activity.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Toolbar中的NavigationIcon被点击后触发的方法
     */
    protected void back() {
        // Toolbar默认点击后处理方法
        onBackPressed();
    }

    /**
     * Empty default; subclasses that register this activity as a click listener override it.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * 初始化Bar
     */
    private void initBar() {
    }

    /**
     * Toolbar中Menu被点击后触发的方法
     *
     * @param item
     * @return
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item, reporting the click as handled without acting on it.
        return true;
    }

    /**
     * 设置ToolBar是否显示
     * @param isGone
     */
    public void setToolBarIsGone(boolean isGone){
        // Does nothing while toolbar is null; this class never assigns toolbar itself, so a
        // subclass must set it first.
        if(toolbar != null){
            toolbar.setVisibility(isGone ? View.GONE : View.VISIBLE);
        }
    }

    /** 跳转界面
     * @param clazz 要跳转的界面Class
     */
    protected void jumpActivity(Class clazz) {
        // Starts the target with a plain Intent and no extras, and leaves this activity on the
        // back stack.
        startActivity(new Intent(this, clazz));
    }


    ///////////////////////////////////////////////////////////////////////////
    // BaseView回调方法
    ///////////////////////////////////////////////////////////////////////////
    Dialog dialog;
    private Dialog createDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.getWindow().setWindowAnimations(
                android.R.style.Animation_Translucent);
        return dialog;
    }
    @Override
    public void showDialog(Boolean cancelable) {
        // The dialog is built once and reused; dismissDialog clears the field, so the next call
        // builds a fresh one. A touch outside never closes it; the back key does only when the
        // caller asks for a cancelable dialog.
        if (dialog == null) {
            dialog = createCustomDialog();
        }
        dialog.setCanceledOnTouchOutside(false);
        if (cancelable != null) {
            dialog.setCancelable(cancelable);
        }
        dialog.show();
    }

    public Dialog createCustomDialog() {
        // The returned Dialog is the one that showDialog caches and dismissDialog later closes.
        return DialogUIUtils.showLoading(this, "请稍等...", false, false, false, true).show();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when no dialog exists or it is hidden; otherwise it closes the dialog
        // through DialogUIUtils and directly, then drops the reference so showDialog starts over.
        if (dialog != null && dialog.isShowing()) {
            DialogUIUtils.dismiss(dialog);
            dialog.dismiss();
            dialog = null;
        }
    }


    public boolean dialogIsShowing() {
        // Uses the same condition as dismissDialog, so true means the next dismissDialog will
        // close something.
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * 获取上下文
     * @return
     */
    @Override
    public Context getBaseViewContext() {
        // Returns the activity itself, so this context is valid only while the screen lives.
        return this;
    }


    /**
     * 没有数据
     */
    @Override
    public void noAnywayData() {
        ToastUtils.showToastShort("没有数据");
    }
    /**
     * 没有更多数据
     */
    @Override
    public void noLoadMoreData() {
        ToastUtils.showToastShort("没有更多数据了");
    }

    /**
     * 网络异常
     *
     * @param code
     */
    @Override
    public void error(int code, ReadException e) {
        ToastUtils.showToastShort("网络异常");
    }

    /**
     * 提示信息
     *
     * @param message
     */
    @Override
    public void setMessage(String message,ReadException e) {
        // A null message shows no toast and a null exception prints nothing; when both are present
        // the user gets a toast and the stack trace is printed as well.
        if (message != null) {
            ToastUtils.showToastShort(message);
        }
        if (e != null){
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // toolbar 设置
    ///////////////////////////////////////////////////////////////////////////
    Toolbar toolbar;
    /**
     * toolbar and title are only read in this class; the title and toolbar setters below throw a
     * NullPointerException unless a subclass has assigned these fields first.
     */
    TextView title;
    /**
     * 获取Toolbar对象
     * @return
     */
    protected final Toolbar getToolbar() {
        return this.toolbar;
    }

    /**
     * 设置NavigationIcon
     * @param icon id
     */
    protected final void setNavigationIcon(Integer icon) {
        // icon is unboxed, so a null Integer throws before the toolbar is touched.
        this.toolbar.setNavigationIcon(icon.intValue());
    }

    /**
     * 设置ToolBar的标题
     */
    public final void setTitle(String msg) {
        this.title.setText(msg);
    }
    @Override
    public final void setTitle(int resId) {
        // Overrides Activity.setTitle(int) and writes to the custom title view instead of the
        // window title; because it is final, subclasses cannot restore the default behaviour.
        this.title.setText(resId);
    }
    /**
     * 将Toolbar设为ActionBar，并把ActionBar自带的标题置为空文本
     */
    protected final void setToolbarInMenu() {
        // Clearing the built-in title leaves only the custom title view showing on the toolbar.
        setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle("");
    }
    /**
     * 设置ToolBar标题的颜色
     *
     * @param color color id
     */
    protected final void setTitleTextColor(int color) {
        this.title.setTextColor(color);
    }
    /**
     * 设置NavigationIcon被点击的事件响应
     *
     * @param listener 设置监听器
     */
    protected final void setNavigationIconClickListener(View.OnClickListener listener) {
        this.toolbar.setNavigationOnClickListener(listener);
    }
    /**
     * 设置Menu被点击的事件响应
     *
     * @param listener 设置监听器
     */
    protected final void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        this.toolbar.setOnMenuItemClickListener(listener);
    }

    ///////////////////////////////////////////////////////////////////////////
    // activity 背景透明度
    ///////////////////////////////////////////////////////////////////////////
    /**
     *  设置窗口透明度
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha runs from 0.0, fully transparent, to 1.0, fully opaque; for example
        // setBackgroundAlpha(0.5f) dims the whole window to half, and a later call with 1.0f
        // restores it.
        final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }




    ///////////////////////////////////////////////////////////////////////////
    // 以下的为第三方下拉刷新需要的下拉刷新回调与监听
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefresh() {

    }

    /**
     * Empty hooks for the list and refresh interfaces; each does nothing until a subclass
     * overrides it.
     */
    @Override
    public void reload() {

    }

    @Override
    public void onLoadMore() {

    }
    @Override
    public void onItemClick(View view, int position) {

    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Config.Token is a static field and is lost if the process is killed; saving it here lets
        // onRestoreInstanceState bring it back when the activity is recreated.
        outState.putString("Token", Config.Token);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved value is used only when the current token is null or empty, so a token set in
        // the meantime is never overwritten; if nothing was saved, getString returns null and the
        // token stays unset.
        if (Config.Token == null || "".equals(Config.Token)){
            Config.Token = savedInstanceState.getString("Token");
        }
    }
}
