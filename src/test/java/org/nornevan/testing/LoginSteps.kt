package org.nornevan.testing

import com.common.res.config.AppConfig
import com.common.res.repository.CommonRepository
import kotlinx.coroutines.runBlocking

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
}
