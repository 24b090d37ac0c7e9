/*
 * Declares the method the Hilt component uses to inject RecordDashBord.
 */
package com.example.mobiattendanceuser.miverix.fragment;

public interface RecordDashBord_GeneratedInjector {
  void injectRecordDashBord(RecordDashBord recordDashBord);
}
