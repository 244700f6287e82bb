/*
 * Exposes one compile-time integer constant, _all, fixed at zero, with no behavior.
 */
package com.tw.sylazo;

public class BR {
  public static final int _all = 0;
}
