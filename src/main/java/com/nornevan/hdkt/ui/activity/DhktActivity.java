/*
 * Opens the classroom web page for the current term, taken from AppConfig, in the SDK's WebView.
 * Navigation stays inside the view, and the view is destroyed along with the activity.
 */
package com.nornevan.hdkt.ui.activity;

import android.os.Bundle;

import com.common.arms.base.BaseActivity;
import com.common.res.config.AppConfig;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.databinding.ActivityDhktBinding;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class DhktActivity extends BaseActivity<ActivityDhktBinding> {

    private WebView webview = null;

    @Override
    public void initData(Bundle bundle) {


        webview = (WebView) findViewById(R.id.webview);//找到布局文件中的webview
        WebSettings webSettings = webview.getSettings();//webview的配置文件
        //启用DomStorage API

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // Returning true after loadUrl keeps followed links inside this WebView.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        // The term id is appended as a query parameter, so the page changes with AppConfig's
        // current term.
        String url="http://classroom.example?term="+ AppConfig.INSTANCE.getTermId();
        webview.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(webview!=null){

            webview.destroy();
        }
    }
}
