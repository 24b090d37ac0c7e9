/*
 * Sets two fields on a FragmentMovementRecord. injectMembers takes one ApiCall and one
 * InternalStorage from the held providers and assigns them through the static inject methods,
 * ApiCall first. Each injectMembers call asks both providers again, so injecting the same instance
 * twice overwrites both fields with whatever the providers return then.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement;

import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.network.ApiCall;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FragmentMovementRecord_MembersInjector implements MembersInjector<FragmentMovementRecord> {
  private final Provider<ApiCall> apiCallProvider;

  private final Provider<InternalStorage> internalStorageProvider;

  private FragmentMovementRecord_MembersInjector(Provider<ApiCall> apiCallProvider,
      Provider<InternalStorage> internalStorageProvider) {
    this.apiCallProvider = apiCallProvider;
    this.internalStorageProvider = internalStorageProvider;
  }

  @Override
  public void injectMembers(FragmentMovementRecord instance) {
    // Neither assignment reads the other field, so the order affects only which provider is called
    // first.
    injectApiCall(instance, apiCallProvider.get());
    injectInternalStorage(instance, internalStorageProvider.get());
  }

  public static MembersInjector<FragmentMovementRecord> create(Provider<ApiCall> apiCallProvider,
      Provider<InternalStorage> internalStorageProvider) {
    return new FragmentMovementRecord_MembersInjector(apiCallProvider, internalStorageProvider);
  }

  public static void injectApiCall(FragmentMovementRecord instance, ApiCall apiCall) {
    instance.apiCall = apiCall;
  }

  /**
   * The field is written directly, so it must be visible from this package.
   */
  public static void injectInternalStorage(FragmentMovementRecord instance,
      InternalStorage internalStorage) {
    instance.internalStorage = internalStorage;
  }
}
