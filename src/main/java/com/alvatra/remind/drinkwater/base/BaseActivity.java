/*
 * Base activity that, in onCreate, registers the event bus if asked, makes the status bar
 * transparent and sets the content. When the toolbar is used, the subclass layout is placed inside
 * a shared toolbar layout. It then binds views, attaches the presenter and finally calls initData.
 * onDestroy undoes the bus registration, the presenter and the binding. Subclasses fill in the
 * layout, the presenter and data setup, and override hooks for the title, the icons, their click
 * handlers and bus use. The back key and the default left icon both go through exit.
 */
package com.alvatra.remind.drinkwater.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.google.android.material.appbar.AppBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements ActivityProvider, View.OnClickListener {

    /**
     * Assigned to this in initPresenter, so it is null until onCreate has run.
     */
    public Activity activity;
    protected T presenter;


    private Unbinder unbinder;
    private AppBarLayout appBarLayout;
    private View toolBar;
    private ImageView leftIcon;
    private ImageView rightIcon;
    /**
     * Only found when useToolBar is true; otherwise it stays null.
     */
    protected TextView titleView;

    @Override
    public Activity getActivity() {
        return activity;
    }

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Reached only for non-null messages, and only when needsEventBus returns true.
     */
    protected void handleMessage(EventMessage message) {
    }

    protected void handleStickyMessage(EventMessage message) {
    }

    /**
     * 是否需要注册 EventBus
     */
    protected boolean needsEventBus() {
        return false;
    }

    /**
     * 是否使用Toolbar
     */
    protected boolean useToolBar() {
        return true;
    }


    /**
     * 是否设置全透明状态栏
     */
    protected boolean useTransparentStatusBar() {
        return true;
    }


    /**
     * 标题Res Id
     */
    protected int getTitleRes() {
        // -1 is the value initToolBar checks to hide the title.
        return -1;
    }

    /**
     * 左侧ICON
     */
    protected int getLeftIconRes() {
        return R.drawable.ic_back;
    }

    /**
     * 右侧ICON
     */
    protected int getRightIconRes() {
        // -1 hides the right icon.
        return -1;
    }

    /**
     * 获取左侧按钮点击事件
     */
    protected View.OnClickListener getLeftClickListener() {
        return null;
    }

    /**
     * 获取右侧按钮点击事件
     */
    protected View.OnClickListener getRightClickListener() {
        return null;
    }

    private void initToolBar() {
        // The subclass layout is inflated into R.id.container of the base layout. This only works
        // after setContentView(R.layout.activity_base_appcompat), which onCreate does first.
        LayoutInflater.from(this).inflate(getLayoutId(), (ViewGroup) findViewById(R.id.container));
        appBarLayout = findViewById(R.id.base_abl);
        toolBar = findViewById(R.id.base_tool_bar);
        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(R.id.right_icon);
        leftIcon.setOnClickListener(this);
        titleView = findViewById(R.id.base_tv_title);
        int titleRes = getTitleRes();
        if (titleRes == -1) {
            // INVISIBLE, not GONE, so the view keeps its space in the bar.
            titleView.setVisibility(View.INVISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleRes);
        }

        int leftIconRes = getLeftIconRes();
        leftIcon.setImageResource(leftIconRes);

        int rightIconRes = getRightIconRes();
        if (rightIconRes == -1) {
            rightIcon.setVisibility(View.INVISIBLE);
        } else {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(rightIconRes);
        }

        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    private void initPresenter() {
        // Binding happens after setContentView in both branches, so the bound views already exist.
        unbinder = ButterKnife.bind(this);
        activity = this;
        presenter = createPresenter();
        if (presenter != null) {
            // The presenter gets this activity as its view; when createPresenter returns null, no
            // presenter is attached.
            presenter.attachView(this);
        }
    }


    @Override
    public void onClick(View v) {
        View.OnClickListener listener;
        // With no left listener set, the left icon behaves like the back key; a right icon without
        // a listener does nothing.
        switch (v.getId()) {
            case R.id.left_icon:
                listener = getLeftClickListener();
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    exit();
                }
                break;
            case R.id.right_icon:
                listener = getRightClickListener();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so needsEventBus must return the same value for
        // the activity's whole life.
        if (needsEventBus()) {
            EventBusHelper.register(this);
        }

        if (useTransparentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the
            // insets from shifting when system bars change.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (useToolBar()) {
            setContentView(R.layout.activity_base_appcompat);
            initToolBar();
        } else {
            setContentView(getLayoutId());
        }

        // The presenter is attached before initData, so subclasses can use it there.
        initPresenter();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needsEventBus()) {
            EventBusHelper.unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to exit, so subclasses can override exit to change
        // both back and left-icon behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exit() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(EventMessage message) {
        if (message != null) {
            handleMessage(message);
        }
    }

    /**
     * Because the subscription is sticky, the last sticky EventMessage posted before registration
     * is delivered as soon as the activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyMsgMainThread(EventMessage message) {
        if (message != null) {
            handleStickyMessage(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
