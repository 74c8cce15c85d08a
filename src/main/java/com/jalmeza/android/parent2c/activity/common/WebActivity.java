/*
 * Shows one or two web pages in a title-bar screen. The static openWebActivity methods put titles,
 * urls and a share flag into the Intent. onCreate copies them into the titles and urls arrays
 * indexed by page, and showPage(index) fills the bar and loads urls[index]. current records the
 * page on show, and the title callback, the switch button and the share button all read it. Back
 * walks the WebView history before closing, and the WebView is paused, resumed and destroyed along
 * with the screen.
 */
package com.jalmeza.android.parent2c.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalmeza.android.parent2c.R;
import com.jalmeza.android.parent2c.base.BaseActivity;
import com.jalmeza.android.parent2c.jsbridge.BridgeWebView;
import com.jalmeza.android.parent2c.ui.HeadTabView;
import com.jalmeza.android.parent2c.utils.ShareTools;

/**
 * A plain web page (agreements, feedback, reports, banners) in the layout of JsWebActivity, but
 * open to guests and without the app's bridge handlers. Opened with two pages (e.g. user agreement
 * and privacy policy), the right of the title bar names the other page and switches to it. With
 * canShare the share icon sends the page shown to a WeChat chat.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys, shared by the openWebActivity methods and onCreate.
     */
    private static final String LOAD_URL = "LOAD_URL_";
    private static final String LOAD_URL_TITLE = "LOAD_URL_TITLE_";
    private static final String LOAD_URL2 = "LOAD_URL2_";
    private static final String LOAD_URL_TITLE2 = "LOAD_URL_TITLE2_";
    private static final String LOAD_CAN_SHARE = "LOAD_CAN_SHARE_";

    private BridgeWebView webView;
    /**
     * Index 0 is the first page and index 1 the other; with only one page, both entries at index 1
     * stay null.
     */
    private final String[] titles = new String[2];
    private final String[] urls = new String[2];
    /**
     * Index of the page on show, 0 or 1; showPage sets it.
     */
    private int current;

    /**
     * One page: the second-page extras are absent, so the switch button stays hidden.
     */
    public static void openWebActivity(Context context, String title, String url, boolean canShare) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(LOAD_URL_TITLE, title);
        intent.putExtra(LOAD_URL, url);
        intent.putExtra(LOAD_CAN_SHARE, canShare);
        context.startActivity(intent);
    }

    /**
     * Two pages: title/url is shown first, title2/url2 is one tap away.
     */
    public static void openWebActivity(Context context, String title, String title2, String url, String url2, boolean canShare) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(LOAD_URL_TITLE, title);
        intent.putExtra(LOAD_URL_TITLE2, title2);
        intent.putExtra(LOAD_URL, url);
        intent.putExtra(LOAD_URL2, url2);
        intent.putExtra(LOAD_CAN_SHARE, canShare);
        context.startActivity(intent);
    }

    @Override
    protected HeadTabView.HeadView getHeadType() {
        return HeadTabView.HeadView.WHITE;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_jsbridge_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        titles[0] = intent.getStringExtra(LOAD_URL_TITLE);
        titles[1] = intent.getStringExtra(LOAD_URL_TITLE2);
        // Some callers pass links with stray spaces around them.
        urls[0] = trim(intent.getStringExtra(LOAD_URL));
        urls[1] = trim(intent.getStringExtra(LOAD_URL2));

        webView = (BridgeWebView) findViewById(R.id.bridgewebview);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page opened without a title shows its own.
                if (TextUtils.isEmpty(titles[current])) {
                    // Reads current when the title arrives, so the fallback applies to whichever
                    // page is loading.
                    tvHeadMiddle.setText(title);
                }
            }
        });

        iv_head_left.setVisibility(View.VISIBLE);
        iv_head_left.setImageResource(R.drawable.icon_common_top_left_black_back);
        iv_head_left.setOnClickListener(this);
        tvHeadMiddle.setVisibility(View.VISIBLE);
        // The switch button appears only when a second url is present; its text is set in
        // showPage.
        if (!TextUtils.isEmpty(urls[1])) {
            tv_head_right_one.setVisibility(View.VISIBLE);
            tv_head_right_one.setOnClickListener(this);
        }
        // The share flag defaults to false when the extra is missing.
        if (intent.getBooleanExtra(LOAD_CAN_SHARE, false)) {
            iv_head_right_one.setVisibility(View.VISIBLE);
            iv_head_right_one.setImageResource(R.drawable.icon_common_right_top_share);
            iv_head_right_one.setOnClickListener(this);
        }
        setDividerVisibility(View.VISIBLE);
        // Must run after the bar views are set up, since it writes their text.
        showPage(0);
    }

    private static String trim(String url) {
        return url == null ? null : url.trim();
    }

    /**
     * Example: from page 0, the middle shows titles[0] and the right shows titles[1]; a tap runs
     * showPage(1), which swaps them and loads urls[1].
     */
    private void showPage(int index) {
        current = index;
        tvHeadMiddle.setText(titles[index]);
        tv_head_right_one.setText(titles[1 - index]);
        // An empty url leaves the WebView as it was.
        if (!TextUtils.isEmpty(urls[index])) {
            webView.loadUrl(urls[index]);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                onBackPressed();
                break;
            case R.id.tv_head_right_one:
                showPage(1 - current);
                break;
            case R.id.iv_head_right_one:
                // The WebView's url can be null before any load, so the stored url is used then;
                // the title falls back the other way, to the page's own title.
                String url = webView.getUrl() != null ? webView.getUrl() : urls[current];
                String title = !TextUtils.isEmpty(titles[current]) ? titles[current] : webView.getTitle();
                ShareTools.getInstance(mContext).sendWebPager(0, url, title, "",
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy.
        webView.destroy();
        super.onDestroy();
    }
}
