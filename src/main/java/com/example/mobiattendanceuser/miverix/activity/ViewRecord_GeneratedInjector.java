/*
 * Declares one method, injectViewRecord, which takes the ViewRecord instance to inject into.
 */
package com.example.mobiattendanceuser.miverix.activity;

public interface ViewRecord_GeneratedInjector{
  void injectViewRecord(ViewRecord viewRecord);
}
