package net.pelvevik.androidcolocator.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.dravono.apps.android.DravonoApp;
import com.dravono.apps.android.ui.edit.GenericEditActivity;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.data.EventCache;
import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.core.data.SimpleStorage;
import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.core.data.network.AuthRestApi;
import com.dravono.apps.core.data.worker.ContactInfoWorker;
import com.dravono.apps.core.data.worker.ContactInfoWorkerFactory;
import com.dravono.apps.core.data.worker.ScanWorker;
import com.dravono.apps.core.data.worker.ScanWorkerFactory;
import com.dravono.apps.core.ui.base.ActivityFieldInjector;
import com.dravono.apps.core.ui.base.BottomSheetFieldInjector;
import com.dravono.apps.core.ui.base.DialogFieldInjector;
import com.dravono.apps.core.ui.base.FragmentFieldSetters;
import com.dravono.apps.core.ui.base.filter.FilterFragment;
import com.dravono.apps.core.ui.utils.fragment.ImageCarouselDialogFragment;
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment;
import com.dravono.apps.core.ui.web.web.WebViewActivity;
import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.dravono.apps.core.ui.web.web.WebViewFragmentInjector;
import com.dravono.apps.data.SessionManager;
import com.dravono.apps.tracking.EventTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepositoryFactory;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.DataSourceFactory;
import net.pelvevik.androidcolocator.auth.EventCacheFactory;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.EventRepositoryFactory;
import net.pelvevik.androidcolocator.auth.MessagingServiceFactory;
import net.pelvevik.androidcolocator.auth.OnlineStatusManager;
import net.pelvevik.androidcolocator.auth.PreferencesManagerFactory;
import net.pelvevik.androidcolocator.auth.ScanProcessorFactory;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.auth.ScanRepositoryFactory;
import net.pelvevik.androidcolocator.auth.ScanSessionFactory;
import net.pelvevik.androidcolocator.auth.SimpleStorageFactory;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.DefaultViewModelProvider;
import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.bottomsheet.BottomSheetMenuFragment;
import net.pelvevik.androidcolocator.coloring.AppColoringManager;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import net.pelvevik.androidcolocator.common.ErrorMessageResolverProvider;
import net.pelvevik.androidcolocator.config.AppConfig2;
import net.pelvevik.androidcolocator.data.LocalDataSource;
import net.pelvevik.androidcolocator.data.LocalDataSourceFactory;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatterFactory;
import net.pelvevik.androidcolocator.date.DateAdjuster;
import net.pelvevik.androidcolocator.date.DateAdjusterFactory;
import net.pelvevik.androidcolocator.date.DateFormatter;
import net.pelvevik.androidcolocator.date.DateFormatterFactory;
import net.pelvevik.androidcolocator.di.AppDatabaseFactory;
import net.pelvevik.androidcolocator.di.AuthRestApiFactory;
import net.pelvevik.androidcolocator.di.BaseListFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.BottomSheetMenuFragmentMembersInjector;
import net.pelvevik.androidcolocator.di.CoreMembersInjector;
import net.pelvevik.androidcolocator.di.DatabaseModule;
import net.pelvevik.androidcolocator.di.FilterMembersInjector;
import net.pelvevik.androidcolocator.di.FirebaseMessagingProvider;
import net.pelvevik.androidcolocator.di.FirebaseModule;
import net.pelvevik.androidcolocator.di.FragmentMembersInjector;
import net.pelvevik.androidcolocator.di.GenericEditActivitySubcomponent;
import net.pelvevik.androidcolocator.di.GsonFactory;
import net.pelvevik.androidcolocator.di.ImageDialogFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.NetworkModule;
import net.pelvevik.androidcolocator.di.NonPurgeableDatabaseFactory;
import net.pelvevik.androidcolocator.di.RealmFactory;
import net.pelvevik.androidcolocator.di.SortTypeFragmentSubcomponent;
import net.pelvevik.androidcolocator.di.WebSubcomponent;
import net.pelvevik.androidcolocator.di.WebViewActivityMembersInjector;
import net.pelvevik.androidcolocator.di2.AppComponent;
import net.pelvevik.androidcolocator.di2.RxSchedulers;
import net.pelvevik.androidcolocator.di2.RxSchedulersProvider;
import net.pelvevik.androidcolocator.dialogs.PopupFragment;
import net.pelvevik.androidcolocator.fileprovider.FileProviderUriGenerator;
import net.pelvevik.androidcolocator.fileprovider.TmpFileUriGenerator;
import net.pelvevik.androidcolocator.filter.FilterViewModel;
import net.pelvevik.androidcolocator.filter.FilterViewModel_Factory;
import net.pelvevik.androidcolocator.graphql.ActivityFactory;
import net.pelvevik.androidcolocator.graphql.ChatApi;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.graphql.MultipartUploader;
import net.pelvevik.androidcolocator.graphql.MultipartUploaderFactory;
import net.pelvevik.androidcolocator.graphql.ServiceFactory;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.helpers.ContentResolverHelper;
import net.pelvevik.androidcolocator.helpers.ContextProviderFactory;
import net.pelvevik.androidcolocator.injection.DravonoAppInjector;
import net.pelvevik.androidcolocator.injection.GenericEditActivityInjector;
import net.pelvevik.androidcolocator.network.AuthInterceptor;
import net.pelvevik.androidcolocator.network.AuthInterceptorFactory;
import net.pelvevik.androidcolocator.network.ErrorInterceptorFactory;
import net.pelvevik.androidcolocator.network.UnauthorizedErrorInterceptor;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.session.SessionManagerFactory;
import net.pelvevik.androidcolocator.sort.SortTypeFragment;
import net.pelvevik.androidcolocator.tempfile.TempFileFactory;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.tracking.TrackingEventLoggerFactory;
import net.pelvevik.androidcolocator.tracking2.TrackingModule;
import net.pelvevik.androidcolocator.tracking2.TrackingModuleFactory;
import net.pelvevik.androidcolocator.twitter.HttpClientProvider;
import net.pelvevik.androidcolocator.twitter.HttpClientProviderFactory;
import net.pelvevik.androidcolocator.twitter.JwtValidator;
import net.pelvevik.androidcolocator.twitter.JwtValidatorProvider;
import net.pelvevik.androidcolocator.twitter.PreferencesBoundProvider;
import net.pelvevik.androidcolocator.twitter.TwitterRepository;
import net.pelvevik.androidcolocator.util.ProtoFactory;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactory;
import net.pelvevik.androidcolocator.viewmodel.ViewModelFactoryProvider;
import net.pelvevik.androidcolocator.worker.AppModule;
import net.pelvevik.androidcolocator.worker.ChildWorkerFactory;
import net.pelvevik.androidcolocator.worker.MapWorkerFactory;
import net.pelvevik.androidcolocator.worker.OkHttpClientFactory;
import com.dravono.apps.android.notification.FirebaseService;
import net.pelvevik.androidcolocator.di.FirebaseServiceMembersInjector;
import com.dravono.apps.android.notification.NotificationPresenter;
import net.pelvevik.androidcolocator.notifier.NotificationFactory;
import net.pelvevik.androidcolocator.notifier.VideoCallNotifier;
import net.pelvevik.androidcolocator.notifier.VideoCallNotifierFactory;
import net.pelvevik.androidcolocator.notifier.FirebaseServiceInjector;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.dravono.apps.android.app.SignUpActivity;
import com.dravono.apps.android.app.SignUpActivityInjector;
import com.dravono.apps.android.ui.main.BottomBarNavigator;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.android.ui.main.MainActivityInjector;
import com.dravono.apps.android.ui.main.MainViewModel;
import com.dravono.apps.android.ui.main.SessionExpiredActivity;
import com.dravono.apps.android.ui.splash.SplashActivity;
import com.dravono.apps.feature.login.LoginWebViewActivity;
import com.dravono.apps.feature.login.welcome.LottiePageFragment;
import com.dravono.apps.feature.login.welcome.WelcomeActivity;
import com.dravono.apps.feature.login.welcome.WelcomeActivityInjector;
import net.pelvevik.androidcolocator.di.LoginWebViewActivitySubcomponent;
import net.pelvevik.androidcolocator.di.MainActivitySubcomponent;
import net.pelvevik.androidcolocator.di.SessionExpiredActivityMembersInjector;
import net.pelvevik.androidcolocator.di.SignUpActivityMembersInjector;
import net.pelvevik.androidcolocator.di.SplashActivitySubcomponent;
import net.pelvevik.androidcolocator.di.WelcomeActivityMembersInjector;
import net.pelvevik.androidcolocator.di.WelcomeSubcomponent;
import net.pelvevik.androidcolocator.helpers.AppUpdateCheckerFactory;
import net.pelvevik.androidcolocator.injection.SplashActivityInjector;
import net.pelvevik.androidcolocator.login.LoginPresenter;
import net.pelvevik.androidcolocator.login.LoginPresenterFactory;
import net.pelvevik.androidcolocator.login.LoginWebViewActivityInjector;
import net.pelvevik.androidcolocator.navigator.AppNavigator;
import net.pelvevik.androidcolocator.preload.DataPreloader;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStoreFactory;
import net.pelvevik.androidcolocator.welcome.WelcomeViewModel;

