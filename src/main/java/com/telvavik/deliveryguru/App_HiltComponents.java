/*
 * Declares the app's components as abstract classes with no members of their own; their supertypes
 * alone fix what each component must provide. Each child is reached through a builder entry point
 * on its parent, so components come into being in a fixed order. SingletonC exposes the
 * ActivityRetained and Service builders, ActivityRetainedC the activity builder, ActivityC the
 * fragment and view builders, and FragmentC the view-with-fragment builder. A component manager
 * creating a child casts the parent to that entry point interface, calls it for the Builder
 * declared here, and builds from it. Without the parent already built, no child can be made.
 */
package com.telvavik.deliveryguru;

import com.telvavik.deliveryguru.ui.about.AboutAppActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.about.FeedbackActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.auth.AuthActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cards.CardsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cart.CartActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton_GeneratedInjector;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.di.AppActivityComponent;
import com.telvavik.deliveryguru.ui.di.AppComponent;
import com.telvavik.deliveryguru.ui.di.AppViewComponent;
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.events.EventsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog_GeneratedInjector;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.menu.MenuActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.menu.MenuFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment_GeneratedInjector;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.order.OrderActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.orders.OrdersActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.profile.ProfileActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView_GeneratedInjector;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.splash.SplashActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.tags.TagsActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.webview.WebViewActivity_GeneratedInjector;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The Hilt component tree of the app, one abstract class per component: SingletonC, its children
 * ActivityRetainedC and ServiceC, ActivityC under ActivityRetainedC, and FragmentC, ViewC,
 * ViewWithFragmentC and ViewModelC further down. DaggerApp_HiltComponents_SingletonC extends each
 * of them and implements each Builder.
 *
 * <p>A component's supertypes say what it hands out: the *_GeneratedInjector interfaces inject the
 * entry points installed in it, the ui.di entry points give the app's accessors, and the Hilt
 * library entry points let the component managers build child components. GeneratedComponent is
 * what EntryPoints.get checks before it casts a component to an entry point interface.
 */
public final class App_HiltComponents {
  /**
   * Private and called nowhere in this class, so no instance is ever made; the class only groups
   * the nested component types.
   */
  private App_HiltComponents() {
  }

  /**
   * Application-wide component, built once by Hilt_App. Its builder is
   * DaggerApp_HiltComponents_SingletonC.Builder itself, so no Builder interface is declared here.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AppComponent {
  }

  /**
   * Outlives configuration changes: ActivityRetainedComponentManager keeps one per activity in a
   * ViewModel and builds each ActivityC from it.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * The builder ActivityRetainedComponentManager gets from SingletonC through the
     * ActivityRetainedComponentBuilderEntryPoint that SingletonC implements. An ActivityRetainedC
     * can therefore only be built after the singleton component exists.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Its supertypes include no injector interface and none of the app's entry points, so it injects
   * no members and exposes no app accessors. It exists for the Hilt service machinery alone.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through the ServiceComponentBuilderEntryPoint on SingletonC, so a service component
     * is a direct child of the singleton one and sees only singleton bindings.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One per activity instance. It injects the 28 @AndroidEntryPoint activities and hands out their
   * presenters through AppActivityComponent.
   */
  public abstract static class ActivityC implements AboutAppActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      BonusPointsHistoryActivity_GeneratedInjector,
      CardsActivity_GeneratedInjector,
      CartActivity_GeneratedInjector,
      CheckoutActivity_GeneratedInjector,
      CheckoutSuccessActivity_GeneratedInjector,
      PaymentMethodActivity_GeneratedInjector,
      DeliveryAddressActivity_GeneratedInjector,
      AddressSearchActivity_GeneratedInjector,
      DebugSettingsActivity_GeneratedInjector,
      CartItemDetailActivity_GeneratedInjector,
      ItemDetailActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      EventsActivity_GeneratedInjector,
      MenuActivity_GeneratedInjector,
      EditModifiersActivity_GeneratedInjector,
      OnlinePaymentActivity_GeneratedInjector,
      OrderActivity_GeneratedInjector,
      OrdersActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      RestaurantActivity_GeneratedInjector,
      RestaurantsActivity_GeneratedInjector,
      SelectOrderTypeActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TagsActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      AppActivityComponent {
    // Obtained through the ActivityComponentBuilderEntryPoint on ActivityRetainedC. Each ActivityC
    // built for a new activity instance therefore shares the retained parent that survived the
    // configuration change. Its two view model entry points are what Hilt's default view model
    // factory uses when an activity asks for a view model.
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects the five fragment and dialog entry points listed first. Its builder entry point sits
   * on ActivityC, so these fragments can receive activity-scoped bindings as well as singleton and
   * retained ones. FragmentEntryPoint serves their default view model factory.
   */
  public abstract static class FragmentC implements ItemDetailFragment_GeneratedInjector,
      EventCardDialog_GeneratedInjector,
      MenuGroupsFragment_GeneratedInjector,
      MenuFragment_GeneratedInjector,
      ItemSearchFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Built only through the FragmentComponentBuilderEntryPoint on ActivityC. A fragment's
     * component cannot exist before its activity's component does.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Its supertypes include no injector interface and no app accessor, so no app class is injected
   * through it. It is reachable only from FragmentC, for views created with a fragment's context.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC, which makes
     * FragmentC its parent.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component of the Hilt views hosted by an activity. AppViewComponent gives CartView's presenter.
   */
  public abstract static class ViewC implements CartOrderButton_GeneratedInjector,
      RecommendedView_GeneratedInjector,
      RestaurantView_GeneratedInjector,
      CartView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent,
      AppViewComponent {
    /**
     * Obtained through the ViewComponentBuilderEntryPoint on ActivityC. The four views injected
     * here therefore see activity-scoped bindings, never fragment-scoped ones, which only
     * ViewWithFragmentC could reach.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * No view model is bound, so its map is empty; Hilt's view model factory still asks for it.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * HiltViewModelFactory reads this component's factory map through the
     * ViewModelFactoriesEntryPoint above. That entry point must stay among the supertypes even
     * while the map has no entries, or the factory's cast would fail.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
