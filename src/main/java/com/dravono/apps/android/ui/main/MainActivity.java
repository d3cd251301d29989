package com.dravono.apps.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.transition.TransitionManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.ToolbarLessNavActivity;
import com.dravono.apps.core.ui.web.web.WebViewFragment;
import com.dravono.apps.feature.people.mask.Mask;
import com.dravono.apps.feature.people.mask.NoMask;
import com.dravono.apps.feature.people.mask.ProfileMask;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.pelvevik.androidcolocator.helpers.AppUpdateChecker;
import net.pelvevik.androidcolocator.notification.Notification;
import net.pelvevik.androidcolocator.notification.PushNotification;
import net.pelvevik.androidcolocator.ui.LinkRouter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.preload.DataPreloader;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.UrlHandler;
import net.pelvevik.androidcolocator.userprofile.MaskedPersonStore;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import timber.log.Timber;

/**
 * Main screen with a bottom navigation bar. It keeps unread-count badges in sync with MainState
 * and routes back, up and URL handling through the visible fragment and the bar.
 */
public final class MainActivity extends ToolbarLessNavActivity<MainState, MainViewModel> implements MessageListener, UrlHandler {
    public static final Launcher Companion = new Launcher(null);
    public DataPreloader dataPreloader;
    public BottomBarNavigator bottomNav;
    public AppUpdateChecker appUpdateManager;
    public SchedulerProvider schedulerProvider;
    public MaskedPersonStore maskedPersonCommunicator;
    private Badge notificationBadge = null;
    private Badge messagesBadge = null;
    private Badge profileBadge = null;
    private AppBarConfiguration appBarConfiguration;

    /**
     * The five destinations in this set are top level. On them the fallback NoUpNavigation is
     * used, and it always returns false.
     */
    public MainActivity() {
        Set topLevelDestinations = SetsKt.setOf(new Integer[]{R.id.generalFragment,
                R.id.chatListFragment, R.id.notificationsFragment, R.id.meFragment, R.id.nav_custom});
        NoUpNavigation fallback = NoUpNavigation.INSTANCE;
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(new NavigateUpAdapter(fallback)).build();
        this.appBarConfiguration = configuration;
    }

    /**
     * These getters read fields that are assigned from outside this class. When a field was never
     * set, its name is passed to Intrinsics.t before the field is returned.
     */
    public final MaskedPersonStore getMaskedPersonCommunicator() {
        MaskedPersonStore communicator = this.maskedPersonCommunicator;
        if (communicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskedPersonCommunicator");
        }

        return communicator;
    }

    public final SchedulerProvider getSchedulerProvider() {
        SchedulerProvider provider = this.schedulerProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
        }

