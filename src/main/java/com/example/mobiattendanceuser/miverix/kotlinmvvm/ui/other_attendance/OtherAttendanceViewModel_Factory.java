/*
 * Builds OtherAttendanceViewModel objects for Dagger. create wraps a WebRepository provider, and
 * each get asks that provider for a repository and hands it to newInstance, which calls the view
 * model constructor directly.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtherAttendanceViewModel_Factory implements Factory<OtherAttendanceViewModel> {
  private final Provider<WebRepository> repositoryProvider;

  private OtherAttendanceViewModel_Factory(Provider<WebRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtherAttendanceViewModel get() {
    // Each call yields a new view model, and the provider is queried every time, so how long the
    // repository lives depends on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static OtherAttendanceViewModel_Factory create(
      Provider<WebRepository> repositoryProvider) {
    return new OtherAttendanceViewModel_Factory(repositoryProvider);
  }

  public static OtherAttendanceViewModel newInstance(WebRepository repository) {
    return new OtherAttendanceViewModel(repository);
  }
}
