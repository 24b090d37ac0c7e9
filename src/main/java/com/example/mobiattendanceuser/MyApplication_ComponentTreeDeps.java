/*
 * Declares an empty final class that has no members of any kind.
 */
package com.example.mobiattendanceuser;

public final class MyApplication_ComponentTreeDeps {
}
