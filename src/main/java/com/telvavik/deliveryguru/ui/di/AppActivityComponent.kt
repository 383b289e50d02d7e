/*
 * Declares a Hilt entry point installed in the activity component. Code that Hilt does not
 * construct, such as an activity built before injection, can use it to pull presenters from that
 * component. A caller uses EntryPoints.get with an activity and this interface, then calls the
 * accessor for the presenter it needs. Each accessor returns whatever binding Hilt holds for its
 * return type within an activity's component. How long each instance lives depends on how that
 * presenter class is scoped, not on this interface.
 */
package com.telvavik.deliveryguru.ui.di

import com.telvavik.deliveryguru.ui.about.FeedbackPresenter
import com.telvavik.deliveryguru.ui.auth.AuthPresenter
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter
import com.telvavik.deliveryguru.ui.cards.CardsPresenter
import com.telvavik.deliveryguru.ui.cart.CartPresenter
import com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter
import com.telvavik.deliveryguru.ui.editprofile.EditProfilePresenter
import com.telvavik.deliveryguru.ui.events.EventsPresenter
import com.telvavik.deliveryguru.ui.menu.MenuPresenter
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter
import com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentPresenter
import com.telvavik.deliveryguru.ui.order.OrderPresenter
import com.telvavik.deliveryguru.ui.orders.OrdersPresenter
import com.telvavik.deliveryguru.ui.profile.ProfilePresenter
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter
import com.telvavik.deliveryguru.ui.splash.SplashPresenter
import com.telvavik.deliveryguru.ui.tags.TagsPresenter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface AppActivityComponent {
    /**
     * Every return type here needs a binding reachable from ActivityComponent; if one is missing,
     * Hilt fails at compile time rather than at runtime.
     */
    fun authPresenter(): AuthPresenter
    fun tagsPresenter(): TagsPresenter
    fun restaurantsPresenter(): RestaurantsPresenter
    fun menuPresenter(): MenuPresenter
    /**
     * Accessor names don't always match their types, for example cartActivityPresenter,
     * shippingPresenter and cardPaymentPresenter; callers must go by the return type.
     */
    fun cartActivityPresenter(): CartPresenter
    fun orderPresenter(): OrderPresenter
    fun splashPresenter(): SplashPresenter
    fun restaurantActivityPresenter(): RestaurantActivityPresenter
    fun paymentMethodPresenter(): PaymentMethodPresenter
    fun addressSearchPresenter(): AddressSearchPresenter
    fun shippingPresenter(): DeliveryAddressPresenter
    fun checkoutSuccessPresenter(): CheckoutSuccessPresenter
    fun cardsPresenter(): CardsPresenter
    fun cardPaymentPresenter(): OnlinePaymentPresenter
    fun bonusPointsHistoryPresenter(): BonusPointsHistoryPresenter
    fun selectOrderTypePresenter(): SelectOrderTypePresenter
    fun itemDetailActivityPresenter(): ItemDetailActivityPresenter
    fun checkoutPresenter(): CheckoutPresenter
    fun eventsPresenter(): EventsPresenter
    fun ordersPresenter(): OrdersPresenter
    fun editModifiersPresenter(): EditModifiersPresenter
    fun editProfilePresenter(): EditProfilePresenter
    fun feedbackPresenter(): FeedbackPresenter
    fun profilePresenter(): ProfilePresenter
}
