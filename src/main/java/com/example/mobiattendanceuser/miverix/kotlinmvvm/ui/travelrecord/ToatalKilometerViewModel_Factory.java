/*
 * Produces ToatalKilometerViewModel objects for Dagger. create keeps a WebRepository provider, and
 * each get takes a repository from it and forwards it to newInstance, which simply calls the view
 * model constructor.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToatalKilometerViewModel_Factory implements Factory<ToatalKilometerViewModel> {
  private final Provider<WebRepository> repositoryProvider;

  private ToatalKilometerViewModel_Factory(Provider<WebRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ToatalKilometerViewModel get() {
    // Every call builds a new view model and asks the provider again, so whether repositories are
    // shared depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ToatalKilometerViewModel_Factory create(
      Provider<WebRepository> repositoryProvider) {
    return new ToatalKilometerViewModel_Factory(repositoryProvider);
  }

  public static ToatalKilometerViewModel newInstance(WebRepository repository) {
    return new ToatalKilometerViewModel(repository);
  }
}
