/* Stand-in for the EasyFloat library (not served here): when a float shows. The stand-in shows every
 * float until it is hidden or dismissed, whatever the pattern. */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
