/*
 * Declares the integer binding-resource constant _all, set to zero.
 */
package com.common.arms;

public class BR {
    public static final int _all = 0;
}
