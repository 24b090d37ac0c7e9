/*
 * Declares one method that takes a LetterHeadList, named for injecting it.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead;

public interface LetterHeadList_GeneratedInjector {
  void injectLetterHeadList(LetterHeadList letterHeadList);
}
