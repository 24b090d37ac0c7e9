/*
 * Declares injectTestingActivity, which receives the TestingActivity to be filled in.
 */
package com.example.mobiattendanceuser.miverix.activity;

public interface TestingActivity_GeneratedInjector {
  void injectTestingActivity(TestingActivity testingActivity);
}
