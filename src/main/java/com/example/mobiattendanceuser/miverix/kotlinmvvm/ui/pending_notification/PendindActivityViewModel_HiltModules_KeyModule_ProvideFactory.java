/*
 * Adapts KeyModule.provide to a Dagger Factory of Boolean. get returns the boxed result, and
 * create hands back a single shared factory rather than a new one.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification;

import dagger.internal.Factory;

public final class PendindActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PendindActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PendindActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only when create first runs, so the JVM builds this instance once
     * and on first use.
     */
    static final PendindActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendindActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
