/*
 * Declares one method that takes a SendLetterHead, named for injecting it.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead;

public interface SendLetterHead_GeneratedInjector {
  void injectSendLetterHead(SendLetterHead sendLetterHead);
}
