/*
 * Pairs the view model's fully qualified name, used as the lazy class key string, with a static
 * field of that type.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead;

public final class LetterHeadViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LetterHeadViewmodel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LetterHeadViewmodel";
}
