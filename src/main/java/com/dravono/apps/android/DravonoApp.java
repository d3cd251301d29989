/*
 * Starts the app process: onCreate sets up the Realm database, builds the dependency component,
 * registers deep and universal links, initialises the REST client, module config, analytics and
 * WorkManager, then starts online-status tracking, deletes orphaned temp files and applies the
 * saved night mode. The public fields are read through getters that throw IllegalStateException
 * while a field is null. For that reason, initComponent, which calls inject(this), runs before
 * every step that reads them. The class also serves as ScreenConfig and Navigator for the rest of
 * the app. Most of those overrides delegate to the component, so they too throw if called before
 * initComponent.
 */
package com.dravono.apps.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.notification.NotificationPresenter;
import com.dravono.apps.android.ui.main.MainActivity;
import com.dravono.apps.core.data.PreferencesManager;
import com.dravono.apps.feature.login.welcome.WelcomeActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.OnlineStatusManager;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import net.pelvevik.androidcolocator.component.ApplicationComponent;
import net.pelvevik.androidcolocator.component.DaggerApplicationComponent;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import net.pelvevik.androidcolocator.config.Backend;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.di2.AppComponent;
import net.pelvevik.androidcolocator.di2.AppComponentImpl;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.fileprovider.TmpFileUriGenerator;
import net.pelvevik.androidcolocator.fonts.TypefaceUtils;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import okhttp3.OkHttpClient;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjector;
import net.pelvevik.androidcolocator.listeners.ListenerHolder;
import net.pelvevik.androidcolocator.navigator.Navigator;
import net.pelvevik.androidcolocator.navigator.Destination;
import net.pelvevik.androidcolocator.network.ApiClient;
import net.pelvevik.androidcolocator.providers.ProviderRegistry;
import net.pelvevik.androidcolocator.rest.RestClient;
import net.pelvevik.androidcolocator.setup.ModuleConfig;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.tempfile.TempFileManager;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.ui.LinkRouter;
import net.pelvevik.androidcolocator.ui.ScreenConfig;
import net.pelvevik.androidcolocator.util.CrashReporter;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import net.pelvevik.androidcolocator.worker.MapWorkerFactory;

public class DravonoApp extends Application implements HasAndroidInjector, ScreenConfig, Navigator {
    /**
     * Each public field below is read through a matching getter that returns it or throws
     * IllegalStateException naming the property, so a field that is still null fails loudly at
     * first use instead of causing a NullPointerException later.
     */
    public AppStateManager appStateManager;
    public PreferencesManager sharedPreferencesManager;
    public ApplicationComponent component;
    public FirebaseAnalytics analytics;
    public TrackingEventLogger dravonoAnalytics;
    public MapWorkerFactory scanWorkerFactory;
    public NotificationPresenter notificationManager;

    public TempFileManager tmpFileManager;

    public OnlineStatusManager onlineStatusManager;

    public DispatchingAndroidInjector<Object> injector;

    /**
     * Holds the default instance opened in initRealm with the configuration set there.
     */
    private Realm realm;

    /**
     * appId and sdkVersion are passed to EnvironmentConfig and also returned by getSubtitle() and
     * getTitle2(), so one edit changes both uses.
     */
    private final String appId = "com.example.eventapp";
    private final String sdkVersion = "4.23.3-1";

    public DravonoApp() {}

    /**
     * Realm.init must run before the builder is used. setDefaultConfiguration must run before
     * getDefaultInstance, which opens the database with that configuration.
     * deleteRealmIfMigrationNeeded makes a schema change wipe the stored data instead of migrating
     * it.
     */
    private final void initRealm() {
        Realm.init(this);
        RealmConfiguration build = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(build);
        this.realm = Realm.getDefaultInstance();
    }

    private final void initReserved() {
        // Nothing to initialize.
    }

    /**
     * Reads the injected factory, so it needs initComponent to have run. WorkManager accepts
     * initialize only once per process and throws on a second call, so this must stay a single
     * call from onCreate.
     */
    private final void initScanWorker() {
        MapWorkerFactory mapWorkerFactory = this.getScanWorkerFactory();
        Configuration build = new Configuration.Builder().setWorkerFactory(mapWorkerFactory).build();
        WorkManager.initialize(this, build);
    }

