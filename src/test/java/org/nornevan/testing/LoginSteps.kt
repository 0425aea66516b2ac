package org.nornevan.testing

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.common.res.config.AppConfig
import com.common.res.repository.CommonRepository
import kotlinx.coroutines.runBlocking
import org.nornevan.login.ui.activity.LoginActivity
import org.nornevan.login.ui.activity.LoginNingXiaActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Logs a user in through the app's own repository calls (the login screen has its own tests). */
object LoginSteps {

    /** Logs in on the site at siteIndex of the server's list, as LoginViewModel does (type "2": a teacher). */
    @JvmStatic
    @JvmOverloads
    fun loginAs(siteIndex: Int, name: String, password: String, type: String = "1") = runBlocking {
        val repository = CommonRepository()
        val site = repository.getEosSiteList(null)!![siteIndex]
        AppConfig.eosSite = site
        val school = repository.eosGetschoolByDomain(mapOf("domain" to site.domain))!!
        val code = repository.eosLoginPwd(mapOf("name" to name, "pwd" to password, "type" to type, "schoolId" to school.id))
        val login = repository.authAppLogin("101", 2, 3, code)!!
        AppConfig.userId = login.user?.id
        AppConfig.eosUser = login.eosUser
        AppConfig.accessToken = login.token?.accessToken
        val user = repository.getUserDetail(login.user?.id)!!
        user.username = name
        AppConfig.login = true
        AppConfig.userName = name
        AppConfig.password = password
        AppConfig.user = user
    }

    /**
     * Signs in from the app's start as a teacher gets in: the login screen's logo opens the Ningxia
     * sign-in, whose page the test fills as the browser would (the service's host is stubs/backend).
     * Returns the intent of the main page the app starts after the login.
     */
    @JvmStatic
    @JvmOverloads
    fun ningxiaSignIn(username: String, password: String = "nx123456"): Intent {
        val app = RuntimeEnvironment.getApplication()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(org.nornevan.login.R.id.ivLogo)!!.performClick()
        val ningxia = Robolectric.buildActivity(LoginNingXiaActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        val web = ningxia.findViewById<WebView>(org.nornevan.login.R.id.webView)
        val authorize = Uri.parse(shadowOf(web).lastLoadedUrl)
        val c = URL("http://127.0.0.1:${AppTesting.BACKEND_PORT}${authorize.path}").openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        c.doOutput = true
        c.outputStream.use {
            it.write(("username=$username&password=$password&state=${authorize.getQueryParameter("state")}" +
                    "&redirect_uri=${URLEncoder.encode(authorize.getQueryParameter("redirect_uri"), "UTF-8")}").toByteArray())
        }
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, c.getHeaderField("Location"))
        AppTesting.waitUntil("Ningxia sign-in of $username") { ningxia.isFinishing }
        return generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == "org.nornevan.main.ui.activity.MainActivity" }
    }
}
