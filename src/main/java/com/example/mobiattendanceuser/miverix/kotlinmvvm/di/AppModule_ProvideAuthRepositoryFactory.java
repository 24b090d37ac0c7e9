/*
 * Supplies a WebRepository by reading an ApiCall from the injected provider on each get() call.
 * That ApiCall is passed to AppModule.INSTANCE.provideAuthRepository, and
 * Preconditions.checkNotNullFromProvides rejects a null result. Instances come only from create,
 * because the constructor is private.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.di;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<WebRepository> {
  private final Provider<ApiCall> apiCallProvider;

  private AppModule_ProvideAuthRepositoryFactory(Provider<ApiCall> apiCallProvider) {
    this.apiCallProvider = apiCallProvider;
  }

  @Override
  public WebRepository get() {
    return provideAuthRepository(apiCallProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(Provider<ApiCall> apiCallProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(apiCallProvider);
  }

  /**
   * Callers that already hold an ApiCall can use this static form, which applies the same null
   * check without a provider.
   */
  public static WebRepository provideAuthRepository(ApiCall apiCall) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(apiCall));
  }
}
