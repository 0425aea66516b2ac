/*
 * Checks the app's start under Robolectric. The manifest's Application must be a BaseApplication
 * that has already read the API domain from meta-data, built the app component and started Koin
 * with LoginViewModel. The launcher intent must then lead to LoginActivity, showing the login
 * fields.
 */
package org.nornevan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.common.arms.base.BaseApplication;
import com.common.arms.integration.AppManager;
import com.common.arms.utils.ArmsUtil;
import com.common.res.api.Api;
import com.common.res.vm.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.nornevan.login.ui.activity.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the Application from the manifest runs its ConfigModules and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationRunsConfigModulesAndLauncherShowsLoginFields() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        // GlobalConfiguration.applyOptions read the domains from the manifest meta-data
        assertTrue(Api.INSTANCE.getAPI_DOMAIN().startsWith("http://127.0.0.1:"));
        assertNotNull(ArmsUtil.obtainAppComponentFromContext(app).repositoryManager());
        // GlobalLifecyclesImpl started Koin with the login view model
        assertNotNull(GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt
                .getKotlinClass(LoginViewModel.class), null, null));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Runs pending main-looper work before checking which activity AppManager holds as
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity, AppManager.getAppManager().getCurrentActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.etUsername).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.etPassword).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cbSavePwd).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSite).getVisibility());
        assertEquals("登录", ((android.widget.Button) activity.findViewById(R.id.btnLogin)).getText().toString());
    }
}
