package com.example.mobiattendanceuser.miverix.kotlinmvvm.di;

import android.content.Context;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory that supplies the Retrofit ApiCall from AppModule. Written by hand in the shape of
 * the committed factories: Dagger writes @Provides factories only for modules it compiles itself.
 */
public final class AppModule_ProvideAuthApiFactory implements Factory<ApiCall> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideAuthApiFactory(Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<Context> contextProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiCall get() {
    return provideAuthApi(remoteDataSourceProvider.get(), contextProvider.get());
  }

  public static AppModule_ProvideAuthApiFactory create(
      Provider<RemoteDataSource> remoteDataSourceProvider, Provider<Context> contextProvider) {
    return new AppModule_ProvideAuthApiFactory(remoteDataSourceProvider, contextProvider);
  }

  public static ApiCall provideAuthApi(RemoteDataSource remoteDataSource, Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApi(remoteDataSource, context));
  }
}
