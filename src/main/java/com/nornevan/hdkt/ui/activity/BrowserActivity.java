/*
 * Shows a web page in the SDK's WebView, choosing the address from the intent extras. Pages served
 * locally get the loopback server prefix. The matching type string goes through loadJiaoFuUrl,
 * which may first unpack a bundled reader archive to external storage. Other paths load as http or
 * file URLs. When the activity is destroyed, a page script function is called with the current
 * time before the view is destroyed.
 */
package com.nornevan.hdkt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.common.arms.base.BaseActivity;
import com.nornevan.hdkt.R;
import com.nornevan.hdkt.databinding.ActivityBrowserBinding;
import com.nornevan.hdkt.utils.ExtractUtil;
import com.nornevan.hdkt.utils.FileUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    private WebView webview = null;
    private String htmlPath;
    private boolean isHttpServer;

    @Override
    public void initData(Bundle bundle) {

        Intent intent = getIntent();
        String type = intent.getStringExtra("mType");
        isHttpServer = intent.getBooleanExtra("isHttpServer", false);
        htmlPath = intent.getStringExtra("htmlPath");

        webview = (WebView) findViewById(R.id.webview);//找到布局文件中的webview
        WebSettings webSettings = webview.getSettings();//webview的配置文件
        //启用DomStorage API

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // Returning true after loadUrl keeps every link inside this WebView instead of handing it
        // to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        if (isHttpServer) {
            if (type != null && "多媒体教辅".equals(type)) {
                loadJiaoFuUrl();
            } else {
                // A relative htmlPath such as "a/index.html" becomes the local server root on port
                // 8080 followed by "a/index.html".
                htmlPath = "http://127.0.0.1:8080/" + htmlPath;
                webview.loadUrl(htmlPath);
            }
        } else {
            if(htmlPath.startsWith("http://")){
                webview.loadUrl(htmlPath);
            }else{
                webview.loadUrl("file://" + htmlPath);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webview != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // The view is held in a local so the callback destroys this same instance. The destroy
            // waits until the script call reports back, which gives the logging function a chance
            // to run first.
            WebView view = webview;
            view.evaluateJavascript("microLessionAddLog('" + currentTimeMillis + "')", value -> view.destroy());
        }
    }

    /**
     * Serves the reader's index page from the external storage root through the local server and
     * passes the book folder as the book query parameter. For example, htmlPath
     * "/x/book/index.html" gives book set to the server root plus "/x/book".
     */
    private void loadJiaoFuUrl() {
        String copyPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // The archive is copied and unzipped only when the reader index is absent, so later opens
        // skip straight to loading.
        if (!FileUtil.Exists(copyPath + "tfereader/index.html")) {

            // Copying and unzipping run off the main thread; only onSuccess loads the page, and
            // onError shows the message instead.
            new Thread(() -> {
                FileUtil.copyAssetsFile(this, copyPath, "tfereader.zip", "tfereader.zip");

                ExtractUtil extrUtil = new ExtractUtil(copyPath + "tfereader.zip", copyPath + "tfereader");
                extrUtil.unZip(new ExtractUtil.IExtractFile() {
                    @Override
                    public void setMax(int max) {

                    }

                    @Override
                    public void onExtract(int progress) {

                    }

                    @Override
                    public void onSuccess() {
                        // loadUrl must run on the UI thread, so the success callback hops back to
                        // it from the worker thread.
                        runOnUiThread(() -> {
                            String url = "http://127.0.0.1:8080" + copyPath + "tfereader/index.html" + "?book=http://127.0.0.1:8080" + htmlPath.replace("/index.html", "");
                            webview.loadUrl(url);
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        runOnUiThread(() -> Toast.makeText(BrowserActivity.this, msg, Toast.LENGTH_LONG).show());
                    }
                });
            }).start();

        } else {
            String url = "http://127.0.0.1:8080" + copyPath + "tfereader/index.html" + "?book=http://127.0.0.1:8080" + htmlPath.replace("/index.html", "");
            webview.loadUrl(url);
        }
    }
}
