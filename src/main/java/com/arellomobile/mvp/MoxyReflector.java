/*
 * Maps classes to the objects Moxy asks for: view state providers keyed by presenter class,
 * presenter binder lists keyed by activity class, and strategy instances keyed by strategy class.
 * The static initializer fills all three maps once, when the class loads, and nothing writes to
 * them afterwards. Three static lookups read them and return null on a missing key. getViewState
 * casts the stored provider and asks it for a view state on each call. getPresenterBinders and
 * getStrategy hand back the same stored object every time. Keys match by exact class only.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry Moxy 1.5.5 looks its generated classes up in; moxy-compiler would write it, but no
 * annotation processor runs over this app's Kotlin sources, so it is kept by hand.
 *
 * <p>Every MvpPresenter subclass needs an entry in the view-state map: its constructor asks
 * getViewState(getClass()) for a new view state and keeps null when there is no entry, so such a
 * presenter throws NullPointerException on its first viewState call. Every activity with an
 * {@code @InjectPresenter} field needs an entry in the binders map, keyed by its own class: the
 * MvpDelegate walks up from the activity's class while getPresenterBinders returns null, and binds
 * nothing if no class on the way has an entry. A presenter or Moxy view added to the app needs its
 * line here.
 *
 * <p>MvpProcessor instantiates this class once to test that it exists, so the constructor must stay
 * accessible.
 */
public final class MoxyReflector {
  /**
   * Presenter class to its ViewStateProvider, stored as Object and cast back in getViewState. A
   * value of any other type would make that cast throw ClassCastException on the first lookup for
   * its key.
   */
  private static final Map<Class<?>, Object> sViewStateProviders;

  /**
   * Activity class to a list holding that activity's one PresentersBinder. Each list comes from
   * Arrays.asList, so it is fixed-size.
   */
  private static final Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * Strategy class to one shared instance; every caller of getStrategy for that class gets the
   * same object.
   */
  private static final Map<Class<?>, Object> sStrategies;

