/* Stand-in for the AndroidAutoSize library (not served here): no density scaling; the screen keeps
 * its real density. */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
    }
}
