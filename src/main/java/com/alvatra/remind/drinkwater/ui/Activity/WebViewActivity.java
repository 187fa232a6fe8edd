/*
 * Shows a web page in a WebView built in code, with the title and URL passed as intent extras by
 * start. initData runs setupWebView, which puts a new view into llWebRoot, configures its settings
 * and client, reads the extras and then loads the page and shows the title. The browser user agent
 * gets an app suffix appended. onDestroy clears the cache and destroys the view.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.util.AppUtils;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private String pageTitle;
    String pageUrl;
    LinearLayout llWebRoot;

    /**
     * Builds the suffix from a fixed label and the version name read through the application
     * instance.
     */
    public static String getUserAgent() {
        return "Cuckoo Clock_android/" + AppUtils.getVersionName(DrinkWaterApplication.getInstance());
    }

    /**
     * With no intent, title and URL stay null; a missing extra also yields null.
     */
    private void readExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            pageTitle = intent.getStringExtra("common_extra_key_web_title");
            pageUrl = intent.getStringExtra("common_extra_key_web_url");
        }
    }

    private void setupWebView() {
        // The view gets the application context, not this activity, as its context.
        webView = new WebView(this.getApplicationContext());
        // llWebRoot must already be bound; clearing it first leaves the new WebView as its only
        // child.
        llWebRoot.removeAllViews();
        llWebRoot.addView(webView);

        configureWebSettings(); //配置属性
        // Must run before loadPage, which reads the pageTitle and pageUrl set here.
        readExtras();//读取启动参数
        loadPage();
    }

    private void configureWebSettings() {
        // 配置默认属性
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //是否支持Javascript
        settings.setDatabaseEnabled(true); //是否使用数据库存储
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        //自定义UA
        settings.setUserAgentString(settings.getUserAgentString() + WebViewActivity.getUserAgent());
        //支持多具体手段缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        //不使用系统的缩放控件
        settings.setDisplayZoomControls(false);
        //自适应屏幕:使用内容的宽度
        settings.setLoadWithOverviewMode(true);
        //接受cookie
        CookieSyncManager.createInstance(this);
        // CookieSyncManager.getInstance throws unless createInstance has already run, so the order
        // of these calls matters.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        //https页面不加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // WebViewClientImpl makes link navigation load inside this same view.
        webView.setWebViewClient(new WebViewClientImpl());

    }

    private void loadPage() {
        // titleView is not declared in this class; a null title gives empty text.
        titleView.setText(pageTitle);
        titleView.setVisibility(View.VISIBLE);
        webView.loadUrl(pageUrl);
    }

    /**
     * The extras are written under the same keys readExtras reads, so a key change must be made in
     * both places.
     */
    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("common_extra_key_web_title", title);
        intent.putExtra("common_extra_key_web_url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the cache with true also removes disk files; setting the field to null makes a
        // later call skip this block.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }
}
