/*
 * Registers OtherAttendanceViewModel with Hilt through two Dagger modules. BindsModule maps the
 * view model's class key to the instance, typed as ViewModel. KeyModule adds the same class key to
 * Hilt's key set.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtherAttendanceViewModel_HiltModules {
  private OtherAttendanceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OtherAttendanceViewModel.class)
    public abstract ViewModel binds(OtherAttendanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(OtherAttendanceViewModel.class)
    public static boolean provide() {
      // Only the key matters here; the true value just marks the class as present in the key set.
      return true;
    }
  }
}
