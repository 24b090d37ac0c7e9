/*
 * Supplies WebRepository objects to Dagger. Each get call asks the held ApiCall provider for a
 * value and passes it to newInstance, so every call builds a new repository around whatever
 * ApiCall the provider returns.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.repo;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebRepository_Factory implements Factory<WebRepository> {
  private final Provider<ApiCall> apiCallProvider;

  private WebRepository_Factory(Provider<ApiCall> apiCallProvider) {
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public WebRepository get() {
    return newInstance(apiCallProvider.get());
  }

  public static WebRepository_Factory create(Provider<ApiCall> apiCallProvider) {
    return new WebRepository_Factory(apiCallProvider);
  }

  /**
   * Builds a repository straight from an ApiCall, with no provider involved.
   */
  public static WebRepository newInstance(ApiCall apiCall) {
    return new WebRepository(apiCall);
  }
}
