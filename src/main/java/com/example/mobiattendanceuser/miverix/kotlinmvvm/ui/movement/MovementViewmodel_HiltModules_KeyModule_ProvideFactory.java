/*
 * Supplies KeyModule's Boolean to Dagger. get calls provide, which forwards to KeyModule.provide
 * and so always yields true. create hands out one shared instance, built when InstanceHolder is
 * first loaded.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement;

import dagger.internal.Factory;

public final class MovementViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovementViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovementViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MovementViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovementViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
