/*
 * Declares the Dagger component tree on top of Hilt's standard component types. SingletonC is the
 * root and installs ServiceC and ActivityRetainedC. ActivityRetainedC installs ActivityC and
 * ViewModelC, ActivityC installs FragmentC and ViewC, and FragmentC installs ViewWithFragmentC.
 * Each child is attached by a small module that lists it as a subcomponent and binds its Builder
 * to the matching Hilt builder interface. Screens become injectable through the injector
 * interfaces each component implements. The six view models are keyed in ActivityRetainedC and
 * bound in ViewModelC.
 */
package com.example.mobiattendanceuser;

import com.example.mobiattendanceuser.miverix.activity.TestingActivity_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.activity.ViewRecord_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.fragment.RecordDashBord_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.di.AppModule;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.broadcast_message.MessagingActivity_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular.CircularFrahment_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LetterHeadList_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LetterHeadViewmodel_HiltModules;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.SendLetterHead_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement.FragmentMovementRecord_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.movement.MovementViewmodel_HiltModules;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance.OtherAttendanceViewModel_HiltModules;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance.OthersAttendance_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PendindActivityViewModel_HiltModules;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PendingLeaveActivity_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord.ToatalKilometerViewModel_HiltModules;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.travelrecord.TravelRecord_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice.WfhNoticeActivity_GeneratedInjector;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice.WfhNoticeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class MyApplication_HiltComponents {
  /**
   * The constructor is private, so nothing can create an instance; every member is a static nested
   * type.
   */
  private MyApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Dagger supplies the Builder implementation. This method only declares that requests for the
     * interface type resolve to it.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
      MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each ServiceC is built from the application-wide graph.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC is a child of one activity's component and can use
   * its bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so a ViewC sits below an activity's component.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, so views created under a fragment can also reach fragment-level
   * bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
      MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC sits below the retained component and
   * shares its bindings.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. View
   * models can therefore see retained-level and singleton bindings but not activity ones.
   */
  @dagger.Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Root of the tree. AppModule and ApplicationContextModule supply app-wide bindings, and the two
   * builder modules attach ActivityRetainedC and ServiceC. The entry-point interfaces let Hilt's
   * managers fetch builders and the fragment-context flag from this component.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Hilt keeps this component across an activity's configuration changes. It holds one KeyModule
   * per view model, plus the lifecycle and SavedStateHandle support modules, and it attaches
   * ActivityC and ViewModelC. Adding a view model means adding its KeyModule here and its
   * BindsModule to ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LetterHeadViewmodel_HiltModules.KeyModule.class,
          MovementViewmodel_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          OtherAttendanceViewModel_HiltModules.KeyModule.class,
          PendindActivityViewModel_HiltModules.KeyModule.class,
          ToatalKilometerViewModel_HiltModules.KeyModule.class,
          WfhNoticeViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedCBuilderModule exposes this Builder as ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component. Each activity _GeneratedInjector it implements adds an inject method
   * for that screen, so an activity missing from this list gets no inject method here. The default
   * view-model factory module and entry points let activities obtain Hilt view models.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      TestingActivity_GeneratedInjector,
      ViewRecord_GeneratedInjector,
      MessagingActivity_GeneratedInjector,
      LetterHeadList_GeneratedInjector,
      SendLetterHead_GeneratedInjector,
      OthersAttendance_GeneratedInjector,
      PendingLeaveActivity_GeneratedInjector,
      WfhNoticeActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Reached as ActivityComponentBuilder, which is bound in ActivityCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC. It implements injectors for the four fragments listed
   * and reaches activity, retained and singleton bindings through its parents.
   */
  @Subcomponent(
      modules = {
          MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements RecordDashBord_GeneratedInjector,
      CircularFrahment_GeneratedInjector,
      FragmentMovementRecord_GeneratedInjector,
      TravelRecord_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Bound to FragmentComponentBuilder by FragmentCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so it sees only the bindings of ActivityC and the components above
   * it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Carries the same scope as ViewC, but its parent is FragmentC, so fragment bindings are visible
   * to it as well.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each of the six view models. Together with the factory module, this
   * is where HiltViewModelFactory finds them. These BindsModules must name the same view models as
   * the KeyModules in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LetterHeadViewmodel_HiltModules.BindsModule.class,
          MovementViewmodel_HiltModules.BindsModule.class,
          OtherAttendanceViewModel_HiltModules.BindsModule.class,
          PendindActivityViewModel_HiltModules.BindsModule.class,
          ToatalKilometerViewModel_HiltModules.BindsModule.class,
          WfhNoticeViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder in ViewModelCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services. It installs no modules, so services see only singleton-level
   * bindings.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached as ServiceComponentBuilder, which is bound in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }
}
