/*
 * Fills TestingActivity's apiCall field. injectMembers takes an ApiCall from the held Provider and
 * passes it to injectApiCall. create builds the injector around that provider.
 */
package com.example.mobiattendanceuser.miverix.activity;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestingActivity_MembersInjector implements MembersInjector<TestingActivity> {
  private final Provider<ApiCall> apiCallProvider;

  private TestingActivity_MembersInjector(Provider<ApiCall> apiCallProvider) {
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public void injectMembers(TestingActivity instance) {
    // The provider is asked at injection time, so each injectMembers call uses whatever ApiCall it
    // returns then.
    injectApiCall(instance, apiCallProvider.get());
  }

  public static MembersInjector<TestingActivity> create(Provider<ApiCall> apiCallProvider) {
    return new TestingActivity_MembersInjector(apiCallProvider);
  }

  // Static, so the field can be set without an injector instance; it writes the field directly,
  // which must therefore be reachable from this package.
  public static void injectApiCall(TestingActivity instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
