/*
 * Supplies InternalStorage by reading a Context from the injected provider on each get() call.
 * That Context is passed to AppModule.INSTANCE.provideInternalStorage, and
 * Preconditions.checkNotNullFromProvides rejects a null result. Instances come only from create,
 * because the constructor is private.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.di;

import android.content.Context;

import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideInternalStorageFactory implements Factory<InternalStorage> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideInternalStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalStorage get() {
    return provideInternalStorage(contextProvider.get());
  }

  public static AppModule_ProvideInternalStorageFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideInternalStorageFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can use this static form, which applies the same null
   * check without a provider.
   */
  public static InternalStorage provideInternalStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInternalStorage(context));
  }
}
