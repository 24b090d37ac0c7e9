/*
 * Builds LetterHeadViewmodel objects for Dagger. create wraps a WebRepository provider. Each get
 * asks that provider for a repository and passes it to newInstance, which calls the constructor.
 * newInstance can also be called directly with an existing repository.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LetterHeadViewmodel_Factory implements Factory<LetterHeadViewmodel> {
  private final Provider<WebRepository> repositoryProvider;

  private LetterHeadViewmodel_Factory(Provider<WebRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LetterHeadViewmodel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LetterHeadViewmodel_Factory create(Provider<WebRepository> repositoryProvider) {
    return new LetterHeadViewmodel_Factory(repositoryProvider);
  }

  public static LetterHeadViewmodel newInstance(WebRepository repository) {
    return new LetterHeadViewmodel(repository);
  }
}
