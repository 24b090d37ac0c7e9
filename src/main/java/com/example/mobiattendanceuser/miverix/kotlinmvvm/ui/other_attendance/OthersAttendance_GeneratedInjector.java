/*
 * Declares the method through which an OthersAttendance instance receives its injected
 * dependencies.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance;

public interface OthersAttendance_GeneratedInjector {
  void injectOthersAttendance(OthersAttendance othersAttendance);
}
