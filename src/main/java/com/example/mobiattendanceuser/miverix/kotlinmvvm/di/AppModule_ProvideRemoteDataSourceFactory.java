package com.example.mobiattendanceuser.miverix.kotlinmvvm.di;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that supplies RemoteDataSource from AppModule. Written by hand in the shape of
 * the committed factories: Dagger writes @Provides factories only for modules it compiles itself.
 */
public final class AppModule_ProvideRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private AppModule_ProvideRemoteDataSourceFactory() {
  }

  @Override
  public RemoteDataSource get() {
    return provideRemoteDataSource();
  }

  public static AppModule_ProvideRemoteDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteDataSource provideRemoteDataSource() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteDataSource());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideRemoteDataSourceFactory INSTANCE = new AppModule_ProvideRemoteDataSourceFactory();
  }
}
