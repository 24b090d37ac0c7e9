/*
 * lazyClassKeyName holds the view model's fully qualified name, used as the lazy map key string,
 * and keepFieldType only references the type and is never assigned here.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice;

public final class WfhNoticeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WfhNoticeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice.WfhNoticeViewModel";
}
