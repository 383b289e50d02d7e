/*
 * Wires the app's object graph for dependency injection. A root holder is built from the
 * application context and creates and caches app-wide repositories, database access, API clients
 * and the cart manager. Nested holders exist for the retained scope, each activity, each fragment
 * and each view, and each one reaches back to its parents, combining those shared objects with
 * per-activity controllers and fresh presenters. Control enters through the builder, then through
 * inject methods that fill fields of activities, fragments and views, and through getters that
 * return presenters or cached objects. Cached objects are created lazily on their first get,
 * through switch-based providers wrapped in DoubleCheck or SingleCheck. Each child holder
 * therefore shares its parents' cached instances, while its own cached objects live only as long
 * as that child does.
 */
package com.telvavik.deliveryguru;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;
import com.telvavik.deliveryguru.cartmanager.CartManager;
import com.telvavik.deliveryguru.data.api.ApiService;
import com.telvavik.deliveryguru.data.api.AuthApi;
import com.telvavik.deliveryguru.data.database.AppDatabase;
import com.telvavik.deliveryguru.data.database.CartRecordDao;
import com.telvavik.deliveryguru.data.database.DatabaseTypesConverter;
import com.telvavik.deliveryguru.data.database.MenuItemDao;
import com.telvavik.deliveryguru.data.interactors.CartValidationInteractor;
import com.telvavik.deliveryguru.data.interactors.RegionSettingsInteractor;
import com.telvavik.deliveryguru.data.interactors.StartupInteractor;
import com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository;
import com.telvavik.deliveryguru.data.repositories.AuthRepository;
import com.telvavik.deliveryguru.data.repositories.AuthSigner;
import com.telvavik.deliveryguru.data.repositories.BannersRepository;
import com.telvavik.deliveryguru.data.repositories.BonusPointsRepository;
import com.telvavik.deliveryguru.data.repositories.EventsRepository;
import com.telvavik.deliveryguru.data.repositories.FeedbackRepository;
import com.telvavik.deliveryguru.data.repositories.GeoCoderRepository;
import com.telvavik.deliveryguru.data.repositories.GeoZoneRepository;
import com.telvavik.deliveryguru.data.repositories.OrderCreationRequestBuilder;
import com.telvavik.deliveryguru.data.repositories.OrderRepository;
import com.telvavik.deliveryguru.data.repositories.PaymentRepository;
import com.telvavik.deliveryguru.data.repositories.ProfileRepository;
import com.telvavik.deliveryguru.data.repositories.PromoCodesRepository;
import com.telvavik.deliveryguru.data.repositories.RegionRepository;
import com.telvavik.deliveryguru.data.repositories.RestaurantRepository;
import com.telvavik.deliveryguru.data.repositories.SearchQueryRepository;
import com.telvavik.deliveryguru.data.repositories.TagsRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository;
import com.telvavik.deliveryguru.data.repositories.menu.MenuStorage;
import com.telvavik.deliveryguru.ui.about.AboutAppActivity;
import com.telvavik.deliveryguru.ui.about.FeedbackActivity;
import com.telvavik.deliveryguru.ui.about.FeedbackPresenter;
import com.telvavik.deliveryguru.ui.auth.AuthActivity;
import com.telvavik.deliveryguru.ui.auth.AuthPresenter;
import com.telvavik.deliveryguru.ui.base.BaseActivity;
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.base.NavigationActivityPresenter;
import com.telvavik.deliveryguru.ui.base.NavigationActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryActivity;
import com.telvavik.deliveryguru.ui.bonuspoints.BonusPointsHistoryPresenter;
import com.telvavik.deliveryguru.ui.cards.CardsActivity;
import com.telvavik.deliveryguru.ui.cards.CardsPresenter;
import com.telvavik.deliveryguru.ui.cart.CartActivity;
import com.telvavik.deliveryguru.ui.cart.CartPresenter;
import com.telvavik.deliveryguru.ui.cart.RepeatOrderInteractor;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButtonPresenter;
import com.telvavik.deliveryguru.ui.cart.orderbutton.CartOrderButton_MembersInjector;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedPresenter;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView;
import com.telvavik.deliveryguru.ui.cart.recommended.RecommendedView_MembersInjector;
import com.telvavik.deliveryguru.ui.checkout.CheckoutActivity;
import com.telvavik.deliveryguru.ui.checkout.CheckoutInteractor;
import com.telvavik.deliveryguru.ui.checkout.CheckoutPresenter;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessActivity;
import com.telvavik.deliveryguru.ui.checkout.CheckoutSuccessPresenter;
import com.telvavik.deliveryguru.ui.checkout.CreateOrderInteractor;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.GooglePaymentRouter;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.checkout.paymentmethod.PaymentMethodPresenter;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressActivity;
import com.telvavik.deliveryguru.ui.checkout.shipping.DeliveryAddressPresenter;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchActivity;
import com.telvavik.deliveryguru.ui.checkout.shipping.search_address.AddressSearchPresenter;
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity;
import com.telvavik.deliveryguru.ui.debugsettings.DebugSettingsActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.di.ActivityModule_AppCompatActivityFactory;
import com.telvavik.deliveryguru.ui.di.ActivityModule_BaseActivityFactory;
import com.telvavik.deliveryguru.ui.di.ActivityModule_LifecycleFactory;
import com.telvavik.deliveryguru.ui.di.AppModule;
import com.telvavik.deliveryguru.ui.di.AppModule_ApiServiceFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_AppDatabaseFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_AuthApiFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_CartRecordDaoFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_MenuItemDaoFactory;
import com.telvavik.deliveryguru.ui.di.AppModule_MoshiFactory;
import com.telvavik.deliveryguru.ui.dialogs.DialogsController;
import com.telvavik.deliveryguru.ui.dish.CartItemDetailActivity;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivity;
import com.telvavik.deliveryguru.ui.dish.ItemDetailActivityPresenter;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragment;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragmentPresenter;
import com.telvavik.deliveryguru.ui.dish.ItemDetailFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.editprofile.EditProfileActivity;
import com.telvavik.deliveryguru.ui.editprofile.EditProfilePresenter;
import com.telvavik.deliveryguru.ui.events.EventsActivity;
import com.telvavik.deliveryguru.ui.events.EventsPresenter;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardDialog_MembersInjector;
import com.telvavik.deliveryguru.ui.events.eventcard.EventCardPresenter;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.groups.MenuGroupsPresenter;
import com.telvavik.deliveryguru.ui.menu.MenuActivity;
import com.telvavik.deliveryguru.ui.menu.MenuActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.menu.MenuFragment;
import com.telvavik.deliveryguru.ui.menu.MenuFragmentPresenter;
import com.telvavik.deliveryguru.ui.menu.MenuFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.menu.MenuGroupSelector;
import com.telvavik.deliveryguru.ui.menu.MenuPresenter;
import com.telvavik.deliveryguru.ui.menu.ShippingMethodValidator;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchFragment_MembersInjector;
import com.telvavik.deliveryguru.ui.menu.search.ItemSearchPresenter;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersActivity;
import com.telvavik.deliveryguru.ui.modifiers.EditModifiersPresenter;
import com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentActivity;
import com.telvavik.deliveryguru.ui.onlinepayment.OnlinePaymentPresenter;
import com.telvavik.deliveryguru.ui.order.OrderActivity;
import com.telvavik.deliveryguru.ui.order.OrderPresenter;
import com.telvavik.deliveryguru.ui.orders.OrdersActivity;
import com.telvavik.deliveryguru.ui.orders.OrdersPresenter;
import com.telvavik.deliveryguru.ui.profile.ProfileActivity;
import com.telvavik.deliveryguru.ui.profile.ProfilePresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivity;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantActivityPresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantViewPresenter;
import com.telvavik.deliveryguru.ui.restaurant.RestaurantView_MembersInjector;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsActivity;
import com.telvavik.deliveryguru.ui.restaurants.RestaurantsPresenter;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypeActivity;
import com.telvavik.deliveryguru.ui.select_order_type.SelectOrderTypePresenter;
import com.telvavik.deliveryguru.ui.splash.SplashActivity;
import com.telvavik.deliveryguru.ui.splash.SplashActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.splash.SplashPresenter;
import com.telvavik.deliveryguru.ui.tags.TagsActivity;
import com.telvavik.deliveryguru.ui.tags.TagsPresenter;
import com.telvavik.deliveryguru.ui.utils.ActivityBlockingController;
import com.telvavik.deliveryguru.ui.utils.ActivityLauncher;
import com.telvavik.deliveryguru.ui.utils.ActivityResultController;
import com.telvavik.deliveryguru.ui.utils.ErrorMapper;
import com.telvavik.deliveryguru.ui.utils.ErrorsController;
import com.telvavik.deliveryguru.ui.utils.PermissionRequestController;
import com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler;
import com.telvavik.deliveryguru.ui.utils.TopSnackBarManager;
import com.telvavik.deliveryguru.ui.webview.WebViewActivity;
import com.telvavik.deliveryguru.ui.webview.WebViewActivity_MembersInjector;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView;
import com.telvavik.deliveryguru.ui.widget.cartview.CartViewPresenter;
import com.telvavik.deliveryguru.ui.widget.cartview.CartView_MembersInjector;
import com.telvavik.deliveryguru.utils.AppLocationProvider;
import com.telvavik.deliveryguru.utils.AppSchedulers;
import com.telvavik.deliveryguru.utils.DataFileCacheFactory;
import com.telvavik.deliveryguru.utils.ResourceManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Only a static builder is exposed, and the private constructor keeps this outer class from being
 * instantiated. Every working holder is one of the nested final classes below, and each child
 * holder is reached through a builder handed out by its parent.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder, so two builds produce two independent roots with separate
  // caches. Objects such as CartManager are shared only among callers that go through the same
  // root.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one module the root needs before build; it keeps a reference and makes no copy.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The only required module. The context it wraps feeds ResourceManager, AuthSigner,
     * AppDatabase and AppLocationProvider. A null argument fails here with a NullPointerException
     * from checkNotNull, not later inside the object graph.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set. Otherwise the
      // module goes to SingletonCImpl, whose constructor wires providers but builds no app object
      // until one is requested.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root holder for app-wide objects. Each Provider field below caches one object for the life of
  // this instance after its first get. Callers never see the raw SwitchingProvider, so every
  // lookup goes through the caching wrapper and repeated requests return the same object.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to each SwitchingProvider, so the shared switch can read sibling
     * provider fields and call this root's helper factory methods.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields stay null until initialize assigns them during construction. Cases in the
     * switch read them directly, so none may be read before the constructor has finished.
     */
    private Provider<AppLifecycle> appLifecycleProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<CartManager> cartManagerProvider;

    private Provider<MenuRepository> menuRepositoryProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<RegionRepository> regionRepositoryProvider;

    private Provider<AuthApi> authApiProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<AppSchedulers> appSchedulersProvider;

    private Provider<TagsRepository> tagsRepositoryProvider;

    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<MenuItemDao> menuItemDaoProvider;

    private Provider<PromoCodesRepository> promoCodesRepositoryProvider;

    private Provider<CartRecordDao> cartRecordDaoProvider;

    private Provider<ActiveOrdersRepository> activeOrdersRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    private Provider<BannersRepository> bannersRepositoryProvider;

    private Provider<SearchQueryRepository> searchQueryRepositoryProvider;

    /**
     * Stores the context module before initialize. SwitchingProvider cases 2 and 11, authSigner
     * and activity-level AppLocationProvider all read it. No repository, database or API object is
     * created during construction.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: each call makes a new AuthSigner from the application context. Only case 1 calls
     * it, and case 1 runs once because AuthRepository is wrapped in DoubleCheck, so one signer
     * ends up held by the cached AuthRepository.
     */
    private AuthSigner authSigner() {
      return new AuthSigner(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Unscoped factory, rebuilt on each call from the cached ResourceManager and Moshi.
     * MenuStorage, TagsRepository, OrderRepository, RegionRepository, FeedbackRepository,
     * BannersRepository, SearchQueryRepository and every activity-level RestaurantRepository each
     * receive their own DataFileCacheFactory instance. All of them share the same underlying
     * ResourceManager and Moshi.
     */
    private DataFileCacheFactory dataFileCacheFactory() {
      return new DataFileCacheFactory(resourceManagerProvider.get(), moshiProvider.get());
    }

    /**
     * A new MenuStorage per call, and building one forces TagsRepository, AppDatabase and
     * MenuItemDao into existence. MenuRepository gets one storage through case 8, and each
     * activity-level cartValidationInteractor call builds another. Those storages are distinct
     * objects but share the cached database, DAO and tags repository.
     */
    private MenuStorage menuStorage() {
      return new MenuStorage(tagsRepositoryProvider.get(), dataFileCacheFactory(), appDatabaseProvider.get(), menuItemDaoProvider.get());
    }

    /**
     * Needs only Moshi. Its single caller is case 11, so requesting AppDatabase always resolves
     * Moshi (id 10) first.
     */
    private DatabaseTypesConverter databaseTypesConverter() {
      return new DatabaseTypesConverter(moshiProvider.get());
    }

    /**
     * Reads the cached CartManager. Requesting OrderRepository (case 16) therefore also builds the
     * whole CartManager graph if it does not exist yet.
     */
    private OrderCreationRequestBuilder orderCreationRequestBuilder() {
      return new OrderCreationRequestBuilder(cartManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Each field wraps a SwitchingProvider whose id selects a case in the switch below.
      // DoubleCheck caches the first result under a lock, so concurrent first calls still share
      // one instance. Assignment order differs from id order and does not matter, because nothing
      // is fetched here. What matters is that every field is assigned before the first get, since
      // cases read sibling fields directly.
      this.appLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<AppLifecycle>(singletonCImpl, 0));
      // ResourceManager, and AppSchedulers further down, use SingleCheck. It caches the first
      // result without locking, so two threads racing on the very first get may each construct
      // one. Identity of these two objects is fixed only once a first get has completed.
      this.resourceManagerProvider = SingleCheck.provider(new SwitchingProvider<ResourceManager>(singletonCImpl, 2));
      this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 3));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 4));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 5));
      // AuthRepository has id 1 but is assigned after ids 3 to 5. Ids only need to be unique
      // within this switch and to match the type parameter given here.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 1));
      this.appSchedulersProvider = SingleCheck.provider(new SwitchingProvider<AppSchedulers>(singletonCImpl, 7));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 10));
      this.tagsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TagsRepository>(singletonCImpl, 9));
      this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 11));
      this.menuItemDaoProvider = DoubleCheck.provider(new SwitchingProvider<MenuItemDao>(singletonCImpl, 12));
      // MenuRepository (id 8) must be assigned before TagsRepository is first fetched, because
      // case 9 captures menuRepositoryProvider in a Lazy. Both assignments happen here, before any
      // get can occur.
      this.menuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MenuRepository>(singletonCImpl, 8));
      this.promoCodesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromoCodesRepository>(singletonCImpl, 13));
      this.cartRecordDaoProvider = DoubleCheck.provider(new SwitchingProvider<CartRecordDao>(singletonCImpl, 14));
      // CartManager is the most widely used object in the graph: every activity injected through
      // the BaseMoxyActivity members, several fragments and views, and many presenters ask for it.
      this.cartManagerProvider = DoubleCheck.provider(new SwitchingProvider<CartManager>(singletonCImpl, 6));
      this.eventsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventsRepository>(singletonCImpl, 15));
      this.regionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegionRepository>(singletonCImpl, 18));
      this.activeOrdersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActiveOrdersRepository>(singletonCImpl, 17));
      // OrderRepository (16) depends on ActiveOrdersRepository (17), which depends on
      // RegionRepository (18). All three are assigned here, and the order among them does not
      // matter because resolution happens only on get.
      this.orderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderRepository>(singletonCImpl, 16));
      this.feedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 19));
      this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepository>(singletonCImpl, 20));
      this.bannersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannersRepository>(singletonCImpl, 21));
      this.searchQueryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchQueryRepository>(singletonCImpl, 22));
    }

    @Override
    public void injectApp(App app) {
      // Field-injects App. Its AppLifecycle is the same cached instance later passed to
      // ActiveOrdersRepository, so both hold one lifecycle object.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so this root contributes no value for Hilt's fragment getContext
      // flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every call returns a new builder and, once built, a new ActivityRetainedCImpl with its own
      // ActivityRetainedLifecycle. The root passed in lets that child reach every app-wide
      // provider.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each service holder built from this builder shares this root's cached objects.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public MenuRepository menuRepository() {
      // Accessors like this one hand cached app-wide objects to code that is not field-injected.
      // Repeated calls return the same instance because they go through the scoped providers.
      return menuRepositoryProvider.get();
    }

    @Override
    public Moshi moshi() {
      // The same Moshi instance is used inside DataFileCacheFactory, DatabaseTypesConverter,
      // CartManager and the checkout objects.
      return moshiProvider.get();
    }

    @Override
    public EventsRepository eventsRepository() {
      return eventsRepositoryProvider.get();
    }

    @Override
    public ResourceManager resourceManager() {
      return resourceManagerProvider.get();
    }

    @Override
    public OrderRepository orderRepository() {
      return orderRepositoryProvider.get();
    }

    @Override
    public RegionRepository regionRepository() {
      return regionRepositoryProvider.get();
    }

    @Override
    public StartupInteractor startupInteractor() {
      // Unlike the accessors around it, this builds a new StartupInteractor on every call, though
      // its four dependencies are cached. Activity-level code calls it as well: one
      // checkoutPresenter call yields two separate StartupInteractor instances, one passed
      // directly and one inside its CartValidationInteractor.
      return new StartupInteractor(apiServiceProvider.get(), regionRepositoryProvider.get(), feedbackRepositoryProvider.get(), resourceManagerProvider.get());
    }

    @Override
    public AuthRepository authRepository() {
      return authRepositoryProvider.get();
    }

    @Override
    public CartManager cartManager() {
      return cartManagerProvider.get();
    }

    @Override
    public LaunchServices launchServices() {
      // Also unscoped: each call wraps the shared CartManager in a new LaunchServices.
      return new LaunchServices(cartManagerProvider.get());
    }

    private App injectApp2(App instance) {
      // Sets App's lifecycle field from the DoubleCheck provider. A second call would set it to
      // the same cached object, not a new one.
      App_MembersInjector.injectAppLifecycle(instance, appLifecycleProvider.get());
      return instance;
    }

    /**
     * One class standing in for many providers: the int id picks which object get constructs. Each
     * binding only needs an id and a case, not its own provider class. Instances are always
     * wrapped by DoubleCheck or SingleCheck in initialize, never used bare.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Reached only through the caching wrappers. DoubleCheck ids run their case once per root;
        // SingleCheck ids run at least once. The unchecked cast holds only because initialize
        // pairs each id with its matching type parameter; a wrong pairing would surface as a
        // ClassCastException where the caller uses the result.
        switch (id) {
          case 0: // com.telvavik.deliveryguru.AppLifecycle 
          return (T) new AppLifecycle();

          case 1: // com.telvavik.deliveryguru.data.repositories.AuthRepository 
          // The first request for AuthRepository also creates ResourceManager (2), AuthApi (3),
          // ApiService (4) and ProfileRepository (5) if they are not cached yet, plus a fresh
          // AuthSigner.
          return (T) new AuthRepository(singletonCImpl.resourceManagerProvider.get(), singletonCImpl.authApiProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.authSigner(), singletonCImpl.profileRepositoryProvider.get());

          case 2: // com.telvavik.deliveryguru.utils.ResourceManager 
          // Reads the application context from the root's module. This works because the builder
          // refuses to build without that module.
          return (T) new ResourceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.telvavik.deliveryguru.data.api.AuthApi 
          // AuthApi and ApiService come from static factory methods that take no arguments, so no
          // module instance is read here.
          return (T) AppModule_AuthApiFactory.authApi();

          case 4: // com.telvavik.deliveryguru.data.api.ApiService 
          return (T) AppModule_ApiServiceFactory.apiService();

          case 5: // com.telvavik.deliveryguru.data.repositories.ProfileRepository 
          return (T) new ProfileRepository(singletonCImpl.apiServiceProvider.get());

          case 6: // com.telvavik.deliveryguru.cartmanager.CartManager 
          // The first request for CartManager fans out widely. It resolves ApiService,
          // AuthRepository with its chain, AppSchedulers, and MenuRepository, which in turn builds
          // MenuStorage, TagsRepository, AppDatabase and MenuItemDao. It also resolves Moshi,
          // PromoCodesRepository and CartRecordDao. The first activity injected through the
          // BaseMoxyActivity members pays this cost.
          return (T) new CartManager(singletonCImpl.apiServiceProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.cartRecordDaoProvider.get(), singletonCImpl.appDatabaseProvider.get());

          case 7: // com.telvavik.deliveryguru.utils.AppSchedulers 
          return (T) new AppSchedulers();

          case 8: // com.telvavik.deliveryguru.data.repositories.menu.MenuRepository 
          // menuStorage() resolves TagsRepository (id 9) while this MenuRepository is still under
          // construction. That is safe only because case 9 takes a Lazy rather than calling
          // menuRepositoryProvider.get().
          return (T) new MenuRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.menuStorage());

          case 9: // com.telvavik.deliveryguru.data.repositories.TagsRepository 
          // Takes a Lazy over menuRepositoryProvider instead of a MenuRepository. MenuRepository
          // needs MenuStorage, which needs this TagsRepository, so a direct get here would request
          // MenuRepository while it is still being built. The Lazy defers that lookup until
          // TagsRepository first uses it, and by then the cached instance exists.
          return (T) new TagsRepository(DoubleCheck.lazy(singletonCImpl.menuRepositoryProvider), singletonCImpl.dataFileCacheFactory());

          case 10: // com.squareup.moshi.Moshi 
          // Static factory. Because Moshi is scoped with DoubleCheck, every consumer above shares
          // this one instance.
          return (T) AppModule_MoshiFactory.moshi();

          case 11: // com.telvavik.deliveryguru.data.database.AppDatabase 
          // Building the database needs a converter made from Moshi, so id 10 is resolved first.
          // MenuItemDao (12) and CartRecordDao (14) then read this cached database, so both DAOs
          // come from one AppDatabase.
          return (T) AppModule_AppDatabaseFactory.appDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.databaseTypesConverter());

          case 12: // com.telvavik.deliveryguru.data.database.MenuItemDao 
          return (T) AppModule_MenuItemDaoFactory.menuItemDao(singletonCImpl.appDatabaseProvider.get());

          case 13: // com.telvavik.deliveryguru.data.repositories.PromoCodesRepository 
          // Second cycle: CartManager (case 6) needs this PromoCodesRepository, and
          // PromoCodesRepository refers back to CartManager. The Lazy wrapper breaks the loop:
          // constructing this repository never calls cartManagerProvider.get(), and the first real
          // use returns the already cached CartManager.
          return (T) new PromoCodesRepository(singletonCImpl.apiServiceProvider.get(), DoubleCheck.lazy(singletonCImpl.cartManagerProvider));

          case 14: // com.telvavik.deliveryguru.data.database.CartRecordDao 
          return (T) AppModule_CartRecordDaoFactory.cartRecordDao(singletonCImpl.appDatabaseProvider.get());

          case 15: // com.telvavik.deliveryguru.data.repositories.EventsRepository 
          return (T) new EventsRepository(singletonCImpl.apiServiceProvider.get());

          case 16: // com.telvavik.deliveryguru.data.repositories.OrderRepository 
          // Resolving OrderRepository builds an OrderCreationRequestBuilder around CartManager and
          // pulls in ActiveOrdersRepository. Its first get can therefore create most of the root's
          // objects, including AppLifecycle through case 17.
          return (T) new OrderRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.dataFileCacheFactory(), singletonCImpl.orderCreationRequestBuilder(), singletonCImpl.activeOrdersRepositoryProvider.get());

          case 17: // com.telvavik.deliveryguru.data.repositories.ActiveOrdersRepository 
          // Shares the cached AppLifecycle that App receives in injectApp2, plus the cached
          // AuthRepository and RegionRepository. A request for this repository thus also resolves
          // id 18.
          return (T) new ActiveOrdersRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.appLifecycleProvider.get(), singletonCImpl.appSchedulersProvider.get(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get());

          case 18: // com.telvavik.deliveryguru.data.repositories.RegionRepository 
          // Needs only a DataFileCacheFactory, so it is cheap to build even though many presenters
          // request it.
          return (T) new RegionRepository(singletonCImpl.dataFileCacheFactory());

          case 19: // com.telvavik.deliveryguru.data.repositories.FeedbackRepository 
          // Depends on ResourceManager, which is SingleCheck-scoped, so concurrent first use from
          // several threads can see different ResourceManager instances here and in
          // AuthRepository.
          return (T) new FeedbackRepository(singletonCImpl.resourceManagerProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.dataFileCacheFactory());

          case 20: // com.telvavik.deliveryguru.data.repositories.PaymentRepository 
          return (T) new PaymentRepository(singletonCImpl.apiServiceProvider.get());

          case 21: // com.telvavik.deliveryguru.data.repositories.BannersRepository 
          return (T) new BannersRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.dataFileCacheFactory());

          case 22: // com.telvavik.deliveryguru.data.repositories.SearchQueryRepository 
          return (T) new SearchQueryRepository(singletonCImpl.dataFileCacheFactory());

          // Reached only for an id with no matching case. The AssertionError carries the id, so an
          // entry added to initialize without a case fails on its first get.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Takes nothing from the caller. build ties a new retained holder to this root.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Holder for the retained scope, sitting between the root and each activity holder. Its only
  // cached object is ActivityRetainedLifecycle; everything else is reached through singletonCImpl.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Scoped to this retained holder. Every activity holder created from it, and every view-model
     * builder made from those activities, refers back to this same holder.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Assigned in the constructor, before any getter can be called, and wrapped in DoubleCheck,
      // so getActivityRetainedLifecycle returns one object for this holder.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each new activity holder gets this retained holder as its parent. Activities built from
      // the same retained holder share its ActivityRetainedLifecycle and its view-model parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same switch pattern as the root's provider, with a single id. It keeps references to both
     * the root and this holder so future cases could read either.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from a static Hilt factory, and DoubleCheck in initialize caches
          // the result per retained holder.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException at once for a null service, so the
      // missing-service case in build can only mean this setter was never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // build throws IllegalStateException unless service was supplied first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Carries only the root reference; it declares no inject methods or providers of its own, so a
  // service asks the root for anything it needs.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Builder for views created under a fragment. It records the whole ancestor chain, root,
  // retained, activity and fragment, so the resulting holder can reach every parent's providers.
  // It requires a non-null View before build.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view was never set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds references to its four ancestors but defines no bindings of its own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Carries the root, retained and activity holders into each new fragment holder. That parent
  // chain is how a fragment reaches activity-scoped controllers.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment was never set; a null fragment is already
      // rejected by the setter.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Per-fragment holder with no cached providers of its own. Presenters are built fresh for each
  // injection, while DialogsController and MenuGroupSelector come from the parent ActivityCImpl,
  // so a fragment and its host activity hold the same controller instances.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each presenter factory below builds a new presenter per call, so two fragments of the same
     * type never share one. Their repositories and schedulers are the root's cached instances.
     */
    private ItemDetailFragmentPresenter itemDetailFragmentPresenter() {
      return new ItemDetailFragmentPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    private EventCardPresenter eventCardPresenter() {
      // The ErrorMapper here is a new object from the activity holder, separate from the one
      // injected into the host activity.
      return new EventCardPresenter(singletonCImpl.eventsRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get(), activityCImpl.errorMapper());
    }

    private MenuGroupsPresenter menuGroupsPresenter() {
      return new MenuGroupsPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    private MenuFragmentPresenter menuFragmentPresenter() {
      // The MenuGroupSelector passed here comes from the activity's DoubleCheck provider, so this
      // presenter, MenuPresenter and MenuGroupsFragment under the same activity all hold one
      // selector object.
      return new MenuFragmentPresenter(singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(), activityCImpl.menuGroupSelectorProvider.get(), singletonCImpl.bannersRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.activeOrdersRepositoryProvider.get());
    }

    private ItemSearchPresenter itemSearchPresenter() {
      // Mixes four cached objects: schedulers, TagsRepository, MenuRepository and
      // SearchQueryRepository. The presenter itself is new per injection.
      return new ItemSearchPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.tagsRepositoryProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.searchQueryRepositoryProvider.get());
    }

    @Override
    public void injectItemDetailFragment(ItemDetailFragment itemDetailFragment) {
      // Public inject methods delegate to private helpers that set fields and return the instance.
      // Each call builds a fresh presenter, so injecting the same fragment twice replaces its
      // presenter.
      injectItemDetailFragment2(itemDetailFragment);
    }

    @Override
    public void injectEventCardDialog(EventCardDialog eventCardDialog) {
      injectEventCardDialog2(eventCardDialog);
    }

    @Override
    public void injectMenuGroupsFragment(MenuGroupsFragment menuGroupsFragment) {
      injectMenuGroupsFragment2(menuGroupsFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectItemSearchFragment(ItemSearchFragment itemSearchFragment) {
      injectItemSearchFragment2(itemSearchFragment);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views created under this fragment get this fragment holder, plus its activity and retained
      // parents, as their ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity holder, so a fragment sees the same view-model keys and the
      // same retained-scope view-model builder as its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    private ItemDetailFragment injectItemDetailFragment2(ItemDetailFragment instance) {
      // The presenter is new, CartManager is app-wide, and DialogsController is activity-scoped.
      // Only the presenter is specific to this fragment.
      ItemDetailFragment_MembersInjector.injectPresenter(instance, itemDetailFragmentPresenter());
      ItemDetailFragment_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      ItemDetailFragment_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      return instance;
    }

    private EventCardDialog injectEventCardDialog2(EventCardDialog instance) {
      // The presenter built here gets its own new ErrorMapper and the shared EventsRepository.
      EventCardDialog_MembersInjector.injectPresenter(instance, eventCardPresenter());
      return instance;
    }

    private MenuGroupsFragment injectMenuGroupsFragment2(MenuGroupsFragment instance) {
      // Gets a new presenter and the activity's shared MenuGroupSelector. The selector is the same
      // object the menu presenters receive.
      MenuGroupsFragment_MembersInjector.injectPresenter(instance, menuGroupsPresenter());
      MenuGroupsFragment_MembersInjector.injectMenuGroupSelector(instance, activityCImpl.menuGroupSelectorProvider.get());
      return instance;
    }

    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      // Uses the same activity-scoped DialogsController that ItemDetailFragment and
      // ItemSearchFragment receive when hosted by the same activity.
      MenuFragment_MembersInjector.injectPresenter(instance, menuFragmentPresenter());
      MenuFragment_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      return instance;
    }

    private ItemSearchFragment injectItemSearchFragment2(ItemSearchFragment instance) {
      // The presenter is new per injection; CartManager and DialogsController are shared with the
      // host activity.
      ItemSearchFragment_MembersInjector.injectPresenter(instance, itemSearchPresenter());
      ItemSearchFragment_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      ItemSearchFragment_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      return instance;
    }
  }

  // Builder for views attached directly to an activity, not under a fragment; it carries the root,
  // retained and activity holders.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view was never set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Per-view holder without cached providers. Each injection builds new presenters and borrows
  // controllers from the activity holder.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    private CartOrderButtonPresenter cartOrderButtonPresenter() {
      // Each call builds a new presenter around the shared schedulers, CartManager and
      // RegionRepository.
      return new CartOrderButtonPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    private RecommendedPresenter recommendedPresenter() {
      // New per call; it shares CartManager and MenuRepository with every other consumer in the
      // root.
      return new RecommendedPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    private RestaurantViewPresenter restaurantViewPresenter() {
      // Combines a new ActivityLauncher and AppLocationProvider with the activity-scoped
      // PlayServicesErrorHandler. The handler is the same object the activity holder's provider id
      // 4 returns.
      return new RestaurantViewPresenter(singletonCImpl.appSchedulersProvider.get(), activityCImpl.activityLauncher(), activityCImpl.playServicesErrorHandlerProvider.get(), activityCImpl.appLocationProvider());
    }

    @Override
    public void injectCartOrderButton(CartOrderButton cartOrderButton) {
      injectCartOrderButton2(cartOrderButton);
    }

    @Override
    public void injectRecommendedView(RecommendedView recommendedView) {
      injectRecommendedView2(recommendedView);
    }

    @Override
    public CartViewPresenter cartViewPresenter() {
      // Public on the view holder and also used by injectCartView2, yet each call builds a new
      // presenter. Its Lifecycle comes from the host activity through appCompatActivity.
      return new CartViewPresenter(singletonCImpl.cartManagerProvider.get(), singletonCImpl.appSchedulersProvider.get(), activityCImpl.lifecycle());
    }

    @Override
    public void injectRestaurantView(RestaurantView restaurantView) {
      injectRestaurantView2(restaurantView);
    }

    @Override
    public void injectCartView(CartView cartView) {
      injectCartView2(cartView);
    }

    private CartOrderButton injectCartOrderButton2(CartOrderButton instance) {
      // The button's presenter and its CartManager field both refer to the same app-wide
      // CartManager.
      CartOrderButton_MembersInjector.injectPresenter(instance, cartOrderButtonPresenter());
      CartOrderButton_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      return instance;
    }

    private RecommendedView injectRecommendedView2(RecommendedView instance) {
      // As with the order button, the presenter and the view share the app-wide CartManager.
      RecommendedView_MembersInjector.injectPresenter(instance, recommendedPresenter());
      RecommendedView_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      return instance;
    }

    private RestaurantView injectRestaurantView2(RestaurantView instance) {
      RestaurantView_MembersInjector.injectPresenter(instance, restaurantViewPresenter());
      // activityBlockingController builds a new controller around baseActivity on each call, so
      // this view and its host activity hold different controller objects over the same activity.
      RestaurantView_MembersInjector.injectActivityBlockingController(instance, activityCImpl.activityBlockingController());
      RestaurantView_MembersInjector.injectDialogsController(instance, activityCImpl.dialogsControllerProvider.get());
      // PermissionRequestController is activity-scoped, so this view and the host activity hold
      // the same instance.
      RestaurantView_MembersInjector.injectPermissionRequestController(instance, activityCImpl.permissionRequestControllerProvider.get());
      return instance;
    }

    private CartView injectCartView2(CartView instance) {
      // The CartView presenter is the only member injected here; it is the same kind of object
      // cartViewPresenter returns, but a separate instance.
      CartView_MembersInjector.injectPresenter(instance, cartViewPresenter());
      return instance;
    }
  }

  // Requires the concrete Activity before build; both the holder's per-activity controllers and
  // the helper factories read it.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity was never set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Per-activity holder. Its five cached controllers live as long as this holder, and fragment and
  // view holders created from it share them. All other objects it hands out are either new per
  // call or come from the root.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Each field below is scoped to this activity holder through DoubleCheck, so different
     * activities get different controllers while one activity and its fragments and views share
     * them.
     */
    private Provider<ActivityResultController> activityResultControllerProvider;

    private Provider<PermissionRequestController> permissionRequestControllerProvider;

    private Provider<DialogsController> dialogsControllerProvider;

    /**
     * Has no constructor arguments. It is scoped here so that the activity's MenuPresenter,
     * MenuFragmentPresenter and MenuGroupsFragment all hold one selector.
     */
    private Provider<MenuGroupSelector> menuGroupSelectorProvider;

    /**
     * Depends on providers 0 and 2 of this holder, so it shares the ActivityResultController and
     * DialogsController injected into the activity.
     */
    private Provider<PlayServicesErrorHandler> playServicesErrorHandlerProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      initialize(activityParam);

    }

    /**
     * Unscoped: a new ErrorMapper per call. One base-activity injection creates three: one
     * injected directly, one inside topSnackBarManager and one inside errorsController.
     */
    private ErrorMapper errorMapper() {
      return new ErrorMapper(singletonCImpl.resourceManagerProvider.get());
    }

    private TopSnackBarManager topSnackBarManager() {
      // Bound to the raw activity plus its own new ErrorMapper.
      return new TopSnackBarManager(activity, errorMapper());
    }

    private BaseActivity baseActivity() {
      // Obtained from the ActivityModule factory applied to the stored activity;
      // activityBlockingController and googlePaymentRouter each call it afresh.
      return ActivityModule_BaseActivityFactory.baseActivity(activity);
    }

    private ActivityBlockingController activityBlockingController() {
      // New controller per call around baseActivity, not cached per activity.
      return new ActivityBlockingController(baseActivity());
    }

    private ActivityLauncher activityLauncher() {
      // New per call. An activity injected as Splash or WebView gets one directly and another
      // inside its ErrorsController.
      return new ActivityLauncher(activity);
    }

    private AppCompatActivity appCompatActivity() {
      // ActivityResultController, PermissionRequestController, DialogsController, ErrorsController
      // and the Lifecycle provider all derive from this call on the same stored activity.
      return ActivityModule_AppCompatActivityFactory.appCompatActivity(activity);
    }

    private ErrorsController errorsController() {
      // Builds its own ActivityLauncher and ErrorMapper, so neither is shared with the ones
      // injected elsewhere into the same activity.
      return new ErrorsController(appCompatActivity(), activityLauncher(), errorMapper(), singletonCImpl.resourceManagerProvider.get());
    }

    private NavigationActivityPresenter navigationActivityPresenter() {
      // New per call; shares the cached schedulers and RegionRepository.
      return new NavigationActivityPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    private RegionSettingsInteractor regionSettingsInteractor() {
      // The interactor is new per call but wraps the cached ApiService.
      return new RegionSettingsInteractor(singletonCImpl.apiServiceProvider.get());
    }

    private GeoZoneRepository geoZoneRepository() {
      // Like the interactor above, each call wraps the cached ApiService in a new repository.
      return new GeoZoneRepository(singletonCImpl.apiServiceProvider.get());
    }

    private GooglePaymentRouter googlePaymentRouter() {
      // A new router per call, but the ActivityResultController it receives is the activity-scoped
      // one, the same object injected into the activity's base fields.
      return new GooglePaymentRouter(baseActivity(), activityResultControllerProvider.get(), singletonCImpl.moshiProvider.get());
    }

    private RestaurantRepository restaurantRepository() {
      // Unscoped at activity level: each call makes a new repository with its own
      // DataFileCacheFactory over the cached ApiService and RegionRepository.
      return new RestaurantRepository(singletonCImpl.apiServiceProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.dataFileCacheFactory());
    }

    private RepeatOrderInteractor repeatOrderInteractor() {
      // Built fresh for each CartPresenter from three cached root objects.
      return new RepeatOrderInteractor(singletonCImpl.cartManagerProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.orderRepositoryProvider.get());
    }

    private CartValidationInteractor cartValidationInteractor() {
      // Each call builds a new MenuStorage and a new StartupInteractor, and reads six cached root
      // objects. Its MenuStorage is separate from the one inside MenuRepository but shares the
      // same database, DAO and tags repository.
      return new CartValidationInteractor(singletonCImpl.apiServiceProvider.get(), singletonCImpl.menuStorage(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.startupInteractor(), singletonCImpl.paymentRepositoryProvider.get());
    }

    private CheckoutInteractor checkoutInteractor() {
      // Creates a fresh CartValidationInteractor, so each checkoutInteractor call also creates a
      // new MenuStorage and a new StartupInteractor.
      return new CheckoutInteractor(singletonCImpl.cartManagerProvider.get(), singletonCImpl.promoCodesRepositoryProvider.get(), cartValidationInteractor(), singletonCImpl.apiServiceProvider.get());
    }

    private CreateOrderInteractor createOrderInteractor() {
      // New per call, built only from cached root objects; unlike checkoutInteractor it creates no
      // nested helpers.
      return new CreateOrderInteractor(singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.moshiProvider.get(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.orderRepositoryProvider.get());
    }

    private AppLocationProvider appLocationProvider() {
      // Uses the application context from the root, not this activity, together with the cached
      // schedulers.
      return new AppLocationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appSchedulersProvider.get());
    }

    private BonusPointsRepository bonusPointsRepository() {
      return new BonusPointsRepository(singletonCImpl.apiServiceProvider.get());
    }

    private ShippingMethodValidator shippingMethodValidator() {
      // Holds the activity plus the activity-scoped DialogsController.
      return new ShippingMethodValidator(activity, dialogsControllerProvider.get());
    }

    private Lifecycle lifecycle() {
      // Derived from appCompatActivity, so CartViewPresenter receives the host activity's
      // Lifecycle.
      return ActivityModule_LifecycleFactory.lifecycle(appCompatActivity());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // These ids are local to this holder's SwitchingProvider and unrelated to the root's ids.
      // PlayServicesErrorHandler (id 4) reads providers 0 and 2, which holds because all five
      // fields are assigned here in the constructor before any get.
      this.activityResultControllerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityResultController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.permissionRequestControllerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionRequestController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      this.dialogsControllerProvider = DoubleCheck.provider(new SwitchingProvider<DialogsController>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      this.menuGroupSelectorProvider = DoubleCheck.provider(new SwitchingProvider<MenuGroupSelector>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.playServicesErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<PlayServicesErrorHandler>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
    }

    @Override
    public void injectAboutAppActivity(AboutAppActivity aboutAppActivity) {
      // Each public inject method delegates to a private helper that sets fields in
      // superclass-to-subclass order and returns the instance.
      injectAboutAppActivity2(aboutAppActivity);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
      // Feedback, Auth, BonusPointsHistory, Cards, Cart and several others receive only the eight
      // BaseMoxyActivity members, without the navigation members.
      injectFeedbackActivity2(feedbackActivity);
    }

    @Override
    public void injectAuthActivity(AuthActivity authActivity) {
      injectAuthActivity2(authActivity);
    }

    @Override
    public void injectBonusPointsHistoryActivity(
        BonusPointsHistoryActivity bonusPointsHistoryActivity) {
      injectBonusPointsHistoryActivity2(bonusPointsHistoryActivity);
    }

    @Override
    public void injectCardsActivity(CardsActivity cardsActivity) {
      injectCardsActivity2(cardsActivity);
    }

    @Override
    public void injectCartActivity(CartActivity cartActivity) {
      injectCartActivity2(cartActivity);
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity2(checkoutActivity);
    }

    @Override
    public void injectCheckoutSuccessActivity(CheckoutSuccessActivity checkoutSuccessActivity) {
      injectCheckoutSuccessActivity2(checkoutSuccessActivity);
    }

    @Override
    public void injectPaymentMethodActivity(PaymentMethodActivity paymentMethodActivity) {
      injectPaymentMethodActivity2(paymentMethodActivity);
    }

    @Override
    public void injectDeliveryAddressActivity(DeliveryAddressActivity deliveryAddressActivity) {
      injectDeliveryAddressActivity2(deliveryAddressActivity);
    }

    @Override
    public void injectAddressSearchActivity(AddressSearchActivity addressSearchActivity) {
      injectAddressSearchActivity2(addressSearchActivity);
    }

    @Override
    public void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity) {
      // Goes through a different helper that sets only the ResourceManager, not the base activity
      // members.
      injectDebugSettingsActivity2(debugSettingsActivity);
    }

    @Override
    public void injectCartItemDetailActivity(CartItemDetailActivity cartItemDetailActivity) {
      injectCartItemDetailActivity2(cartItemDetailActivity);
    }

    @Override
    public void injectItemDetailActivity(ItemDetailActivity itemDetailActivity) {
      injectItemDetailActivity2(itemDetailActivity);
    }

    @Override
    public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {
      injectEditProfileActivity2(editProfileActivity);
    }

    @Override
    public void injectEventsActivity(EventsActivity eventsActivity) {
      injectEventsActivity2(eventsActivity);
    }

    @Override
    public void injectMenuActivity(MenuActivity menuActivity) {
      // The menu activity gets the base and navigation members plus a ShippingMethodValidator.
      injectMenuActivity2(menuActivity);
    }

    @Override
    public void injectEditModifiersActivity(EditModifiersActivity editModifiersActivity) {
      injectEditModifiersActivity2(editModifiersActivity);
    }

    @Override
    public void injectOnlinePaymentActivity(OnlinePaymentActivity onlinePaymentActivity) {
      injectOnlinePaymentActivity2(onlinePaymentActivity);
    }

    @Override
    public void injectOrderActivity(OrderActivity orderActivity) {
      injectOrderActivity2(orderActivity);
    }

    @Override
    public void injectOrdersActivity(OrdersActivity ordersActivity) {
      injectOrdersActivity2(ordersActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectRestaurantActivity(RestaurantActivity restaurantActivity) {
      injectRestaurantActivity2(restaurantActivity);
    }

    @Override
    public void injectRestaurantsActivity(RestaurantsActivity restaurantsActivity) {
      injectRestaurantsActivity2(restaurantsActivity);
    }

    @Override
    public void injectSelectOrderTypeActivity(SelectOrderTypeActivity selectOrderTypeActivity) {
      injectSelectOrderTypeActivity2(selectOrderTypeActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectTagsActivity(TagsActivity tagsActivity) {
      injectTagsActivity2(tagsActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns no view-model keys, so the factory built from this set knows of no injectable view
      // models.
      return Collections.<String>emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // View-model holders hang off the retained holder, not this activity holder, so they cannot
      // reach the per-activity controllers.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new ViewModelCBuilder each call, paired with the empty key set above.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public SplashPresenter splashPresenter() {
      // Presenters returned from here are new on every call. Splash combines new interactors and a
      // GeoZoneRepository with cached CartManager, OrderRepository, RegionRepository and
      // ActiveOrdersRepository, plus a fresh StartupInteractor.
      return new SplashPresenter(singletonCImpl.appSchedulersProvider.get(), regionSettingsInteractor(), geoZoneRepository(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.startupInteractor(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.activeOrdersRepositoryProvider.get());
    }

    @Override
    public RestaurantActivityPresenter restaurantActivityPresenter() {
      // Each call builds a new RestaurantRepository with its own DataFileCacheFactory.
      return new RestaurantActivityPresenter(singletonCImpl.appSchedulersProvider.get(), restaurantRepository());
    }

    @Override
    public TagsPresenter tagsPresenter() {
      return new TagsPresenter(singletonCImpl.tagsRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get());
    }

    @Override
    public OrdersPresenter ordersPresenter() {
      return new OrdersPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get());
    }

    @Override
    public CartPresenter cartActivityPresenter() {
      // Besides the cached objects, each call builds a new RepeatOrderInteractor and a new
      // CartValidationInteractor, and the latter creates a MenuStorage and StartupInteractor of
      // its own.
      return new CartPresenter(singletonCImpl.cartManagerProvider.get(), singletonCImpl.appSchedulersProvider.get(), repeatOrderInteractor(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get(), cartValidationInteractor());
    }

    @Override
    public CheckoutPresenter checkoutPresenter() {
      // Worked count for one call: CheckoutPresenter, CheckoutInteractor,
      // CartValidationInteractor, MenuStorage, DataFileCacheFactory, CreateOrderInteractor,
      // GooglePaymentRouter and two StartupInteractor instances, nine new objects in all.
      // Everything else passed in is a cached root or activity object.
      return new CheckoutPresenter(singletonCImpl.appSchedulersProvider.get(), checkoutInteractor(), createOrderInteractor(), singletonCImpl.cartManagerProvider.get(), googlePaymentRouter(), singletonCImpl.promoCodesRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.startupInteractor(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.moshiProvider.get());
    }

    @Override
    public SelectOrderTypePresenter selectOrderTypePresenter() {
      // GeoCoderRepository is created directly with no arguments. Every other unscoped argument,
      // including RestaurantRepository, RegionSettingsInteractor, StartupInteractor and
      // AppLocationProvider, is also new per call.
      return new SelectOrderTypePresenter(singletonCImpl.appSchedulersProvider.get(), geoZoneRepository(), singletonCImpl.cartManagerProvider.get(), singletonCImpl.regionRepositoryProvider.get(), new GeoCoderRepository(), restaurantRepository(), singletonCImpl.resourceManagerProvider.get(), regionSettingsInteractor(), singletonCImpl.startupInteractor(), appLocationProvider());
    }

    @Override
    public OrderPresenter orderPresenter() {
      return new OrderPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.activeOrdersRepositoryProvider.get(), singletonCImpl.profileRepositoryProvider.get());
    }

    @Override
    public AddressSearchPresenter addressSearchPresenter() {
      // Gets its own new GeoCoderRepository, separate from the one SelectOrderTypePresenter
      // receives.
      return new AddressSearchPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get(), new GeoCoderRepository());
    }

    @Override
    public BonusPointsHistoryPresenter bonusPointsHistoryPresenter() {
      // Both RegionSettingsInteractor and BonusPointsRepository are new per call, each wrapping
      // the cached ApiService.
      return new BonusPointsHistoryPresenter(regionSettingsInteractor(), singletonCImpl.appSchedulersProvider.get(), bonusPointsRepository());
    }

    @Override
    public OnlinePaymentPresenter cardPaymentPresenter() {
      return new OnlinePaymentPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.apiServiceProvider.get());
    }

    @Override
    public RestaurantsPresenter restaurantsPresenter() {
      return new RestaurantsPresenter(singletonCImpl.appSchedulersProvider.get(), restaurantRepository(), appLocationProvider());
    }

    @Override
    public AuthPresenter authPresenter() {
      // ProfileRepository and AuthRepository are the root's cached instances, the same ones
      // AuthRepository itself was built with.
      return new AuthPresenter(singletonCImpl.appSchedulersProvider.get(), regionSettingsInteractor(), singletonCImpl.authRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.profileRepositoryProvider.get());
    }

    @Override
    public FeedbackPresenter feedbackPresenter() {
      return new FeedbackPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.feedbackRepositoryProvider.get());
    }

    @Override
    public CheckoutSuccessPresenter checkoutSuccessPresenter() {
      return new CheckoutSuccessPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.orderRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    @Override
    public EditModifiersPresenter editModifiersPresenter() {
      return new EditModifiersPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    @Override
    public ItemDetailActivityPresenter itemDetailActivityPresenter() {
      return new ItemDetailActivityPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.menuRepositoryProvider.get());
    }

    @Override
    public DeliveryAddressPresenter shippingPresenter() {
      // Has no dependencies; each call simply returns a new presenter.
      return new DeliveryAddressPresenter();
    }

    @Override
    public PaymentMethodPresenter paymentMethodPresenter() {
      return new PaymentMethodPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.regionRepositoryProvider.get(), singletonCImpl.paymentRepositoryProvider.get());
    }

    @Override
    public MenuPresenter menuPresenter() {
      // Shares the activity-scoped MenuGroupSelector with the menu fragments injected under this
      // activity.
      return new MenuPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.cartManagerProvider.get(), menuGroupSelectorProvider.get());
    }

    @Override
    public EventsPresenter eventsPresenter() {
      return new EventsPresenter(singletonCImpl.eventsRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get());
    }

    @Override
    public CardsPresenter cardsPresenter() {
      return new CardsPresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.paymentRepositoryProvider.get());
    }

    @Override
    public ProfilePresenter profilePresenter() {
      return new ProfilePresenter(singletonCImpl.appSchedulersProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.regionRepositoryProvider.get());
    }

    @Override
    public EditProfilePresenter editProfilePresenter() {
      // Uses the same cached AuthRepository and ProfileRepository as the auth and profile screens.
      return new EditProfilePresenter(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.appSchedulersProvider.get());
    }

    private AboutAppActivity injectAboutAppActivity2(AboutAppActivity instance) {
      // Base members come first, then navigation members. Three separate ErrorMapper objects
      // result from this group, from errorMapper, topSnackBarManager and errorsController.
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      // These three controllers come from DoubleCheck providers, so every fragment and view
      // created under this activity holds the same objects.
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      // Navigation members: a new NavigationActivityPresenter and the shared AuthRepository. Only
      // activities also given these two fields get this extra step.
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }

    private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
      // Feedback receives only the base members; no navigation presenter is built for it.
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private AuthActivity injectAuthActivity2(AuthActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private BonusPointsHistoryActivity injectBonusPointsHistoryActivity2(
        BonusPointsHistoryActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private CardsActivity injectCardsActivity2(CardsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    /**
     * The cart activity's base members include the shared CartManager; its presenter is requested
     * separately through cartActivityPresenter.
     */
    private CartActivity injectCartActivity2(CartActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private CheckoutActivity injectCheckoutActivity2(CheckoutActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private CheckoutSuccessActivity injectCheckoutSuccessActivity2(
        CheckoutSuccessActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private PaymentMethodActivity injectPaymentMethodActivity2(PaymentMethodActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      // A separate GooglePaymentRouter from the one any checkoutPresenter call builds, but both
      // hold the same activity-scoped ActivityResultController.
      PaymentMethodActivity_MembersInjector.injectGooglePaymentRouter(instance, googlePaymentRouter());
      return instance;
    }

    private DeliveryAddressActivity injectDeliveryAddressActivity2(
        DeliveryAddressActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private AddressSearchActivity injectAddressSearchActivity2(AddressSearchActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private DebugSettingsActivity injectDebugSettingsActivity2(DebugSettingsActivity instance) {
      // Receives only the cached ResourceManager; none of the base activity members are set for
      // this activity.
      DebugSettingsActivity_MembersInjector.injectResourceManager(instance, singletonCImpl.resourceManagerProvider.get());
      return instance;
    }

    private CartItemDetailActivity injectCartItemDetailActivity2(CartItemDetailActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private ItemDetailActivity injectItemDetailActivity2(ItemDetailActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private EditProfileActivity injectEditProfileActivity2(EditProfileActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      // Gets the base and navigation members, the same set as About, Events, Orders, Profile,
      // Restaurant, Restaurants and WebView.
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }

    private EventsActivity injectEventsActivity2(EventsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }

    private MenuActivity injectMenuActivity2(MenuActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      // The validator holds the same activity-scoped DialogsController just injected into the base
      // field.
      MenuActivity_MembersInjector.injectShippingMethodValidator(instance, shippingMethodValidator());
      return instance;
    }

    private EditModifiersActivity injectEditModifiersActivity2(EditModifiersActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private OnlinePaymentActivity injectOnlinePaymentActivity2(OnlinePaymentActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    /**
     * Only base members; OrderActivity's presenter comes from orderPresenter.
     */
    private OrderActivity injectOrderActivity2(OrderActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private OrdersActivity injectOrdersActivity2(OrdersActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }

    private RestaurantActivity injectRestaurantActivity2(RestaurantActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }

    private RestaurantsActivity injectRestaurantsActivity2(RestaurantsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      return instance;
    }

    private SelectOrderTypeActivity injectSelectOrderTypeActivity2(
        SelectOrderTypeActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      // A new ActivityLauncher, distinct from the one held inside this activity's
      // ErrorsController.
      SplashActivity_MembersInjector.injectActivityLauncher(instance, activityLauncher());
      return instance;
    }

    private TagsActivity injectTagsActivity2(TagsActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      BaseMoxyActivity_MembersInjector.injectErrorMapper(instance, errorMapper());
      BaseMoxyActivity_MembersInjector.injectTopSnackBarManager(instance, topSnackBarManager());
      BaseMoxyActivity_MembersInjector.injectActivityBlockingController(instance, activityBlockingController());
      BaseMoxyActivity_MembersInjector.injectErrorsController(instance, errorsController());
      BaseMoxyActivity_MembersInjector.injectActivityResultController(instance, activityResultControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectPermissionRequestController(instance, permissionRequestControllerProvider.get());
      BaseMoxyActivity_MembersInjector.injectCartManager(instance, singletonCImpl.cartManagerProvider.get());
      BaseMoxyActivity_MembersInjector.injectDialogsController(instance, dialogsControllerProvider.get());
      NavigationActivity_MembersInjector.injectNavigationPresenter(instance, navigationActivityPresenter());
      NavigationActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
      // Gets the base and navigation members and then its own new ActivityLauncher, again separate
      // from the one inside ErrorsController.
      WebViewActivity_MembersInjector.injectActivityLauncher(instance, activityLauncher());
      return instance;
    }

    /**
     * Per-activity counterpart of the root's switch provider. It holds all three ancestor holders
     * so cases can reach the activity and its parents.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.telvavik.deliveryguru.ui.utils.ActivityResultController 
          // Cases 0, 1 and 2 each wrap the activity returned by appCompatActivity, so each is tied
          // to this holder's activity only.
          return (T) new ActivityResultController(activityCImpl.appCompatActivity());

          case 1: // com.telvavik.deliveryguru.ui.utils.PermissionRequestController 
          return (T) new PermissionRequestController(activityCImpl.appCompatActivity());

          case 2: // com.telvavik.deliveryguru.ui.dialogs.DialogsController 
          return (T) new DialogsController(activityCImpl.appCompatActivity());

          case 3: // com.telvavik.deliveryguru.ui.menu.MenuGroupSelector 
          // No dependencies, yet scoped per activity so that all menu consumers share one
          // selector.
          return (T) new MenuGroupSelector();

          case 4: // com.telvavik.deliveryguru.ui.utils.PlayServicesErrorHandler 
          // Reads the stored activity field directly and the holder's providers 0 and 2, so the
          // handler shares those two controllers with everything else injected into this activity.
          return (T) new PlayServicesErrorHandler(activityCImpl.activity, activityCImpl.activityResultControllerProvider.get(), activityCImpl.dialogsControllerProvider.get());

          // Fails with AssertionError carrying the id for any id that has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Both the SavedStateHandle and the ViewModelLifecycle must be set; build checks each and throws
  // IllegalStateException for whichever is missing.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException, before build runs.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // View-model holder parented on the retained holder; it declares no providers of its own.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Returns an empty map, so there are no view-model providers keyed by name.
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }
}
