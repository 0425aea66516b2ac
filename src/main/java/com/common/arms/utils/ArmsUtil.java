/*
 * Static helpers that reach the app's dependency component from any context, and force a logout by
 * closing all tracked activities and routing to the login screen.
 */
package com.common.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.arms.base.App;
import com.common.arms.di.component.AppComponent;
import com.common.arms.integration.AppManager;

/**
 * Framework helpers.
 */
public final class ArmsUtil {
    /** The login screen's route. */
    private static final String LOGIN_PAGE = "/login/LoginPage";

    private ArmsUtil() {
    }

    /** The {@link AppComponent} of the app this context belongs to. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        // Going through the application context lets an activity, a service or the app itself be
        // passed in.
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("The Application must implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    /** The server refused the token: closes every screen and opens the login screen. */
    public static void invalidTokenLogout() {
        AppManager appManager = AppManager.getAppManager();
        Activity top = appManager.getTopActivity();
        // The toast prefers the newest activity. Before AppManager.init has run, both are null and
        // nothing happens.
        Context context = top != null ? top : appManager.getApplication();
        if (context == null) {
            return;
        }
        Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_SHORT).show();
        appManager.killAll();
        // The start comes from the Application, which is not an activity, so it needs NEW_TASK;
        // CLEAR_TASK drops whatever is left in that task.
        ARouter.getInstance().build(LOGIN_PAGE)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(appManager.getApplication());
    }
}
