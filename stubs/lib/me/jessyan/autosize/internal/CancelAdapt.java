/* Stand-in for the AndroidAutoSize library (not served here): marks an activity as not scaled. */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
