package com.dravono.apps.android.ui.main;

import com.dravono.apps.core.data.model.AppConfig;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.model.SelfUser;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

import net.pelvevik.androidcolocator.auth.AccessRepository;
import net.pelvevik.androidcolocator.auth.AppConfigRepository;
import net.pelvevik.androidcolocator.graphql.ChatApi;
import net.pelvevik.androidcolocator.graphql.CoreApiClient;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;

/**
 * Main tabs: keeps the unread counters of the notifications and messages badges (the notification
 * counter query; the unread channel count query, then its subscription) and the event-list switch
 * of the app configuration. Counters are only loaded for a logged-in user; otherwise they stay 0.
 */
public final class MainViewModel extends BaseEventViewModel<MainState> {
    private final CoreApiClient coreApiClient;
    private final ChatApi chatApi;
    private final AccessRepository accessRepository;
    private final AppConfigRepository appConfigRepository;

    private int notificationsCount;
    private int messagesCount;
    private boolean disableEventList;

    public MainViewModel(CoreApiClient coreApiClient, ChatApi chatApi, AccessRepository accessRepository,
                         AppConfigRepository appConfigRepository) {
        this.coreApiClient = coreApiClient;
        this.chatApi = chatApi;
        this.accessRepository = accessRepository;
        this.appConfigRepository = appConfigRepository;
    }

    /**
     * Follows the selected event, so isAccessGranted can tell whether the user attends it.
     */
    @Override
    protected boolean isEventIdSubscriptionEnabled() {
        return true;
    }

    public final void loadData() {
        clearDisposables();
        publishState();
        addDisposable(SubscribersKt.subscribeBy(
                appConfigRepository.getAppConfigObservable().subscribeOn(getSchedulerProvider().getIoScheduler()),
                error -> logError(error, "Error loading the app configuration"),
                () -> Unit.INSTANCE,
                config -> {
                    disableEventList = !config.getMultipleEvents();
                    publishState();
                    return Unit.INSTANCE;
                }));
        if (!isLoggedIn()) {
            return;
        }
        // The counter has no subscription: it is asked again every 10 seconds.
        addDisposable(SubscribersKt.subscribeBy(
                Observable.interval(0L, 10L, TimeUnit.SECONDS, getSchedulerProvider().getIoScheduler())
                        .concatMap(tick -> coreApiClient.queryNotificationCounter()),
                error -> logError(error, "Error loading the notification counter"),
                () -> Unit.INSTANCE,
                count -> {
                    notificationsCount = count;
                    publishState();
                    return Unit.INSTANCE;
                }));
        SelfUser self = accessRepository.getSelfUser();
        if (self == null) {
            return;
        }
        // The query gives the count at start; the subscription then pushes each change. When the
        // socket closes, both start again a second later, as the chat room's message updates do.
        Flowable<Integer> unreadCounts = chatApi.queryUnreadChannelCount(self.getUserId()).toFlowable(BackpressureStrategy.LATEST)
                .concatWith(chatApi.unreadCountSubscription());
        addDisposable(SubscribersKt.subscribeBy(
                RxExtensionsKt.retryWithDelay(unreadCounts, 1_000L, "The unread messages count stream ended")
                        .subscribeOn(getSchedulerProvider().getIoScheduler()),
                error -> logError(error, "Error loading the unread messages count"),
                () -> Unit.INSTANCE,
                count -> {
                    messagesCount = count;
                    publishState();
                    return Unit.INSTANCE;
                }));
    }

    /** A sign-in while the main tabs are open (the login page on top of them): the counters start for the new user. */
    @Override
    public void notifyLoggedIn() {
        loadData();
    }

    /**
     * True when the user attends the selected event.
     */
    public final boolean isAccessGranted() {
        return isAttendingEvent();
    }

    private void publishState() {
        postState(new MainState(notificationsCount, messagesCount, disableEventList), null);
    }

    private static Unit logError(Throwable error, String message) {
        Logger.error(error, message);
        return Unit.INSTANCE;
    }
}
