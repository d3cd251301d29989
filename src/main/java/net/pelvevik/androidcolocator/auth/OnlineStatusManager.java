/*
 * Keeps a server online-status subscription open only while the app is in the foreground. start()
 * subscribes to AppStateManager visibility changes through a bound function reference. Each change
 * reaches updateOnlineSubscription, which disposes any current status subscription and opens a new
 * one only for a foreground event. The two Disposable fields are the only mutable state, and
 * start() must run before any visibility change is seen.
 */
package net.pelvevik.androidcolocator.auth;

import com.dravono.apps.android.coreapi.OnlineSubscribtionSubscription;

import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import net.pelvevik.androidcolocator.logging.Logger;

public final class OnlineStatusManager {
    private final AppStateManager appStateManager;

    private final CoreApiClient coreApolloClient;

    /**
     * Holds the live status stream, or null while in the background. It is replaced on every
     * visibility change.
     */
    private Disposable onlineStatusSubscription;

    private final SchedulerProvider schedulerProvider;

    /**
     * Holds the visibility-changes subscription set by start(). It is read there to detect a
     * second start.
     */
    private Disposable visibilitySubscription;

    public OnlineStatusManager(AppStateManager appStateManager, CoreApiClient coreApolloClient, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
        Intrinsics.checkNotNullParameter(coreApolloClient, "coreApolloClient");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.appStateManager = appStateManager;
        this.coreApolloClient = coreApolloClient;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static entry used by the function reference created in start(). It only forwards the boolean
     * to updateOnlineSubscription.
     */
    public static final void handleVisibility(OnlineStatusManager this$0, boolean inForeground) {
        this$0.updateOnlineSubscription(inForeground);
    }

    private final void updateOnlineSubscription(boolean inForeground) {
        if (!inForeground)
            Logger.debug("App in the background, disposing the online status subscription");
        // Disposal runs for both foreground and background events. A repeated foreground event
        // therefore swaps the stream instead of adding a second one.
        Disposable subscription = this.onlineStatusSubscription;
        if (subscription != null)
            subscription.dispose();
        this.onlineStatusSubscription = null;
        if (inForeground) {
            Logger.debug("App in the foreground, subscribing to the online status");
            // Subscription work runs on the IO scheduler taken from SchedulerProvider.
            Flowable<OnlineSubscribtionSubscription.Data> flowable = this.coreApolloClient.subscribeToOnlineStatus().subscribeOn(this.schedulerProvider.getIoScheduler());
            Intrinsics.checkNotNullExpressionValue(flowable, "coreApolloClient.subscribeToOnlineStatus()\n                    .subscribeOn(schedulerProvider.ioScheduler)");
            // The stream is wrapped by retryWithDelay with 30000L and an error message, and
            // subscribed without handlers. The Disposable is kept so the next visibility change
            // can dispose it.
            this.onlineStatusSubscription = RxExtensionsKt.retryWithDelay(flowable, 30000L, "Error subscribing to the online status").subscribe();
        }
    }

    public final void start() {
        Disposable current = this.visibilitySubscription;
        // The condition reduces to current != null && !current.isDisposed(). A first call, or a
        // call after disposal, does not log.
        if (current != null && (current == null || current.isDisposed() ? false : true))
            Logger.error("Online status manager already started!");
        // Bound reference to this manager's visibility handler
        final class onAppVisibilityChange extends FunctionReference implements Function1 {
            /**
             * Arity 1, with this manager bound as the receiver that onChange later casts back.
             */
            onAppVisibilityChange(OnlineStatusManager manager) {
                super(1, manager, OnlineStatusManager.class, "onAppVisibilityChange", "onAppVisibilityChange(Z)V", 0);
            }

            @Override
            public Object invoke(Object value) {
                onChange((Boolean) value);
                return Unit.INSTANCE;
            }

            public final void onChange(boolean inForeground) {
                OnlineStatusManager.handleVisibility((OnlineStatusManager) receiver, inForeground);
            }
        }
        // Each Boolean from visibilityChanges() is unboxed in invoke and routed to
        // handleVisibility on this manager.
        this.visibilitySubscription = this.appStateManager.visibilityChanges().subscribe(new onAppVisibilityChange(this)::invoke);
    }
}