        return provider;
    }

    public final AppUpdateChecker getAppUpdateManager() {
        AppUpdateChecker updateManager = this.appUpdateManager;
        if (updateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
        }

        return updateManager;
    }

    public final DataPreloader getDataPreloader() {
        DataPreloader preloader = this.dataPreloader;
        if (preloader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataPreloader");
        }

        return preloader;
    }

    public final BottomBarNavigator getBottomNav() {
        BottomBarNavigator navigator = this.bottomNav;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomNav");
        }

        return navigator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBadge looks up the bottom navigation view, so badges are only built after
        // super.onCreate.
        this.getViewModel().loadData();
        this.getDataPreloader().preload();
        this.notificationBadge = this.createBadge(2, 0);
        this.messagesBadge = this.createBadge(1, 0);
        // The profile badge is left unbound here. onMaskProfile binds it to item 3 once a
        // ProfileMask arrives.
        this.profileBadge = new QBadgeView(this);
        this.getIntent().getStringExtra("notification_id");

        // The update check runs on the IO scheduler. Errors, the no-update case and the installed
        // case each go to their own observer, and every outcome is only logged.
        Maybe<AppUpdateInfo> updateRequest = this.getAppUpdateManager().checkAndRequestUpdate(this)
                .subscribeOn(this.getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(updateRequest, new UpdateCheckObserver(), new NoUpdateObserver(),
                new UpdateInstalledObserver());
        // Errors from the masked-person stream go to MaskedProfileErrorLogger. Each emitted Mask
        // updates the profile badge.
        SubscribersKt.subscribeBy(this.getMaskedPersonCommunicator().observeMaskedPerson(),
                MaskedProfileErrorLogger.INSTANCE, () -> Unit.INSTANCE, new MaskObserver());
    }

    /** singleTask: a link that arrives while the main screen is open comes here and opens its screen, as at the start. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.getNavController().handleDeepLink(intent);
    }

    @Override
    public MainViewModel createViewModel() {
        ViewModel model = ViewModelProviders.of(this, this.getViewModelFactory()).get(MainViewModel.class);
        return (MainViewModel) model;
    }

    @Override
    protected void onToolbarChanged(Toolbar toolbar) {
        super.onToolbarChanged(toolbar);
        // A screen without a toolbar (the web page) leaves no action bar, while the listeners set up
        // here and before update it on every navigation: a toolbar that is not shown stands in.
        if (toolbar == null) this.setSupportActionBar(new Toolbar(this));
        NavigationUI.setupActionBarWithNavController(this, this.getNavController(), this.appBarConfiguration);
    }

    /**
     * index selects the bottom navigation item to attach to, and count is the starting number. All
     * badges use the orange background.
     */
    private final Badge createBadge(int index, int count) {
        Badge badge = new QBadgeView(this).setBadgeNumber(count)
                .setGravityOffset(12.0F, 2.0F, true)
                .setBadgeBackgroundColor(ViewExtensionsKt.getContextColor(this, R.color.orange))
                .bindTarget(((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView))
                        .getBottomNavigationItemView(index));
        return badge;
    }

    @Override
    protected int getNavGraphId() {
        return R.navigation.nav_main;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Navigation is wired before key_destination is read, so navigate() has a configured
     * controller. An absent or null destination reads back as 0, and then no navigation happens.
     */
    @Override
    public void setFragmentReady() {
        super.setFragmentReady();
        this.setupNavigation();
        int it = this.getIntent().getIntExtra("key_destination", 0);
        if (it != 0) {
            this.getNavController().navigate(it);
        }
    }

    public static final void updateRequestObserver_onError(MainActivity activity, Throwable e) {
        activity.onUpdateRequestError(e);
    }

    public static final void updateRequestObserver_onNoUpdateAvailable(MainActivity activity) {
        activity.onNoUpdateAvailable();
    }

    public static final void updateRequestObserver_onUpdateInstalled(MainActivity activity, AppUpdateInfo updateInfo) {
        activity.onUpdateInstalled(updateInfo);
    }

    public static final void maskObserver_onMaskProfile(MainActivity activity, Mask mask) {
        activity.onMaskProfile(mask);
    }

    /**
     * The nav controller gets the first chance to navigate up. The default handling runs only when
     * it declines.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(this.getNavController(), this.appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    private final void onNoUpdateAvailable() {
        Timber.d("App update availability report: NO UPDATE AVAILABLE");
    }

    private final void onUpdateInstalled(AppUpdateInfo updateInfo) {
        Timber.d(
                Intrinsics.stringPlus("App update availability report: INSTALLED UPDATE, CODE:", updateInfo.availableVersionCode()));
    }

    private final void onUpdateRequestError(Throwable e) {
        Timber.e(e, "App update availability report: ERROR CHECKING FOR APP UPDATES");
    }

    /**
     * Only the current BaseFragment can consume a link. Returns false when there is none or when
     * it does not implement UrlHandler.
     */
    @Override
    public boolean handleUrl(String universalLink) {
        BaseFragment<?, ?> currentFragment = this.findCurrentBaseFragment();
        UrlHandler handler = null;
        if (currentFragment instanceof UrlHandler) {
            handler = (UrlHandler) currentFragment;
        }

        return handler == null ? false : handler.handleUrl(universalLink);
    }

    /**
     * Takes a host fragment from the support manager and then a BaseFragment from its child
     * fragments. Returns null when either step finds nothing.
     */
    private final BaseFragment<?, ?> findCurrentBaseFragment() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        Fragment lastFragment = CollectionsKt.firstOrNull(fragments);
        if (lastFragment == null) {
            return null;
        } else {
            FragmentManager childManager = lastFragment.getChildFragmentManager();
            BaseFragment result = null;
            if (childManager != null) {
                List<Fragment> childFragments = childManager.getFragments();
                if (childFragments != null) {
                    final ArrayList arrayList = new ArrayList();
                    for (final Fragment it : childFragments) {
                        if (it instanceof BaseFragment) {
                            arrayList.add(it);
                        }
                    }

                    result = (BaseFragment) CollectionsKt.firstOrNull(arrayList);
                }
            }

            return result;
        }
    }

    private final void setupNavigation() {
        ((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView)).enableAnimation(false);
        ((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView)).enableShiftingMode(false);
        ((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView)).enableItemShiftingMode(false);
        ((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView)).setTextVisibility(false);
        NavigationUI.setupActionBarWithNavController(this, this.getNavController(), this.appBarConfiguration);
        BottomNavigationViewEx navigationView = (BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView);
        NavigationUI.setupWithNavController(navigationView, this.getNavController());
        // If the launch intent carries a link that LinkRouter can handle, the bar is set up
        // without its default destination. The default would otherwise replace the link target.
        Uri data = this.getIntent().getData();
        boolean useDefaultDestination = true;
        if (data != null) {
            LinkRouter router = LinkRouter.INSTANCE;
            String link = data.toString();
            useDefaultDestination = !router.isSupportedLink(link);
        }

        BottomBarNavigator navigator = this.getBottomNav();
        BottomNavigationViewEx bottomNavigationView = (BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView);
        navigator.init(bottomNavigationView, this.getNavController(), this.appBarConfiguration, useDefaultDestination);
    }

    /**
     * A ProfileMask binds the profile badge to item 3, with a wider offset than createBadge uses
     * (22 instead of 12). Masks of any other type leave the badge as it is.
     */
    private final void onMaskProfile(Mask mask) {
        if (mask instanceof ProfileMask) {
            Badge badge = this.profileBadge;
            if (badge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileBadge");
            }

            badge.setBadgeBackgroundColor(ViewExtensionsKt.getContextColor(this, R.color.orange))
                    .setGravityOffset(22.0F, 2.0F, true).setBadgeText("").setShowShadow(false)
                    .bindTarget(((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView))
                            .getBottomNavigationItemView(3));
        }

        if (mask instanceof NoMask) {
            Badge badge = this.profileBadge;
            if (badge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileBadge");
            }

            badge.hide(true);
        }
    }

    @Override
    protected void applyColoring(Coloring coloring) {
        super.applyColoring(coloring);
        TransitionManager.beginDelayedTransition((ConstraintLayout) this.findViewById(R.id.rootLayout));
        this.applyNavTint(coloring);
    }

    /**
     * Checked items get the full icon color, and every other state gets the same color at alpha
     * 127, about half of 255. 16842912 is the platform's checked-state attribute. The empty state
     * array matches anything, so it must stay last.
     */
    private final void applyNavTint(Coloring coloring) {
        int it = coloring.getIconColor();
        int fadedColor = ViewExtensionsKt.withAlpha(it, 127);
        int[][] states = new int[][]{new int[]{16842912}, new int[0]};
        int[] colors = new int[]{it, fadedColor};
        ColorStateList tintList = new ColorStateList(states, colors);
        ((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView)).setItemIconTintList(tintList);
    }

    /**
     * Badges always mirror the latest counts. The top-level set is changed here, and the
     * configuration is applied again afterwards.
     */
    @Override
    public void onRenderState(MainState state) {
        Badge badge = this.notificationBadge;
        if (badge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationBadge");
        }

        badge.setBadgeNumber(state.getNotificationsCount());
        badge = this.messagesBadge;
        if (badge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messagesBadge");
        }

        badge.setBadgeNumber(state.getMessagesCount());
        this.getBottomNav().setDisableEventList(state.isDisableEventList());
        // With the event list disabled, eventListFragment becomes top level when access is
        // granted, and eventFragment when it is not. With the list enabled, neither one is top
        // level.
        if (state.isDisableEventList() && this.getViewModel().isAccessGranted()) {
            this.appBarConfiguration.getTopLevelDestinations().remove(R.id.eventFragment);
            this.appBarConfiguration.getTopLevelDestinations().add(R.id.eventListFragment);
        } else if (state.isDisableEventList() && !this.getViewModel().isAccessGranted()) {
            this.appBarConfiguration.getTopLevelDestinations().add(R.id.eventFragment);
            this.appBarConfiguration.getTopLevelDestinations().remove(R.id.eventListFragment);
        } else {
            this.appBarConfiguration.getTopLevelDestinations().remove(R.id.eventFragment);
            this.appBarConfiguration.getTopLevelDestinations().remove(R.id.eventListFragment);
        }

        NavigationUI.setupActionBarWithNavController(this, this.getNavController(), this.appBarConfiguration);
    }

    @Override
    public void markNotificationRead(Notification notification) {
        // A push notification without a deep link selects item 2 and closes the dialog. Any other
        // notification takes the default handling.
        if (notification instanceof PushNotification && ((PushNotification) notification).getDeepLink() == null) {
            ((BottomNavigationViewEx) this.findViewById(R.id.bottomNavigationView)).setCurrentItem(2);
            this.dismissMessageDialog();
        } else {
            super.markNotificationRead(notification);
        }

    }

    @Override
    public void showMessage(String title) {
        Toolbar toolbar = this.getToolbar();
        if (toolbar != null) {
            toolbar.setTitle((CharSequence) title);
        }

    }

    /**
     * Order matters here. Web history is consumed first, then the bottom bar. With the event list
     * disabled, pressing back on the first destination ends the activity instead of popping.
     */
    @Override
    public void onBackPressed() {
        BaseFragment<?, ?> currentFragment = this.findCurrentBaseFragment();
        WebViewFragment webFragment;
        if (currentFragment instanceof WebViewFragment) {
            webFragment = (WebViewFragment) currentFragment;
        } else {
            webFragment = null;
        }

        if (webFragment != null && webFragment.canGoBack()) {
            webFragment.goBack();
            return;
        }

        if (this.getBottomNav().onBackPressed()) {
            return;
        }

        // Logged-in users start at eventFragment, and everyone else starts at eventListFragment.
        int fstBackDestination = R.id.eventFragment;
        CollectionsKt.listOf(new Integer[]{R.id.eventFragment, R.id.eventListFragment});
        if (!this.getViewModel().isLoggedIn()) {
            fstBackDestination = R.id.eventListFragment;
        }

        if (this.getBottomNav().getDisableEventList()) {
            NavDestination destination = this.getNavController().getCurrentDestination();
            if (destination != null && destination.getId() == fstBackDestination) {
                this.finishAfterTransition();
                return;
            }
        }

        super.onBackPressed();
    }

    private final class MaskObserver implements Function1 {
        public final void handle(Mask mask) {
            MainActivity.maskObserver_onMaskProfile(MainActivity.this, mask);
        }

        @Override
        public Object invoke(Object obj) {
            this.handle((Mask) obj);
            return Unit.INSTANCE;
        }
    }

    private final class UpdateCheckObserver implements Function1 {
        public final void handle(Throwable e) {
            MainActivity.updateRequestObserver_onError(MainActivity.this, e);
        }

        @Override
        public Object invoke(Object obj) {
            this.handle((Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    private final class NoUpdateObserver implements Function0 {
        public final void handle() {
            MainActivity.updateRequestObserver_onNoUpdateAvailable(MainActivity.this);
        }

        @Override
        public Object invoke() {
            this.handle();
            return Unit.INSTANCE;
        }
    }

    private final class UpdateInstalledObserver implements Function1 {
        public final void handle(AppUpdateInfo updateInfo) {
            MainActivity.updateRequestObserver_onUpdateInstalled(MainActivity.this, updateInfo);
        }

        @Override
        public Object invoke(Object obj) {
            this.handle((AppUpdateInfo) obj);
            return Unit.INSTANCE;
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of mask means destination was omitted. It becomes null, so the intent carries no
         * destination.
         */
        public static Intent createIntent$default(MainActivity.Launcher launcher, Context context, Integer destination, int mask, Object marker) {
            if ((mask & 2) != 0) {
                destination = null;
            }

            return launcher.createIntent(context, destination);
        }

        public final Intent createIntent(Context context, Integer destination) {
            Intent intent = new Intent(context, MainActivity.class);
            // The flags combine the platform's NEW_TASK, CLEAR_TOP and CLEAR_TASK, so this
            // activity starts as the root of a fresh task.
            intent = intent.setFlags(335577088).putExtra("key_destination", destination);

            return intent;
        }

        /**
         * The URI becomes the intent data, which setupNavigation passes to LinkRouter.
         */
        public final Intent createViewIntent(Context context, Uri uri) {
            return new Intent("android.intent.action.VIEW", uri, context, MainActivity.class);
        }
    }
}
