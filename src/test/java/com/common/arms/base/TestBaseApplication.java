package com.common.arms.base;

import java.lang.reflect.Method;

/**
 * Robolectric runs "Test" + the manifest's Application class when it is on the class path. Under
 * Robolectric there is no dex for ARouter to scan, so the route tables that kapt generated are
 * registered first, as the arouter-register Gradle plugin would do, then the real start runs.
 * Koin and ARouter are global: the Koin that an earlier test's Application started is stopped,
 * and ARouter inits again with this Application.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // each test gets a new Application: end the Koin that the previous one started
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        registerRoutes("arouterapi", "app");
        // ARouter keeps the first Application it was given: let it init again with this one
        resetStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit");
        resetStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit");
        super.onCreate();
    }

    private static void resetStatic(String className, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void registerRoutes(String... modules) {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : modules) {
                for (String kind : new String[] {"Root", "Providers", "Interceptors"}) {
                    String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                    try {
                        Class.forName(name);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    register.invoke(null, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
