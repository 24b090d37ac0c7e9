/*
 * Holds the integer ids that the data-binding layer uses for bindable names, numbered 0 through
 * 12. InnerBrLookup in DataBinderMapperImpl maps the same numbers back to these names.
 */
package com.example.mobiattendanceuser;

public class BR {
  public static final int _all = 0;

  public static final int age = 1;

  public static final int lAdapter = 2;

  public static final int lertterList = 3;

  public static final int letterItem = 4;

  public static final int listenr = 5;

  public static final int name = 6;

  public static final int pList = 7;

  public static final int pendingList = 8;

  public static final int pendingObj = 9;

  public static final int pnLisnter = 10;

  public static final int tkmObj = 11;

  public static final int tst = 12;
}
