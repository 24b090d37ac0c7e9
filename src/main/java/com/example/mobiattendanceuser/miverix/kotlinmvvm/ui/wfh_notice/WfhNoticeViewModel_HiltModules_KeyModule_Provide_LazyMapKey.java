/*
 * lazyClassKeyName holds the view model's fully qualified name as the key-set map key, and
 * keepFieldType only references the type and is never assigned here.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice;

public final class WfhNoticeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WfhNoticeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice.WfhNoticeViewModel";
}
