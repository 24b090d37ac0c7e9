/*
 * Declares one method that takes a FragmentMovementRecord, named for injecting it.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement;

public interface FragmentMovementRecord_GeneratedInjector {
  void injectFragmentMovementRecord(FragmentMovementRecord fragmentMovementRecord);
}
