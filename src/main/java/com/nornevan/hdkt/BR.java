/*
 * Holds the only binding variable id, _all, fixed at zero.
 */
package com.nornevan.hdkt;

public class BR {
  public static final int _all = 0;
}
