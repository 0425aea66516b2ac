/*
 * Acts as a pass-through screen: start() launches it from any non-null context, then onCreate
 * routes to the login page and finishes at once, so this activity does not stay on the back stack.
 */
package org.nornevan.main.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.common.res.router.routerNavigation

class ToLoginActivity : Activity() {

    companion object{
        fun start(context: Context?) {
            context?.run {
                startActivity(Intent(this, ToLoginActivity::class.java))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        routerNavigation("/login/LoginPage")
        finish()
    }
}
