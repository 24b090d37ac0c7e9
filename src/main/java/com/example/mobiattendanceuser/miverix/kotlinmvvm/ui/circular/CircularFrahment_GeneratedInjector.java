/*
 * Declares one method that takes a CircularFrahment, named for injecting it.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular;

public interface CircularFrahment_GeneratedInjector {
  void injectCircularFrahment(CircularFrahment circularFrahment);
}