/**
 * Written in the form Dagger 2.40.5 gives a component in fast-init mode: one SwitchingProvider
 * per binding id, DoubleCheck around the app-wide ones, and one factory and one implementation per
 * screen subcomponent. The screens' injector factories are mapped by class into the
 * DispatchingAndroidInjector that DravonoApp and every MvvmActivity hand out.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final AppComponent appComponent;

  private final NetworkModule networkModule;

  private final DatabaseModule databaseModule;

  private final FirebaseModule firebaseModule;

  private final RxSchedulers rxSchedulers;

  private final AppModule appModule;

  private final TrackingModule trackingModule;

  private final DaggerApplicationComponent applicationComponent = this;

  private Provider<GenericEditActivitySubcomponent.Builder> genericEditActivitySubcomponentBuilderProvider;

  private Provider<WebViewActivityMembersInjector.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<BaseListFragmentSubcomponent.Builder> baseListFragmentSubcomponentBuilderProvider;



  private Provider<WebSubcomponent.Builder> webViewFragmentSubcomponentBuilderProvider;

  private Provider<FilterMembersInjector.Factory> filterFragmentSubcomponentFactoryProvider;

  private Provider<CoreMembersInjector.Factory> popupFragmentSubcomponentFactoryProvider;

  private Provider<FragmentMembersInjector.Factory> imageCarouselDialogFragmentSubcomponentFactoryProvider;

  private Provider<BottomSheetMenuFragmentMembersInjector.Factory> bottomSheetMenuFragmentSubcomponentFactoryProvider;

  private Provider<ImageDialogFragmentSubcomponent.Factory> imageDialogFragmentSubcomponentFactoryProvider;

  private Provider<SortTypeFragmentSubcomponent.Factory> sortTypeFragmentSubcomponentFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SchedulerProvider> provideSchedulersProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<SimpleStorage> simpleStorageProvider;

  private Provider<RealmConfiguration> provideRealmProvider;

  private Provider<NonPurgeableDatabase> provideNonPurgeableDatabaseProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<ProtoFactory> protoFactoryProvider;

  private Provider<LocalDataSource> localDataSourceProvider;

  private Provider<Interceptor> provideClientProvider;

  private Provider<UnauthorizedErrorInterceptor> unauthorizedErrorInterceptorProvider;

  private Provider<JwtValidator> jwtValidatorProvider;

  private Provider<CoreApiClient> coreApiClientProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<HttpClientProvider> httpClientProvider;

  private Provider<OkHttpClient> provideServiceProvider;

  private Provider<FirebaseMessaging> provideFirebaseMessagingProvider;

  private Provider<EventTracker> provideTrackingProvider;

  private Provider<TrackingEventLogger> trackingEventLoggerProvider;

  private Provider<AuthRestApi> provideAuthRestApiProvider;

  private Provider<EventCache> eventCacheProvider;

  private Provider<TwitterRepository> twitterRepositoryProvider;

  private Provider<AccessRepository> accessRepositoryProvider;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<EventRepository> eventRepositoryProvider;

  private Provider<ChatApi> chatApiProvider;

  private Provider<MultipartUploader> multipartUploaderProvider;

  private Provider<ScanRepository> scanRepositoryProvider;

  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<AppConfigRepository> appConfigRepositoryProvider;

  private Provider<AppStateManager> appStateManagerProvider;

  private Provider<DateAdjuster> dateAdjusterProvider;

  private Provider<AdjustedDateFormatter> adjustedDateFormatterProvider;

  private Provider<OnlineStatusManager> onlineStatusManagerProvider;

  private Provider<TempFileManager> tempFileManagerProvider;

  private Provider<TmpFileUriGenerator> tmpFileUriGeneratorProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<AppColoringManager> appColoringManagerProvider;

  private Provider<ContactInfoWorker.Factory> contactInfoWorkerFactoryProvider;

  private Provider<ScanWorker.Factory> scanWorkerFactoryProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  private Provider<DefaultViewModel> defaultViewModelProvider;

  private Provider<FirebaseServiceMembersInjector.Factory> firebaseServiceSubcomponentFactoryProvider;

  private Provider<VideoCallNotifier> videoCallNotifierProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  // part: shell
  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<WelcomeActivityMembersInjector.Factory> welcomeActivitySubcomponentFactoryProvider;

  private Provider<WelcomeSubcomponent.Builder> lottiePageFragmentSubcomponentBuilderProvider;

  private Provider<LoginWebViewActivitySubcomponent.Builder> loginWebViewActivitySubcomponentBuilderProvider;

  private Provider<SignUpActivityMembersInjector.Factory> signUpActivitySubcomponentFactoryProvider;

  private Provider<SessionExpiredActivityMembersInjector.Factory> sessionExpiredActivitySubcomponentFactoryProvider;

  private Provider<AppNavigator> appNavigatorProvider;

  private Provider<DataPreloader> dataPreloaderProvider;

  private Provider<MaskedPersonStore> maskedPersonStoreProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<WelcomeViewModel> welcomeViewModelProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerApplicationComponent(NetworkModule networkModuleParam,
      DatabaseModule databaseModuleParam, FirebaseModule firebaseModuleParam,
      RxSchedulers rxSchedulersParam, AppModule appModuleParam,
      TrackingModule trackingModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.networkModule = networkModuleParam;
    this.databaseModule = databaseModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.rxSchedulers = rxSchedulersParam;
    this.appModule = appModuleParam;
    this.trackingModule = trackingModuleParam;
    initialize(networkModuleParam, databaseModuleParam, firebaseModuleParam, rxSchedulersParam, appModuleParam, trackingModuleParam, appComponentParam);

  }

  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  private Context context() {
    return Preconditions.checkNotNullFromComponent(appComponent.getContext());
  }

  private Gson gson() {
    return Preconditions.checkNotNullFromComponent(appComponent.getGson());
  }

  private AppConfig2 appConfig2() {
    return Preconditions.checkNotNullFromComponent(appComponent.getConfig());
  }

  private ContentResolverHelper contentResolverHelper() {
    return Preconditions.checkNotNullFromComponent(appComponent.getApiClient());
  }

  private DateFormatter dateFormatter2() {
    return DateFormatterFactory.newInstance(protoFactoryProvider.get(), context());
  }

  private ErrorMessageResolver errorMessageResolver() {
    return ErrorMessageResolverProvider.provideResolver(context());
  }

  private ViewModelInitializer viewModelInitializer() {
    return new ViewModelInitializer(sessionManagerProvider.get(), eventRepositoryProvider.get(), errorMessageResolver(), provideSchedulersProvider.get());
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(20)
        // part: UI base
        .put(GenericEditActivity.class, (Provider) genericEditActivitySubcomponentBuilderProvider)
        .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
        .put(BaseListFragment.class, (Provider) baseListFragmentSubcomponentBuilderProvider)
        .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentBuilderProvider)
        .put(FilterFragment.class, (Provider) filterFragmentSubcomponentFactoryProvider)
        .put(PopupFragment.class, (Provider) popupFragmentSubcomponentFactoryProvider)
        .put(ImageCarouselDialogFragment.class, (Provider) imageCarouselDialogFragmentSubcomponentFactoryProvider)
        .put(BottomSheetMenuFragment.class, (Provider) bottomSheetMenuFragmentSubcomponentFactoryProvider)
        .put(ImageDialogFragment.class, (Provider) imageDialogFragmentSubcomponentFactoryProvider)
        .put(SortTypeFragment.class, (Provider) sortTypeFragmentSubcomponentFactoryProvider)
        // part: notifications
        .put(FirebaseService.class, (Provider) firebaseServiceSubcomponentFactoryProvider)
        // part: shell
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider)
        .put(LottiePageFragment.class, (Provider) lottiePageFragmentSubcomponentBuilderProvider)
        .put(LoginWebViewActivity.class, (Provider) loginWebViewActivitySubcomponentBuilderProvider)
        .put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider)
        .put(SessionExpiredActivity.class, (Provider) sessionExpiredActivitySubcomponentFactoryProvider)
        .build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
      ) {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
        // part: UI base
        .put(FilterViewModel.class, (Provider) filterViewModelProvider)
        .put(DefaultViewModel.class, (Provider) defaultViewModelProvider)
        // part: shell
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
        .put(LoginPresenter.class, (Provider) loginPresenterProvider)
        .build();
  }

  private ViewModelFactory viewModelFactory() {
    return ViewModelFactoryProvider.newViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
      ) {
    return MapBuilder.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>newMapBuilder(2)
        .put(ContactInfoWorker.class, (Provider) contactInfoWorkerFactoryProvider)
        .put(ScanWorker.class, (Provider) scanWorkerFactoryProvider)
        .build();
  }

  private MapWorkerFactory mapWorkerFactory() {
    return new MapWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final DatabaseModule databaseModuleParam, final FirebaseModule firebaseModuleParam,
      final RxSchedulers rxSchedulersParam, final AppModule appModuleParam,
      final TrackingModule trackingModuleParam, final AppComponent appComponentParam) {
    this.genericEditActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 0);
    this.webViewActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 1);
    this.baseListFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 2);
    this.webViewFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 5);
    this.filterFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 6);
    this.popupFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 7);
    this.imageCarouselDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 8);
    this.bottomSheetMenuFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 9);
    this.imageDialogFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 10);
    this.sortTypeFragmentSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 11);
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(applicationComponent, 100));
    this.provideSchedulersProvider = DoubleCheck.provider(new SwitchingProvider<SchedulerProvider>(applicationComponent, 101));
    this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(applicationComponent, 102));
    this.preferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(applicationComponent, 103));
    this.simpleStorageProvider = DoubleCheck.provider(new SwitchingProvider<SimpleStorage>(applicationComponent, 104));
    this.provideRealmProvider = DoubleCheck.provider(new SwitchingProvider<RealmConfiguration>(applicationComponent, 105));
    this.provideNonPurgeableDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<NonPurgeableDatabase>(applicationComponent, 106));
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(applicationComponent, 107));
    this.protoFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ProtoFactory>(applicationComponent, 108));
    this.localDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalDataSource>(applicationComponent, 109));
    this.provideClientProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(applicationComponent, 110));
    this.unauthorizedErrorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<UnauthorizedErrorInterceptor>(applicationComponent, 111));
    this.jwtValidatorProvider = DoubleCheck.provider(new SwitchingProvider<JwtValidator>(applicationComponent, 112));
    this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(applicationComponent, 113));
    this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClientProvider>(applicationComponent, 114));
    this.provideServiceProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(applicationComponent, 115));
    this.coreApiClientProvider = DoubleCheck.provider(new SwitchingProvider<CoreApiClient>(applicationComponent, 116));
    this.provideFirebaseMessagingProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseMessaging>(applicationComponent, 117));
    this.provideTrackingProvider = DoubleCheck.provider(new SwitchingProvider<EventTracker>(applicationComponent, 118));
    this.trackingEventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<TrackingEventLogger>(applicationComponent, 119));
    this.provideAuthRestApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthRestApi>(applicationComponent, 120));
    this.eventCacheProvider = DoubleCheck.provider(new SwitchingProvider<EventCache>(applicationComponent, 121));
    this.twitterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TwitterRepository>(applicationComponent, 122));
    this.accessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccessRepository>(applicationComponent, 123));
    this.chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChatRepository>(applicationComponent, 124));
    this.eventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EventRepository>(applicationComponent, 125));
    this.chatApiProvider = DoubleCheck.provider(new SwitchingProvider<ChatApi>(applicationComponent, 126));
    this.multipartUploaderProvider = DoubleCheck.provider(new SwitchingProvider<MultipartUploader>(applicationComponent, 127));
    this.scanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScanRepository>(applicationComponent, 128));
    this.contactRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContactRepository>(applicationComponent, 129));
    this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(applicationComponent, 130));
    this.appConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigRepository>(applicationComponent, 131));
    this.appStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppStateManager>(applicationComponent, 132));
    this.dateAdjusterProvider = DoubleCheck.provider(new SwitchingProvider<DateAdjuster>(applicationComponent, 133));
    this.adjustedDateFormatterProvider = DoubleCheck.provider(new SwitchingProvider<AdjustedDateFormatter>(applicationComponent, 134));
    this.onlineStatusManagerProvider = DoubleCheck.provider(new SwitchingProvider<OnlineStatusManager>(applicationComponent, 135));
    this.tempFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<TempFileManager>(applicationComponent, 136));
    this.tmpFileUriGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<TmpFileUriGenerator>(applicationComponent, 137));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(applicationComponent, 138));
    this.appColoringManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppColoringManager>(applicationComponent, 139));
    this.contactInfoWorkerFactoryProvider = new SwitchingProvider<>(applicationComponent, 200);
    this.scanWorkerFactoryProvider = new SwitchingProvider<>(applicationComponent, 201);
    this.filterViewModelProvider = new SwitchingProvider<>(applicationComponent, 300);
    this.defaultViewModelProvider = new SwitchingProvider<>(applicationComponent, 301);
    this.firebaseServiceSubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 12);
    this.videoCallNotifierProvider = DoubleCheck.provider(new SwitchingProvider<VideoCallNotifier>(applicationComponent, 140));
    this.notificationPresenterProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPresenter>(applicationComponent, 141));
    // part: shell
    this.splashActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 40);
    this.mainActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 41);
    this.welcomeActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 42);
    this.lottiePageFragmentSubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 43);
    this.loginWebViewActivitySubcomponentBuilderProvider = new SwitchingProvider<>(applicationComponent, 44);
    this.signUpActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 45);
    this.sessionExpiredActivitySubcomponentFactoryProvider = new SwitchingProvider<>(applicationComponent, 46);
    this.appNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<AppNavigator>(applicationComponent, 160));
    this.dataPreloaderProvider = DoubleCheck.provider(new SwitchingProvider<DataPreloader>(applicationComponent, 161));
    this.maskedPersonStoreProvider = DoubleCheck.provider(new SwitchingProvider<MaskedPersonStore>(applicationComponent, 162));
    this.mainViewModelProvider = new SwitchingProvider<>(applicationComponent, 340);
    this.welcomeViewModelProvider = new SwitchingProvider<>(applicationComponent, 341);
    this.loginPresenterProvider = new SwitchingProvider<>(applicationComponent, 342);
  }

  @Override
  public void inject(DravonoApp app) {
    injectDravonoApp(app);
  }

  @Override
  public TmpFileUriGenerator tmpFileUriGenerator() {
    return tmpFileUriGeneratorProvider.get();
  }

  @Override
  public AdjustedDateFormatter dateFormatter() {
    return adjustedDateFormatterProvider.get();
  }

  @Override
  public ScanRepository scanRepository() {
    return scanRepositoryProvider.get();
  }

  @Override
  public AccessRepository accessRepository() {
    return accessRepositoryProvider.get();
  }

  @Override
  public AppColoringManager styleProvider() {
    return appColoringManagerProvider.get();
  }

  private DravonoApp injectDravonoApp(DravonoApp instance) {
    DravonoAppInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    DravonoAppInjector.injectSharedPreferencesManager(instance, preferencesManagerProvider.get());
    DravonoAppInjector.injectAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    DravonoAppInjector.injectDravonoAnalytics(instance, trackingEventLoggerProvider.get());
    DravonoAppInjector.injectScanWorkerFactory(instance, mapWorkerFactory());
    DravonoAppInjector.injectTmpFileManager(instance, tempFileManagerProvider.get());
    DravonoAppInjector.injectOnlineStatusManager(instance, onlineStatusManagerProvider.get());
    DravonoAppInjector.injectInjector(instance, dispatchingAndroidInjectorOfObject());
    DravonoAppInjector.injectNotificationManager(instance, notificationPresenterProvider.get());
    return instance;
  }

  /**
   * The members every MvvmActivity, BaseFragment, BaseDialogFragment and BaseBottomSheetFragment
   * is given, superclass fields first, then the injected method that initializes the view model.
   */
  private void injectMvvmActivityMembers(com.dravono.apps.core.ui.base.MvvmActivity instance) {
    ActivityFieldInjector.injectEventBus(instance, dispatchingAndroidInjectorOfObject());
    ActivityFieldInjector.injectViewModelFactory(instance, viewModelFactory());
    ActivityFieldInjector.injectAppColoringManager(instance, appColoringManagerProvider.get());
    ActivityFieldInjector.injectFirebaseAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    ActivityFieldInjector.injectCoordinator(instance, accessRepositoryProvider.get());
    ActivityFieldInjector.injectNavigator(instance, appConfig2());
    ActivityFieldInjector.injectService(instance, appNavigatorProvider.get());
    ActivityFieldInjector.injectViewModelInjector(instance, viewModelInitializer());
  }

  private void injectBaseFragmentMembers(com.dravono.apps.core.ui.base.BaseFragment instance) {
    FragmentFieldSetters.setViewModelFactory(instance, viewModelFactory());
    FragmentFieldSetters.setAppColoringManager(instance, appColoringManagerProvider.get());
    FragmentFieldSetters.setEventLogger(instance, trackingEventLoggerProvider.get());
    FragmentFieldSetters.setAnalytics(instance, provideFirebaseAnalyticsProvider.get());
    FragmentFieldSetters.applyConfig(instance, viewModelInitializer());
  }

  private void injectBaseDialogFragmentMembers(
      com.dravono.apps.core.ui.base.BaseDialogFragment instance) {
    DialogFieldInjector.injectViewModelFactory(instance, viewModelFactory());
    DialogFieldInjector.injectAppColoringManager(instance, appColoringManagerProvider.get());
    DialogFieldInjector.injectViewModelInjector(instance, viewModelInitializer());
  }

  private void injectBaseBottomSheetFragmentMembers(
      com.dravono.apps.core.ui.base.BaseBottomSheetFragment instance) {
    BottomSheetFieldInjector.injectViewModelFactory(instance, viewModelFactory());
    BottomSheetFieldInjector.injectAppColoringManager(instance, appColoringManagerProvider.get());
    BottomSheetFieldInjector.injectViewModelInjector(instance, viewModelInitializer());
  }

  public static final class Factory implements ApplicationComponent.Factory {
    private Factory() {
    }

    @Override
    public ApplicationComponent create(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      return new DaggerApplicationComponent(new NetworkModule(), new DatabaseModule(), new FirebaseModule(), new RxSchedulers(), new AppModule(), new TrackingModule(), appComponent);
    }
  }

  // part: UI base

  private static final class GenericEditActivitySubcomponentFactory implements GenericEditActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private GenericEditActivitySubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GenericEditActivitySubcomponent create(GenericEditActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GenericEditActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class GenericEditActivitySubcomponentImpl implements GenericEditActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private GenericEditActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        GenericEditActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(GenericEditActivity arg0) {
      injectGenericEditActivity(arg0);
    }

    private GenericEditActivity injectGenericEditActivity(GenericEditActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      GenericEditActivityInjector.injectUserRepository(instance, applicationComponent.contactRepositoryProvider.get());
      return instance;
    }
  }

  private static final class WebViewActivitySubcomponentFactory implements WebViewActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WebViewActivityMembersInjector create(WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class WebViewActivitySubcomponentImpl implements WebViewActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WebViewActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(WebViewActivity arg0) {
      applicationComponent.injectMvvmActivityMembers(arg0);
    }
  }

  private static final class BaseListFragmentSubcomponentFactory implements BaseListFragmentSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private BaseListFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BaseListFragmentSubcomponent create(BaseListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseListFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class BaseListFragmentSubcomponentImpl implements BaseListFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private BaseListFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        BaseListFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(BaseListFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class WebViewFragmentSubcomponentFactory implements WebSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WebSubcomponent create(WebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class WebViewFragmentSubcomponentImpl implements WebSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private WebViewFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WebViewFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(WebViewFragment arg0) {
      injectWebViewFragment(arg0);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      WebViewFragmentInjector.inject(instance, applicationComponent.appConfig2());
      return instance;
    }
  }

  private static final class FilterFragmentSubcomponentFactory implements FilterMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FilterFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FilterMembersInjector create(FilterFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FilterFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class FilterFragmentSubcomponentImpl implements FilterMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private FilterFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FilterFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FilterFragment arg0) {
      applicationComponent.injectBaseFragmentMembers(arg0);
    }
  }

  private static final class PopupFragmentSubcomponentFactory implements CoreMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private PopupFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoreMembersInjector create(PopupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PopupFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class PopupFragmentSubcomponentImpl implements CoreMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private PopupFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        PopupFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(PopupFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  private static final class ImageCarouselDialogFragmentSubcomponentFactory implements FragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ImageCarouselDialogFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FragmentMembersInjector create(ImageCarouselDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ImageCarouselDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ImageCarouselDialogFragmentSubcomponentImpl implements FragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private ImageCarouselDialogFragmentSubcomponentImpl(
        DaggerApplicationComponent applicationComponent, ImageCarouselDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ImageCarouselDialogFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  private static final class BottomSheetMenuFragmentSubcomponentFactory implements BottomSheetMenuFragmentMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private BottomSheetMenuFragmentSubcomponentFactory(
        DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BottomSheetMenuFragmentMembersInjector create(BottomSheetMenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BottomSheetMenuFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class BottomSheetMenuFragmentSubcomponentImpl implements BottomSheetMenuFragmentMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private BottomSheetMenuFragmentSubcomponentImpl(
        DaggerApplicationComponent applicationComponent, BottomSheetMenuFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(BottomSheetMenuFragment arg0) {
      applicationComponent.injectBaseBottomSheetFragmentMembers(arg0);
    }
  }

  private static final class ImageDialogFragmentSubcomponentFactory implements ImageDialogFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private ImageDialogFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageDialogFragmentSubcomponent create(ImageDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ImageDialogFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class ImageDialogFragmentSubcomponentImpl implements ImageDialogFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private ImageDialogFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        ImageDialogFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(ImageDialogFragment arg0) {
      applicationComponent.injectBaseDialogFragmentMembers(arg0);
    }
  }

  private static final class SortTypeFragmentSubcomponentFactory implements SortTypeFragmentSubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SortTypeFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SortTypeFragmentSubcomponent create(SortTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SortTypeFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SortTypeFragmentSubcomponentImpl implements SortTypeFragmentSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private SortTypeFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SortTypeFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SortTypeFragment arg0) {
      applicationComponent.injectBaseBottomSheetFragmentMembers(arg0);
    }
  }

  private static final class FirebaseServiceSubcomponentFactory implements FirebaseServiceMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private FirebaseServiceSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FirebaseServiceMembersInjector create(FirebaseService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FirebaseServiceSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class FirebaseServiceSubcomponentImpl implements FirebaseServiceMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private FirebaseServiceSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        FirebaseService arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(FirebaseService arg0) {
      FirebaseServiceInjector.injectNotifier(arg0, applicationComponent.notificationPresenterProvider.get());
    }
  }

  // part: shell

  private static final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SplashActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private SplashActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SplashActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      SplashActivityInjector.injectPresenter(instance, applicationComponent.dataPreloaderProvider.get());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private MainActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private MainActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        MainActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      MainActivityInjector.injectDataPreloader(instance, applicationComponent.dataPreloaderProvider.get());
      MainActivityInjector.injectBottomNav(instance, new BottomBarNavigator());
      MainActivityInjector.injectAppUpdateManager(instance, AppUpdateCheckerFactory.newInstance(applicationComponent.context()));
      MainActivityInjector.injectSchedulerProvider(instance, applicationComponent.provideSchedulersProvider.get());
      MainActivityInjector.injectMaskedPersonCommunicator(instance, applicationComponent.maskedPersonStoreProvider.get());
      return instance;
    }
  }

  private static final class WelcomeActivitySubcomponentFactory implements WelcomeActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private WelcomeActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WelcomeActivityMembersInjector create(WelcomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class WelcomeActivitySubcomponentImpl implements WelcomeActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private WelcomeActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        WelcomeActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity(arg0);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      WelcomeActivityInjector.injectNavigator(instance, applicationComponent.appNavigatorProvider.get());
      return instance;
    }
  }

  private static final class LottiePageFragmentSubcomponentFactory implements WelcomeSubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LottiePageFragmentSubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public WelcomeSubcomponent create(LottiePageFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LottiePageFragmentSubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class LottiePageFragmentSubcomponentImpl implements WelcomeSubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private LottiePageFragmentSubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LottiePageFragment arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(LottiePageFragment arg0) {
      injectLottiePageFragment(arg0);
    }

    private LottiePageFragment injectLottiePageFragment(LottiePageFragment instance) {
      applicationComponent.injectBaseFragmentMembers(instance);
      return instance;
    }
  }

  private static final class LoginWebViewActivitySubcomponentFactory implements LoginWebViewActivitySubcomponent.Builder {
    private final DaggerApplicationComponent applicationComponent;

    private LoginWebViewActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LoginWebViewActivitySubcomponent create(LoginWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginWebViewActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class LoginWebViewActivitySubcomponentImpl implements LoginWebViewActivitySubcomponent {
    private final DaggerApplicationComponent applicationComponent;

    private LoginWebViewActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        LoginWebViewActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(LoginWebViewActivity arg0) {
      injectLoginWebViewActivity(arg0);
    }

    private LoginWebViewActivity injectLoginWebViewActivity(LoginWebViewActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      LoginWebViewActivityInjector.injectPresenter(instance, applicationComponent.appNavigatorProvider.get());
      LoginWebViewActivityInjector.injectGson(instance, applicationComponent.gson());
      return instance;
    }
  }

  private static final class SignUpActivitySubcomponentFactory implements SignUpActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SignUpActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SignUpActivityMembersInjector create(SignUpActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SignUpActivitySubcomponentImpl implements SignUpActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SignUpActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SignUpActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SignUpActivity arg0) {
      injectSignUpActivity(arg0);
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      SignUpActivityInjector.injectNavigator(instance, applicationComponent.appNavigatorProvider.get());
      return instance;
    }
  }

  private static final class SessionExpiredActivitySubcomponentFactory implements SessionExpiredActivityMembersInjector.Factory {
    private final DaggerApplicationComponent applicationComponent;

    private SessionExpiredActivitySubcomponentFactory(DaggerApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SessionExpiredActivityMembersInjector create(SessionExpiredActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionExpiredActivitySubcomponentImpl(applicationComponent, arg0);
    }
  }

  private static final class SessionExpiredActivitySubcomponentImpl implements SessionExpiredActivityMembersInjector {
    private final DaggerApplicationComponent applicationComponent;

    private SessionExpiredActivitySubcomponentImpl(DaggerApplicationComponent applicationComponent,
        SessionExpiredActivity arg0) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public void inject(SessionExpiredActivity arg0) {
      injectSessionExpiredActivity(arg0);
    }

    private SessionExpiredActivity injectSessionExpiredActivity(SessionExpiredActivity instance) {
      applicationComponent.injectMvvmActivityMembers(instance);
      return instance;
    }
  }

  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApplicationComponent applicationComponent;

    private final int id;

    SwitchingProvider(DaggerApplicationComponent applicationComponent, int id) {
      this.applicationComponent = applicationComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      DaggerApplicationComponent c = applicationComponent;
      switch (id) {
        case 0: // GenericEditActivitySubcomponent.Builder
        return (T) new GenericEditActivitySubcomponentFactory(c);

        case 1: // WebViewActivityMembersInjector.Factory
        return (T) new WebViewActivitySubcomponentFactory(c);

        case 2: // BaseListFragmentSubcomponent.Builder
        return (T) new BaseListFragmentSubcomponentFactory(c);

        case 5: // WebSubcomponent.Builder
        return (T) new WebViewFragmentSubcomponentFactory(c);

        case 6: // FilterMembersInjector.Factory
        return (T) new FilterFragmentSubcomponentFactory(c);

        case 7: // CoreMembersInjector.Factory
        return (T) new PopupFragmentSubcomponentFactory(c);

        case 8: // FragmentMembersInjector.Factory
        return (T) new ImageCarouselDialogFragmentSubcomponentFactory(c);

        case 9: // BottomSheetMenuFragmentMembersInjector.Factory
        return (T) new BottomSheetMenuFragmentSubcomponentFactory(c);

        case 10: // ImageDialogFragmentSubcomponent.Factory
        return (T) new ImageDialogFragmentSubcomponentFactory(c);

        case 11: // SortTypeFragmentSubcomponent.Factory
        return (T) new SortTypeFragmentSubcomponentFactory(c);

        case 100: // com.google.gson.Gson of NetworkModule, for the REST api only
        return (T) GsonFactory.provideGson(c.networkModule);

        case 101: // SchedulerProvider
        return (T) RxSchedulersProvider.provideSchedulers(c.rxSchedulers);

        case 102: // SessionManager
        return (T) SessionManagerFactory.newInstance(c.context(), c.gson());

        case 103: // PreferencesManager
        return (T) PreferencesManagerFactory.provideInstance(c.context(), c.gson());

        case 104: // SimpleStorage
        return (T) SimpleStorageFactory.provideInstance(c.context(), c.gson());

        case 105: // RealmConfiguration
        return (T) RealmFactory.provideRealm(c.databaseModule);

        case 106: // NonPurgeableDatabase
        return (T) NonPurgeableDatabaseFactory.provideNonPurgeableDatabase(c.databaseModule, c.context());

        case 107: // AppDatabase
        return (T) AppDatabaseFactory.provideAppDatabase(c.databaseModule, c.context());

        case 108: // ProtoFactory
        return (T) new ProtoFactory();

        case 109: // LocalDataSource
        return (T) LocalDataSourceFactory.newInstance(c.provideRealmProvider.get(), c.protoFactoryProvider.get(), c.provideNonPurgeableDatabaseProvider.get(), c.provideAppDatabaseProvider.get(), c.provideSchedulersProvider.get());

        case 110: // okhttp3.Interceptor, the network logger
        return (T) OkHttpClientFactory.provideClient(c.appModule, c.appConfig2());

        case 111: // UnauthorizedErrorInterceptor
        return (T) ErrorInterceptorFactory.newInstance(c.gson());

        case 112: // JwtValidator
        return (T) JwtValidatorProvider.createValidator();

        case 113: // AuthInterceptor
        return (T) AuthInterceptorFactory.newInstance(c.sessionManagerProvider.get(), c.appConfig2(), DoubleCheck.lazy(c.coreApiClientProvider), c.jwtValidatorProvider.get());

        case 114: // HttpClientProvider
        return (T) HttpClientProviderFactory.newInstance(c.context(), c.provideClientProvider.get(), c.unauthorizedErrorInterceptorProvider.get(), c.authInterceptorProvider.get());

        case 115: // okhttp3.OkHttpClient
        return (T) net.pelvevik.androidcolocator.worker.ServiceFactory.provideService(c.appModule, c.httpClientProvider.get());

        case 116: // CoreApiClient
        return (T) ActivityFactory.newInstance(c.context(), c.provideServiceProvider.get(), c.appConfig2(), c.sessionManagerProvider.get(), c.protoFactoryProvider.get());

        case 117: // FirebaseMessaging
        return (T) FirebaseMessagingProvider.provideFirebaseMessaging(c.firebaseModule);

        case 118: // EventTracker
        return (T) TrackingModuleFactory.provideTracking(c.trackingModule, c.context(), c.provideServiceProvider.get(), c.provideSchedulersProvider.get(), c.appConfig2());

        case 119: // TrackingEventLogger
        return (T) TrackingEventLoggerFactory.newInstance(c.provideTrackingProvider.get(), c.gson());

        case 120: // AuthRestApi
        return (T) AuthRestApiFactory.provideAuthRestApi(c.networkModule, c.provideServiceProvider.get(), c.provideGsonProvider.get());

        case 121: // EventCache
        return (T) EventCacheFactory.provideInstance(c.localDataSourceProvider.get(), c.provideSchedulersProvider.get());

        case 122: // TwitterRepository
        return (T) PreferencesBoundProvider.newInstance(c.provideClientProvider.get(), c.preferencesManagerProvider.get(), c.provideSchedulersProvider.get());

        case 123: // AccessRepository
        return (T) MessagingServiceFactory.provideInstance(c.context(), c.provideFirebaseMessagingProvider.get(), c.coreApiClientProvider.get(), c.trackingEventLoggerProvider.get(), c.preferencesManagerProvider.get(), c.simpleStorageProvider.get(), c.sessionManagerProvider.get(), c.localDataSourceProvider.get(), c.eventRepositoryProvider.get(), c.provideAuthRestApiProvider.get());

        case 124: // ChatRepository
        return (T) ScanSessionFactory.provideInstance(c.accessRepositoryProvider.get(), c.chatApiProvider.get(), c.coreApiClientProvider.get(), c.multipartUploaderProvider.get(), c.contentResolverHelper(), c.provideSchedulersProvider.get(), c.coreApiClientProvider);

        case 125: // EventRepository
        return (T) EventRepositoryFactory.provideInstance(c.preferencesManagerProvider.get(), c.simpleStorageProvider.get(), c.coreApiClientProvider.get(), c.localDataSourceProvider.get(), c.eventCacheProvider.get(), c.provideSchedulersProvider.get(), c.accessRepositoryProvider, c.chatRepositoryProvider, c.twitterRepositoryProvider.get());

        case 126: // ChatApi
        return (T) ServiceFactory.newInstance(c.provideServiceProvider.get(), c.accessRepositoryProvider.get(), c.appConfig2());

        case 127: // MultipartUploader
        return (T) MultipartUploaderFactory.newInstance(c.appConfig2(), c.gson(), c.provideClientProvider.get());

        case 128: // ScanRepository
        return (T) ScanRepositoryFactory.provideInstance(c.localDataSourceProvider.get(), c.preferencesManagerProvider.get(), c.context());

        case 129: // ContactRepository
        return (T) ScanProcessorFactory.provideInstance(c.localDataSourceProvider.get(), c.sessionManagerProvider.get(), c.preferencesManagerProvider.get(), c.coreApiClientProvider.get(), c.eventRepositoryProvider.get(), c.protoFactoryProvider.get(), c.scanRepositoryProvider.get(), c.multipartUploaderProvider.get(), c.provideSchedulersProvider.get());

        case 130: // NotificationRepository
        return (T) DataSourceFactory.provideInstance(c.coreApiClientProvider.get(), c.localDataSourceProvider.get(), c.provideSchedulersProvider.get());

        case 131: // AppConfigRepository
        return (T) AppConfigRepositoryFactory.provideInstance(c.preferencesManagerProvider.get(), c.coreApiClientProvider.get(), c.provideSchedulersProvider.get());

        case 132: // AppStateManager
        return (T) ContextProviderFactory.newInstance(c.context());

        case 133: // DateAdjuster
        return (T) DateAdjusterFactory.newInstance(c.eventCacheProvider.get(), c.preferencesManagerProvider.get(), DoubleCheck.lazy(c.eventRepositoryProvider));

        case 134: // AdjustedDateFormatter
        return (T) AdjustedDateFormatterFactory.newInstance(c.dateFormatter2(), c.dateAdjusterProvider.get());

        case 135: // OnlineStatusManager
        return (T) new OnlineStatusManager(c.appStateManagerProvider.get(), c.coreApiClientProvider.get(), c.provideSchedulersProvider.get());

        case 136: // TempFileManager
        return (T) new TempFileManager(c.context(), new TempFileFactory(), c.protoFactoryProvider.get());

        case 137: // TmpFileUriGenerator
        return (T) new TmpFileUriGenerator(new FileProviderUriGenerator(c.appConfig2()), c.tempFileManagerProvider.get());

        case 138: // FirebaseAnalytics
        return (T) Preconditions.checkNotNullFromProvides(c.firebaseModule.provideFirebaseAnalytics(c.context()));

        case 139: // AppColoringManager
        return (T) new AppColoringManager(c.context(), c.appConfigRepositoryProvider.get());

        case 200: // ContactInfoWorker.Factory
        return (T) ContactInfoWorkerFactory.newInstance(c.contactRepositoryProvider, c.provideSchedulersProvider.get());

        case 201: // ScanWorker.Factory
        return (T) ScanWorkerFactory.newInstance(c.contactRepositoryProvider, c.provideSchedulersProvider.get());

        case 300: // FilterViewModel
        return (T) FilterViewModel_Factory.newInstance(c.appColoringManagerProvider.get());

        case 301: // DefaultViewModel
        return (T) DefaultViewModelProvider.create();

        case 12: // FirebaseServiceMembersInjector.Factory
        return (T) new FirebaseServiceSubcomponentFactory(c);

        case 140: // VideoCallNotifier, one for the app
        return (T) VideoCallNotifierFactory.newInstance(c.chatRepositoryProvider.get(), c.appStateManagerProvider.get(), c.provideSchedulersProvider.get());

        case 141: // NotificationPresenter, shared by DravonoApp and FirebaseService
        return (T) NotificationFactory.newInstance(c.context(), c.appStateManagerProvider.get(), c.notificationRepositoryProvider.get(), c.videoCallNotifierProvider.get(), c.provideSchedulersProvider.get());

        // part: shell
        case 40: // SplashActivitySubcomponent.Factory
        return (T) new SplashActivitySubcomponentFactory(c);

        case 41: // MainActivitySubcomponent.Factory
        return (T) new MainActivitySubcomponentFactory(c);

        case 42: // WelcomeActivityMembersInjector.Factory
        return (T) new WelcomeActivitySubcomponentFactory(c);

        case 43: // WelcomeSubcomponent.Builder
        return (T) new LottiePageFragmentSubcomponentFactory(c);

        case 44: // LoginWebViewActivitySubcomponent.Builder
        return (T) new LoginWebViewActivitySubcomponentFactory(c);

        case 45: // SignUpActivityMembersInjector.Factory
        return (T) new SignUpActivitySubcomponentFactory(c);

        case 46: // SessionExpiredActivityMembersInjector.Factory
        return (T) new SessionExpiredActivitySubcomponentFactory(c);

        case 160: // AppNavigator, the IntentFactory and LoginIntentFactory of every screen
        return (T) new AppNavigator(c.appConfig2());

        case 161: // DataPreloader
        return (T) new DataPreloader(c.accessRepositoryProvider.get(), c.appConfigRepositoryProvider.get(), c.provideSchedulersProvider.get());

        case 162: // MaskedPersonStore
        return (T) MaskedPersonStoreFactory.createStore();

        case 340: // MainViewModel
        return (T) new MainViewModel(c.coreApiClientProvider.get(), c.chatApiProvider.get(), c.accessRepositoryProvider.get(), c.appConfigRepositoryProvider.get());

        case 341: // WelcomeViewModel
        return (T) new WelcomeViewModel(c.accessRepositoryProvider.get());

        case 342: // LoginPresenter, the LoginWebViewActivity's view model
        return (T) LoginPresenterFactory.newInstance(c.accessRepositoryProvider.get());

        default: throw new AssertionError(id);
      }
    }
  }
}
