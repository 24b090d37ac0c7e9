/*
 * Declares one method that takes a MessagingActivity, named for injecting it.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.broadcast_message;

public interface MessagingActivity_GeneratedInjector {
  void injectMessagingActivity(MessagingActivity messagingActivity);
}
