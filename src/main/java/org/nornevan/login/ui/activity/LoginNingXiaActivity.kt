/*
 * Runs a login that opens an OAuth authorization page in a WebView, then catches the redirect to
 * the callback address instead of loading it. Each page load gets a fresh random state that is
 * kept in oauthState and must come back on the callback before its code is used. A matching
 * callback passes the code to startLogin. startLogin asks the view model to trade the code for a
 * trust code and then log in with it. Once login succeeds, the app moves to the main page and
 * closes both login screens.
 */
package org.nornevan.login.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.Uri
import com.common.arms.base.mvvm.BaseVMActivity
import com.common.arms.integration.AppManager
import com.common.arms.utils.hideLoadingDialog
import com.common.res.ext.hideKeyboard
import com.common.res.router.routerNavigation
import com.common.res.vm.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.nornevan.login.databinding.ActivityLoginNingxiaBinding
import org.nornevan.login.utils.AndroidBug5497Workaround
import java.security.SecureRandom

class LoginNingXiaActivity : BaseVMActivity<ActivityLoginNingxiaBinding, LoginViewModel>() {

    /**
     * Holds the state sent with the authorization URL. While it is null, no callback is accepted.
     * It is cleared on the first match, so a repeated callback with the same state is ignored.
     */
    private var oauthState: String? = null

    override fun initVM(): LoginViewModel {
        return getViewModel()
    }

    /**
     * Fills 16 bytes from SecureRandom and writes each byte as two hex digits, giving a
     * 32-character string.
     */
    private fun newOAuthState(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, LoginNingXiaActivity::class.java))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        AndroidBug5497Workaround.assistActivity(activity)
        // The state is stored before the URL is built, so the redirect handler has a value to
        // compare against.
        val state = newOAuthState()
        oauthState = state
        val url =
            "https://auth2.nxeduyun.com/oauth2/v1/connect/authorize?grant_type=authorization_code&response_type=code&client_id=YOUR_CLIENT_ID&state=" +
                    state +
                    "&redirect_uri=https://auth.app.example/callback"
        // JavaScript stays on for the authorization page, while caching, file access and DOM,
        // database and app-cache storage are all off.
        vBinding.webView.settings.javaScriptEnabled = true
        vBinding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        vBinding.webView.settings.allowFileAccess = false
        vBinding.webView.settings.domStorageEnabled = false
        vBinding.webView.settings.databaseEnabled = false
        vBinding.webView.settings.setAppCacheEnabled(false)
        vBinding.webView.loadUrl(url)
        // Intercept the OAuth redirect and take the authorization code from it
        vBinding.webView.webViewClient =  object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Any URL with the callback prefix is consumed by returning true, whether or not
                // the state matches, so the WebView never loads the callback address; every other
                // URL returns false and loads as usual.
                if (!url.isNullOrEmpty() && url.startsWith("https://auth.app.example/callback")) {
                    val uri = Uri.parse(url)
                    val expectedState = oauthState
                    if (expectedState != null && uri.getQueryParameter("state") == expectedState) {
                        // The state is cleared before login starts, so a second callback cannot
                        // trigger a second login.
                        oauthState = null
                        val code = uri.getQueryParameter("code")
                        startLogin(code)
                    }
                    return true
                }
                return false
            }
        }
    }


    /**
     * Chains two view model calls that are observed on this activity: the code is traded for a
     * trust code, then the trust code is used to log in. A null code is passed through unchanged.
     */
    fun startLogin(code : String?){
        vBinding.root.hideKeyboard()
        viewModel.getNxEduTrustCode(code).observe(activity) { trustCode ->
            viewModel.doLoginWithUserDetail(trustCode).observe(activity) {
                hideLoadingDialog()
                // After login, this opens the main page, closes LoginActivity and then finishes
                // this screen.
                routerNavigation("/main/MainPage")
                AppManager.getAppManager().killActivity(LoginActivity::class.java)
                activity.finish()
            }
        }
    }
}
