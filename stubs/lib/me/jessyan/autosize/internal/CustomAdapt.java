/* Stand-in for the AndroidAutoSize library (not served here): an activity's own design size. The
 * stand-in does not scale, so this is only declared. */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
