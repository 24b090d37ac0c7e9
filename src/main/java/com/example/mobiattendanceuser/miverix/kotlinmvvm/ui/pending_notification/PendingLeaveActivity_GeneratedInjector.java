/*
 * Declares the method through which a PendingLeaveActivity receives its injected dependencies.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification;

public interface PendingLeaveActivity_GeneratedInjector {
  void injectPendingLeaveActivity(PendingLeaveActivity pendingLeaveActivity);
}