  static {
    // A plain HashMap with no locking. It is written only here, during class initialization, which
    // the JVM finishes before any thread can call the static lookups, so every reader sees all
    // entries.
    sViewStateProviders = new HashMap<>();
    // Each provider is made once here and reused for every presenter of its class. A second put
    // with the same key would silently replace the first.
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.auth.AuthPresenter.class, new com.telvavik.deliveryguru.ui.auth.AuthPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.tags.TagsPresenter.class, new com.telvavik.deliveryguru.ui.tags.TagsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter.class, new com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.menu.MenuPresenter.class, new com.telvavik.deliveryguru.ui.menu.MenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.cart.CartPresenter.class, new com.telvavik.deliveryguru.ui.cart.CartPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.order.OrderPresenter.class, new com.telvavik.deliveryguru.ui.order.OrderPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.splash.SplashPresenter.class, new com.telvavik.deliveryguru.ui.splash.SplashPresenter$$ViewStateProvider());
    // RestaurantActivityPresenter here and RestaurantViewPresenter further down are separate keys;
    // registering one does nothing for the other.
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter.class, new com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter.class, new com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter.class, new com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter.class, new com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter.class, new com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.cards.CardsPresenter.class, new com.telvavik.deliveryguru.ui.cards.CardsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentPresenter.class, new com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter.class, new com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter.class, new com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter$$ViewStateProvider());
    // ItemDetailActivityPresenter and ItemDetailFragmentPresenter below are distinct classes, so
    // each needs its own entry.
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter.class, new com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter.class, new com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.events.EventsPresenter.class, new com.telvavik.deliveryguru.ui.events.EventsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.orders.OrdersPresenter.class, new com.telvavik.deliveryguru.ui.orders.OrdersPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter.class, new com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.editprofile.EditProfilePresenter.class, new com.telvavik.deliveryguru.ui.editprofile.EditProfilePresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.about.FeedbackPresenter.class, new com.telvavik.deliveryguru.ui.about.FeedbackPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.profile.ProfilePresenter.class, new com.telvavik.deliveryguru.ui.profile.ProfilePresenter$$ViewStateProvider());
    // The lookup is by exact class, so a presenter that extends this one gets nothing from this
    // entry and needs a line of its own.
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter.class, new com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.dish.ItemDetailFragmentPresenter.class, new com.telvavik.deliveryguru.ui.dish.ItemDetailFragmentPresenter$$ViewStateProvider());
    // The binders map below is keyed only by activity classes, but these entries still give a view
    // state to any presenter of these classes, whatever hosts it.
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.events.eventcard.EventCardPresenter.class, new com.telvavik.deliveryguru.ui.events.eventcard.EventCardPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.groups.MenuGroupsPresenter.class, new com.telvavik.deliveryguru.ui.groups.MenuGroupsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.menu.MenuFragmentPresenter.class, new com.telvavik.deliveryguru.ui.menu.MenuFragmentPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.menu.search.ItemSearchPresenter.class, new com.telvavik.deliveryguru.ui.menu.search.ItemSearchPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButtonPresenter.class, new com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButtonPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.cart.recommended.RecommendedPresenter.class, new com.telvavik.deliveryguru.ui.cart.recommended.RecommendedPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.restaurant.RestaurantViewPresenter.class, new com.telvavik.deliveryguru.ui.restaurant.RestaurantViewPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter.class, new com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter$$ViewStateProvider());

    // Keys here are activity classes, not presenter classes; one activity's list covers every
    // presenter field that activity declares.
    sPresenterBinders = new HashMap<>();
    // The explicit <Object> type argument makes asList return List<Object>. Without it the result
    // would be a list of the binder type, which does not match the map's List<Object> value type.
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.auth.AuthActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.auth.AuthActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.tags.TagsActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.tags.TagsActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.menu.MenuActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.menu.MenuActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.cart.CartActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.cart.CartActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.order.OrderActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.order.OrderActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.splash.SplashActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.splash.SplashActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.cards.CardsActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.cards.CardsActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.dish.ItemDetailActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.dish.ItemDetailActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.checkout.CheckoutActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.checkout.CheckoutActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.events.EventsActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.events.EventsActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.orders.OrdersActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.orders.OrdersActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity$$PresentersBinder()));
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.about.FeedbackActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.about.FeedbackActivity$$PresentersBinder()));
    // Since the delegate moves to the superclass only when this map returns null, a subclass of
    // any activity registered here would pick up its parent's binder list unless it gets a line of
    // its own.
    sPresenterBinders.put(com.telvavik.deliveryguru.ui.profile.ProfileActivity.class, Arrays.<Object>asList(new com.telvavik.deliveryguru.ui.profile.ProfileActivity$$PresentersBinder()));

    // ViewCommands falls back to strategyClass.newInstance() for a strategy missing here.
    sStrategies = new HashMap<>();
    // This one instance is shared by every caller asking for AddToEndStrategy.
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
  }

  /**
   * A new view state for a presenter of exactly this class, or null when it has none.
   */
  public static Object getViewState(Class<?> presenterClass) {
    // Map.get returns null for an unregistered class, and casting null succeeds. So the check
    // below, not the cast, is what turns a missing entry into a null result.
    ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
    if (viewStateProvider == null) {
      // No superclass lookup happens here, unlike the binder walk, so a presenter subclass without
      // an entry gets null.
      return null;
    }

    // Creation is left to the stored provider, and that one provider object is shared by every
    // presenter of this class.
    return viewStateProvider.getViewState();
  }

  /**
   * The binders of the class itself, or null (never an empty list) so that the lookup moves on to
   * the superclass.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    // Returns the stored list itself, with no copy. As an Arrays.asList list it throws
    // UnsupportedOperationException on add or remove, so callers can read it but not resize it.
    return sPresenterBinders.get(delegated);
  }

  /**
   * Returns the shared instance for AddToEndStrategy and null for any other class.
   */
  public static Object getStrategy(Class<?> strategyClass) {
    return sStrategies.get(strategyClass);
  }
}
