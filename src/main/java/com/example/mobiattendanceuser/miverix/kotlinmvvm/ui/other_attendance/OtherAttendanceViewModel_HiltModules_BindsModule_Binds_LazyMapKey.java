/*
 * Holds the fully qualified OtherAttendanceViewModel class name that serves as the lazy key of the
 * BindsModule map entry.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance;

public final class OtherAttendanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OtherAttendanceViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance.OtherAttendanceViewModel";
}
