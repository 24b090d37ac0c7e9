/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get boxes the primitive result, and
 * create always returns the same single instance.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord;

import dagger.internal.Factory;

public final class ToatalKilometerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ToatalKilometerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ToatalKilometerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily when create first touches this holder class. The JVM performs that class
     * initialization only once.
     */
    static final ToatalKilometerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToatalKilometerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
