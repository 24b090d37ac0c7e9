/*
 * Builds MovementViewmodel objects for Dagger. create wraps a WebRepository provider. Each get
 * asks that provider for a repository and passes it to newInstance, which calls the constructor.
 * newInstance can also be called directly.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MovementViewmodel_Factory implements Factory<MovementViewmodel> {
  private final Provider<WebRepository> repositoryProvider;

  private MovementViewmodel_Factory(Provider<WebRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MovementViewmodel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MovementViewmodel_Factory create(Provider<WebRepository> repositoryProvider) {
    return new MovementViewmodel_Factory(repositoryProvider);
  }

  public static MovementViewmodel newInstance(WebRepository repository) {
    return new MovementViewmodel(repository);
  }
}
