/*
 * Supplies the Boolean key-set entry for WfhNoticeViewModel. get and provide both delegate to
 * KeyModule.provide, which returns true. create hands out one shared instance that the JVM builds
 * the first time InstanceHolder is accessed.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice;

import dagger.internal.Factory;

public final class WfhNoticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WfhNoticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WfhNoticeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WfhNoticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WfhNoticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
