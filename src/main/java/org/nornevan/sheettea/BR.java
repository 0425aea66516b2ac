package org.nornevan.sheettea;

/**
 * A generated class to hold all of the resource binding mappings for data binding instructions.
 */
public class BR {
  /**
   * _all is the id for every bindable property. This module declares no others.
   */
  public static final int _all = 0;
}
