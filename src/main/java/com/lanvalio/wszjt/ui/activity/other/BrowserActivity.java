/*
 * Shows a web page in a WebView, taking the address and the title from the launching intent's
 * extras, with a progress bar and pull-to-refresh. initView binds the views and configures the
 * WebView through initWebView. It then wires the refresh listener, which reloads the current URL
 * with a fresh time parameter, and loads the intent's URL. The WebViewClient hides the progress
 * bar and ends any refresh when a page finishes. The back key walks the WebView history before it
 * closes the activity.
 */
package com.lanvalio.wszjt.ui.activity.other;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.base.BaseActivity;
import com.lanvalio.wszjt.constant.FunctionCons;
import com.moli68.library.util.Utils;

import java.util.Date;

public class BrowserActivity extends BaseActivity {

    @BindView(R.id.wv_help)
    WebView wvHelp;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.prv_refresh)
    PullToRefreshLayout pullToRefreshLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_browcer;
    }

    @Override
    protected void initView() {
        // Binding must come before initWebView and the listener setup, since both read the view
        // fields, which stay null until bound.
        ButterKnife.bind(this);

        initStatuBar();
        initWebView();

        // Only pull-down refresh is turned on, and loadMore below is left empty.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setCanRefresh(true);


        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Appends the current time so the reload URL differs from the cached one; with
                // LOAD_CACHE_ELSE_NETWORK a plain reload could be served from cache. The time of an
                // earlier refresh is replaced, after the page's own query if it has one, encoded.
                String url = wvHelp.getUrl().replaceAll("[?&]time=[^&#]*$", "");
                String s = Uri.encode(new java.util.Date().toString());

                wvHelp.loadUrl(url + (url.contains("?") ? "&" : "?") + "time=" + s);

            }

            @Override
            public void loadMore() {
            }
        });


        String title = getIntent().getStringExtra(FunctionCons.BROWSER_TITLE);


        // A missing or empty title extra falls back to a fixed default label.
        setTitle(Utils.isEmpty(title) ? "其他" : title);


        String url = getIntent().getStringExtra(FunctionCons.BROWSER_URL);

        // With no URL, only a toast appears, nothing is loaded and the progress bar is not shown
        // here.
        if (Utils.isEmpty(url)) {
            showToastShort("无效地址");
        } else {
            loadUrl(url);
            // The bar is hidden again in onPageFinished once the page completes.
            progressBar.setVisibility(View.VISIBLE);
        }

    }




    @Override
    protected void initData() {

    }


    private boolean isFistIn=true;
    private void initWebView() {
        WebSettings settings = wvHelp.getSettings();
        //能否使用JavaScript

        settings.setJavaScriptEnabled(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        //可以缩放
        settings.setBuiltInZoomControls(true);
        //能否显示变焦控件
        settings.setDisplayZoomControls(false);
        //能否使用缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //可以允许文件访问
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //能否加载图片
        settings.setLoadsImagesAutomatically(true);
        //编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        // This later call replaces the earlier setJavaScriptEnabled(true), so pages load with
        // JavaScript off.
        settings.setJavaScriptEnabled(false);

        wvHelp.setWebViewClient(new WebViewClient() {

            //页面加载完成时候调用
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Clears both the initial-load indicator and the pull-to-refresh spinner,
                // whichever one started the load.
                progressBar.setVisibility(View.GONE);
                pullToRefreshLayout.finishRefresh();
            }

            //页面加载错误的时候调用
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            //缩放改变的时候调用
            @Override
            public void onScaleChanged(WebView webView, float oldscale, float newscale) {
                super.onScaleChanged(webView, oldscale, newscale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every navigated link is loaded in this same WebView, and returning true tells
                // the WebView that the client has already handled it.
                wvHelp.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
                return super.shouldOverrideKeyEvent(webView, keyEvent);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // The base implementation forwards to the String overload above, which does the
                // actual load, so the bar shown here is hidden again by onPageFinished.
                progressBar.setVisibility(View.VISIBLE);
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
                super.onReceivedClientCertRequest(webView, clientCertRequest);
            }
        });
    }

    private void loadUrl(String url) {
        //加载网页
        wvHelp.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // no page to go back to.
        if (wvHelp.canGoBack()) {
            wvHelp.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
