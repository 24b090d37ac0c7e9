/*
 * Declares the one method that injects dependencies into a WfhNoticeActivity.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice;

public interface WfhNoticeActivity_GeneratedInjector {
  void injectWfhNoticeActivity(WfhNoticeActivity wfhNoticeActivity);
}
