/*
 * Dagger helper that sets the apiCall field of RecordDashBord from a provider. create wraps the
 * provider. Each injectMembers call asks the provider for an ApiCall and passes it to
 * injectApiCall, which writes the package-private field directly.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordDashBord_MembersInjector implements MembersInjector<RecordDashBord> {
  private final Provider<ApiCall> apiCallProvider;

  private RecordDashBord_MembersInjector(Provider<ApiCall> apiCallProvider) {
    this.apiCallProvider = apiCallProvider;
  }

  public static MembersInjector<RecordDashBord> create(Provider<ApiCall> apiCallProvider) {
    return new RecordDashBord_MembersInjector(apiCallProvider);
  }

  @Override
  public void injectMembers(RecordDashBord instance) {
    injectApiCall(instance, apiCallProvider.get());
  }

  public static void injectApiCall(RecordDashBord instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }
}
