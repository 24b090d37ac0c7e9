/*
 * Holds the fully qualified PendindActivityViewModel class name, which acts as the lazy key for
 * the KeyModule key-set entry.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification;

public final class PendindActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PendindActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PendindActivityViewModel";
}
