/*
 * Holds the fully qualified OtherAttendanceViewModel class name used as the lazy key of the
 * KeyModule key-set entry.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance;

public final class OtherAttendanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OtherAttendanceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance.OtherAttendanceViewModel";
}
