/*
 * Fills the apicall field of a MessagingActivity. Each injectMembers call fetches one ApiCall from
 * the held provider and hands it to the static injectApicall, which writes the field directly.
 * Because of that direct write, the field must be visible from this package.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.broadcast_message;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MessagingActivity_MembersInjector implements MembersInjector<MessagingActivity> {
  private final Provider<ApiCall> apicallProvider;

  private MessagingActivity_MembersInjector(Provider<ApiCall> apicallProvider) {
    this.apicallProvider = apicallProvider;
  }

  @Override
  public void injectMembers(MessagingActivity instance) {
    injectApicall(instance, apicallProvider.get());
  }

  public static MembersInjector<MessagingActivity> create(Provider<ApiCall> apicallProvider) {
    return new MessagingActivity_MembersInjector(apicallProvider);
  }

  /**
   * Assigns without any check, so a null apicall leaves the field null.
   */
  public static void injectApicall(MessagingActivity instance, ApiCall apicall) {
    instance.apicall = apicall;
  }
}
