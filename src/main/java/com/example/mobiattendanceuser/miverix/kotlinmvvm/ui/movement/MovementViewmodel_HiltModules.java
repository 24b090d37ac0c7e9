/*
 * Holds two Dagger modules that register MovementViewmodel in Hilt's view model maps under the
 * same lazy class key. BindsModule maps the key to the view model as a ViewModel, and KeyModule
 * maps the same key to true in the key set map.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MovementViewmodel_HiltModules {
  /**
   * The private constructor keeps this holder from being created; only its nested modules are
   * used.
   */
  private MovementViewmodel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MovementViewmodel.class)
    public abstract ViewModel binds(MovementViewmodel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MovementViewmodel.class)
    public static boolean provide() {
      // Always true; the key set entry is keyed by MovementViewmodel.class.
      return true;
    }
  }
}
