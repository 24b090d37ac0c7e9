/*
 * Holds the fully qualified ToatalKilometerViewModel class name used as the lazy key of the
 * KeyModule key-set entry.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord;

public final class ToatalKilometerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ToatalKilometerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord.ToatalKilometerViewModel";
}
