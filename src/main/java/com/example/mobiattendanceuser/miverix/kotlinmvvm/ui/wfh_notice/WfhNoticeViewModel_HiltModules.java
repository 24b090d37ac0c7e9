/*
 * Registers WfhNoticeViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * the view model's class name. BindsModule puts the instance into the HiltViewModelMap as a plain
 * ViewModel. KeyModule adds a true entry to the key set so the class is listed as injectable. The
 * private constructors keep the classes from being instantiated.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WfhNoticeViewModel_HiltModules {
  private WfhNoticeViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WfhNoticeViewModel.class)
    public abstract ViewModel binds(WfhNoticeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WfhNoticeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
