/* Stand-in for the FileOperator library (not served here): keeps the Application and debug flag. */
package ando.file.core;

import android.app.Application;

public final class FileOperator {
    private static Application application;
    private static boolean debug;

    private FileOperator() {
    }

    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static Application getContext() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
