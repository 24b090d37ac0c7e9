/*
 * Supplies KeyModule's Boolean to Dagger. get delegates to provide, which forwards to
 * KeyModule.provide and so always yields true. create returns one shared instance, which
 * InstanceHolder builds when that holder class is first loaded.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead;

import dagger.internal.Factory;

public final class LetterHeadViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LetterHeadViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LetterHeadViewmodel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LetterHeadViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LetterHeadViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
