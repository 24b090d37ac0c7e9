/*
 * Pairs the view model's fully qualified name, used as the BindsModule lazy class key string, with
 * a static field of that type.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement;

public final class MovementViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MovementViewmodel keepFieldType;

  public static String lazyClassKeyName = "com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement.MovementViewmodel";
}
