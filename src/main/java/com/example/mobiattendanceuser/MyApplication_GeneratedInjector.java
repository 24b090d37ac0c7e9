/*
 * SingletonC implements this interface, so the root component can inject MyApplication's members.
 */
package com.example.mobiattendanceuser;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