    /**
     * Builds the environment from appId, the service endpoints, sdkVersion, a false flag and a
     * fixed tag. It creates the inner AppComponent from that environment and this application,
     * then passes it as the sole dependency of the ApplicationComponent factory.
     */
    private final void initComponent() {
        EnvironmentConfig config = new EnvironmentConfig(
                this.appId,
                "event.app.example",
                Backend.url("https://api.example"),
                Backend.url("wss://api.example/subscriptions"),
                Backend.url("https://chat-api.example/graphql"),
                Backend.url("wss://chat-api.example/subscriptions"),
                Backend.url("https://t.example/"),
                this.sdkVersion,
                false,
                "eventhub"
        );
        AppComponent dagger = AppComponentImpl.factory().create(
                config,
                this);
        ApplicationComponent build = DaggerApplicationComponent.factory().create(dagger);
        // The component must be stored before the next line, because getComponent throws while the
        // field is null.
        this.setComponent(build);
        this.getComponent().inject(this);
    }

    /**
     * Configures the module setup with this application and the shared ProviderRegistry instance.
     */
    private final void initDependencyInjection() {
        ModuleConfig.initialize(new ModuleConfig.Builder(this, ProviderRegistry.getInstance()).build());
    }

    /**
     * Needs the analytics field to be set. It turns collection on, sets the crash reporter's
     * language and tags every user with env=prod.
     */
    private final void initAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.getAnalytics();
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        CrashReporter.instance.setLanguage();
        this.getAnalytics().setUserProperty("env", "prod");
    }

    /**
     * Reads six deep-link and eleven universal-link patterns from string resources and hands both
     * lists to the shared LinkRouter in the order written. A new link type needs its resource
     * added here.
     */
    private final void initDeepLinks() {
        List deeplinks = CollectionsKt.listOf(new String[]{this.getString(R.string.deep_link_chat), this.getString(R.string.deep_link_event), this.getString(R.string.deep_link_exhibitor), this.getString(R.string.deep_link_external), this.getString(R.string.deep_link_notification), this.getString(R.string.deep_link_session)});
        List universals = CollectionsKt.listOf(new String[]{this.getString(R.string.universal_link_event), this.getString(R.string.universal_link_exhibitor), this.getString(R.string.universal_link_product), this.getString(R.string.universal_link_session), this.getString(R.string.universal_link_person), this.getString(R.string.universal_link_products), this.getString(R.string.universal_link_products_category), this.getString(R.string.universal_link_people), this.getString(R.string.universal_link_plannings), this.getString(R.string.universal_link_exhibitors), this.getString(R.string.universal_link_chatroom)});
        LinkRouter.INSTANCE.setupLinks(deeplinks, universals);
    }

    /**
     * Passes the application context rather than this, so ApiClient holds the process-wide
     * context.
     */
    public final void initNetworking(OkHttpClient okHttpClient, Gson gson) {
        ApiClient.initialize(okHttpClient, gson, this.getApplicationContext());
    }

    public final void setComponent(ApplicationComponent component) {
        this.component = component;
    }

    /**
     * This and the next three overrides fetch the object from the component on each call.
     */
    @Override
    public TmpFileUriGenerator getSettings() {
        return this.getComponent().tmpFileUriGenerator();
    }

    @Override
    public AdjustedDateFormatter getDateFormatter() {
        return this.getComponent().dateFormatter();
    }

    @Override
    public ScanRepository getScanRepository() {
        return this.getComponent().scanRepository();
    }

    @Override
    public AccessRepository getLocalizer() {
        return this.getComponent().accessRepository();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.getInjector();
    }

    /**
     * Colours come from the component's style provider at call time, not from a cached value.
     */
    @Override
    public Coloring getColoringConfig() {
        ApplicationComponent component = getComponent();
        return component.styleProvider().getColoring();
    }

    @Override
    public String getTitle2() {
        return this.sdkVersion;
    }

    @Override
    public String getSubtitle() {
        return this.appId;
    }

    /**
     * The launch entry point is the welcome screen, not the main screen.
     */
    @Override
    public Intent createLaunchIntent(Context context) {
        return WelcomeActivity.Companion.createIntent(context);
    }

    @Override
    public String getTitle() {
        // Same literal as the API base URL given to EnvironmentConfig in initComponent; changing one
        // leaves the other as it was.
        return "https://api.example";
    }

    /**
     * Stores the destination in a static slot, so only the last registered listener is kept and
     * earlier ones are replaced.
     */
    @Override
    public void register(Destination listener) {
        ListenerHolder.listener = listener;
    }

    @Override
    public Typeface loadTypeface(String fontName) {
        return TypefaceUtils.getTypeFace(this, fontName);
    }

    /**
     * Calls Kotlin's synthetic default-argument method. Mask 2 marks the second parameter as using
     * its default, so the null given for it is ignored, and the trailing null is the marker
     * argument.
     */
    @Override
    public Intent createSettingsIntent(Context context) {
        return MainActivity.Launcher.createIntent$default(MainActivity.Companion, context, null, 2, null);
    }

    /**
     * Same null check and IllegalStateException as the other getters. Here it guards
     * initAnalytics, which calls this twice.
     */
    public final FirebaseAnalytics getAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        throw new IllegalStateException("lateinit property analytics has not been initialized".toString());
    }

    public final AppStateManager getAppStateManager() {
        AppStateManager appStateManager = this.appStateManager;
        if (appStateManager != null) {
            return appStateManager;
        }
        throw new IllegalStateException("lateinit property appStateManager has not been initialized".toString());
    }

    @Override
    public void onCreate() {
        // Order matters below. initComponent must precede getAppStateManager, initAnalytics,
        // initScanWorker and the later getters, since each reads a field that is null until then.
        super.onCreate();
        // On a device FirebaseInitProvider has done this already (then it is a no-op); the host here,
        // Robolectric, starts no content providers, and the component's Firebase services need it.
        FirebaseApp.initializeApp(this);
        this.initRealm();
        this.initComponent();
        this.initReserved();
        this.initDeepLinks();

        // Gives the REST client the application itself as its context.
        RestClient.initialize(this);

        // Registers the application with the state manager once the component exists.
        this.getAppStateManager().attach(this);

        this.getApplicationContext();
        // A VmPolicy builder with no detections or penalties yields an empty policy, so this
        // replaces any VM policy set earlier with one that checks nothing.
        android.os.StrictMode.VmPolicy policy = new android.os.StrictMode.VmPolicy.Builder()
                .build();
        android.os.StrictMode.setVmPolicy(policy);

        this.initDependencyInjection();

        this.initAnalytics();
        // Runs after initComponent because the worker factory it reads is otherwise null and the
        // getter throws.
        this.initScanWorker();

        TrackingEventLogger tracking = getDravonoAnalytics();
        tracking.dispose();
        OnlineStatusManager onlineStatusManager = this.getOnlineStatusManager();
        // Starts online-status tracking once per process start, after the tracking logger has been
        // disposed.
        onlineStatusManager.start();

        TempFileManager tmpFileManager = this.getTmpFileManager();
        // Runs on every process start, so temp files left behind by an earlier process are removed
        // before any screen opens.
        tmpFileManager.deleteOrphanedTempFiles();

        // manage theme mode
        PreferencesManager sharedPreferencesManager = this.getSharedPreferencesManager();
        // The stored value goes straight to setDefaultNightMode, so it must be one of the
        // AppCompatDelegate MODE_NIGHT_* constants. For example, a stored 2 is MODE_NIGHT_YES and
        // forces dark theme.
        int mode = sharedPreferencesManager.getThemeMode();
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    public final ApplicationComponent getComponent() {
        ApplicationComponent component = this.component;
        if (component != null) {
            return component;
        }
        throw new IllegalStateException("lateinit property component has not been initialized".toString());
    }

    public final DispatchingAndroidInjector<Object> getInjector() {
        DispatchingAndroidInjector<Object> injector = this.injector;
        if (injector != null) {
            return injector;
        }
        throw new IllegalStateException("lateinit property injector has not been initialized".toString());
    }

    public final OnlineStatusManager getOnlineStatusManager() {
        OnlineStatusManager onlineStatusManager = this.onlineStatusManager;
        if (onlineStatusManager != null) {
            return onlineStatusManager;
        }
        throw new IllegalStateException("lateinit property onlineStatusManager has not been initialized".toString());
    }

    public final MapWorkerFactory getScanWorkerFactory() {
        MapWorkerFactory scanWorkerFactory = this.scanWorkerFactory;
        if (scanWorkerFactory != null) {
            return scanWorkerFactory;
        }
        throw new IllegalStateException("lateinit property scanWorkerFactory has not been initialized".toString());
    }

    public final PreferencesManager getSharedPreferencesManager() {
        PreferencesManager sharedPreferencesManager = this.sharedPreferencesManager;
        if (sharedPreferencesManager != null) {
            return sharedPreferencesManager;
        }
        throw new IllegalStateException("lateinit property sharedPreferencesManager has not been initialized".toString());
    }

    public final TrackingEventLogger getDravonoAnalytics() {
        TrackingEventLogger dravonoAnalytics = this.dravonoAnalytics;
        if (dravonoAnalytics != null) {
            return dravonoAnalytics;
        }
        throw new IllegalStateException("lateinit property dravonoAnalytics has not been initialized".toString());
    }

    public final TempFileManager getTmpFileManager() {
        TempFileManager tmpFileManager = this.tmpFileManager;
        if (tmpFileManager != null) {
            return tmpFileManager;
        }
        throw new IllegalStateException("lateinit property tmpFileManager has not been initialized".toString());
    }
}
