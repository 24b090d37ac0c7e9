/*
 * Creates PendindActivityViewModel objects for Dagger. create stores a WebRepository provider, and
 * each get pulls a repository from it and passes it to newInstance, which invokes the view model
 * constructor with nothing else.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PendindActivityViewModel_Factory implements Factory<PendindActivityViewModel> {
  private final Provider<WebRepository> repositoryProvider;

  private PendindActivityViewModel_Factory(Provider<WebRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PendindActivityViewModel get() {
    // A fresh view model is returned on every call, and the repository is fetched again each time,
    // so its sharing follows the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static PendindActivityViewModel_Factory create(
      Provider<WebRepository> repositoryProvider) {
    return new PendindActivityViewModel_Factory(repositoryProvider);
  }

  public static PendindActivityViewModel newInstance(WebRepository repository) {
    return new PendindActivityViewModel(repository);
  }
}
