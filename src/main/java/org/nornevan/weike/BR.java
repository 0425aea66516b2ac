/*
 * Data binding variable ids; only _all, with id 0, is declared.
 */
package org.nornevan.weike;

public class BR {
  public static final int _all = 0;
}
