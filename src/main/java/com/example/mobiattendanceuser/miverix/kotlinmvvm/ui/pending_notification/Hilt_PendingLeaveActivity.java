/*
 * Ties PendingLeaveActivity to Hilt. Its fields are injected by a context-available listener, and
 * a saved-state holder spans onCreate to onDestroy. The default view-model factory is replaced
 * with Hilt's. Injection and the holder lookup both go through one lazily built component manager.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base class for PendingLeaveActivity, in the shape hilt-compiler writes (Hilt's processor does not run in
 * this Maven build): it injects the activity from the component and serves Hilt's view models.
 */
public abstract class Hilt_PendingLeaveActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set ahead of the injector call, so any repeat call to inject() on this instance returns
   * immediately.
   */
  private boolean injected = false;

  public Hilt_PendingLeaveActivity() {
    super();
    // Context-available listeners run at the start of ComponentActivity.onCreate, before any
    // subclass onCreate code.
    addOnContextAvailableListener(context -> inject());
  }

  public Hilt_PendingLeaveActivity(int contentLayoutId) {
    super(contentLayoutId);
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when injection has completed. An invalid holder is handed the
    // activity's default creation extras.
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking. After the first build the volatile read needs no lock, and the inner
    // check prevents a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // A component not implementing PendingLeaveActivity_GeneratedInjector makes this cast throw.
      // The activity is narrowed to PendingLeaveActivity unchecked.
      injected = true;
      ((PendingLeaveActivity_GeneratedInjector) generatedComponent()).injectPendingLeaveActivity(UnsafeCasts.<PendingLeaveActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models Hilt knows come from its factory; other classes fall through to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
