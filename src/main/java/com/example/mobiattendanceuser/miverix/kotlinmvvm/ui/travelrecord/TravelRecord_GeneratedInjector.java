/*
 * Declares the method through which a TravelRecord instance receives its injected dependencies.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord;

public interface TravelRecord_GeneratedInjector {
  void injectTravelRecord(TravelRecord travelRecord);
}
