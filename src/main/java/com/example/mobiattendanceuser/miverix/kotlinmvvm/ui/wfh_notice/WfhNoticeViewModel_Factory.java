/*
 * Builds WfhNoticeViewModel instances from a Provider of WebRepository. create wraps the provider,
 * and each get call asks the provider for a repository and passes it to newInstance, which calls
 * the constructor. newInstance can also be called directly with a repository already in hand.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice;

import com.example.mobiattendanceuser.miverix.kotlinmvvm.repo.WebRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WfhNoticeViewModel_Factory implements Factory<WfhNoticeViewModel> {
  private final Provider<WebRepository> repositoryProvider;

  private WfhNoticeViewModel_Factory(Provider<WebRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WfhNoticeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WfhNoticeViewModel_Factory create(Provider<WebRepository> repositoryProvider) {
    return new WfhNoticeViewModel_Factory(repositoryProvider);
  }

  public static WfhNoticeViewModel newInstance(WebRepository repository) {
    return new WfhNoticeViewModel(repository);
  }
}
