/*
 * Drives a scan list screen that shows scanned users together with scans stored offline, posting
 * SimplePagingViewState updates made of rows, a progress flag and an error message.
 * loadOfflineScans observes the offline scans, and each emission is stored and then triggers a
 * scanned-user fetch that rebuilds the rows with headers. syncOfflineScans uploads the offline
 * scans and, on success, reposts the rows and restarts loading. Repository work runs on the IO
 * scheduler, and results reach private handlers on the main scheduler through function-reference
 * observer classes and static bridges; isSyncing blocks loading and a second sync while a sync
 * runs.
 */
package net.pelvevik.androidcolocator.scanlist;

import android.content.Context;
import android.database.SQLException;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.ScanRepository;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import net.pelvevik.androidcolocator.data.ScannedUser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.util.CrashReporter;

public final class ScanListPresenter extends BaseEventViewModel<SimplePagingViewState<Item>> {

    private final Context context;
    private final ScanRepository utilsRepository;
    private final ContactRepository userRepository;
    /**
     * Latest wrapped offline scans. It starts empty, and syncOfflineScans reads it to decide
     * whether there is anything to upload.
     */
    private List<OfflineScanWrapper> offlineScans;
    /**
     * Rows currently shown: rebuilt by showScannedUsers and showScannedUsersError, and reposted
     * unchanged by the sync, offline and delete error handlers.
     */
    private List<Item> items;
    /**
     * Set at the start of syncOfflineScans and cleared by the sync's doFinally; while it is set,
     * loadOfflineScans and syncOfflineScans return at once.
     */
    private boolean isSyncing;
    private boolean throttleState;
    /**
     * Header texts and colours are resolved once from resources in the constructor and reused on
     * every rebuild.
     */
    private final String syncedHeaderText;
    private final String errorHeaderText;
    private final int themeSecondaryColor;
    private final int blueColor;

    @Override
    protected boolean shouldThrottleState() {
        return throttleState;
    }

    public ScanListPresenter(Context context, ScanRepository utilsRepository, ContactRepository userRepository) {
        super();
        // The Kotlin null checks throw before any field is assigned if a dependency is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(utilsRepository, "utilsRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.context = context;
        this.utilsRepository = utilsRepository;
        this.userRepository = userRepository;
        // Empty until the first offline scan emission, so a sync requested before then posts a
        // cleared progress flag and returns.
        this.offlineScans = CollectionsKt.emptyList();
        this.items = new ArrayList();

        String syncedHeaderText = context.getString(com.dravono.apps.android.confex.R.string.offline_scan_header_synchronized);
        Intrinsics.checkNotNullExpressionValue(syncedHeaderText, "context.getString(R.string.offline_scan_header_synchronized)");
        this.syncedHeaderText = syncedHeaderText;

        String errorHeaderText = context.getString(com.dravono.apps.android.confex.R.string.offline_scan_header_synchronization_errors);
        Intrinsics.checkNotNullExpressionValue(errorHeaderText, "context.getString(R.string.offline_scan_header_synchronization_errors)");
        this.errorHeaderText = errorHeaderText;

        this.themeSecondaryColor = ViewExtensionsKt.getContextColor(context, com.dravono.apps.android.confex.R.color.theme_secondary);
        this.blueColor = ViewExtensionsKt.getContextColor(context, com.dravono.apps.android.confex.R.color.blue_dravono);
        // Posts the initial state: mask 7 sets the bits for all three constructor parameters, so
        // the rows, the progress flag and the message all take their defaults, and mask 2 lets
        // postStateDefault use the default for its second argument.
        postStateDefault(this, new SimplePagingViewState(null, false, null, 7, null), null, 2, null);
    }

    /**
     * Each emission of observeOfflineScans lands here, so every change to the offline scans ends
     * in a fresh scanned-user fetch and a rebuilt list that uses the latest scans.
     */
    private final void setOfflineScans(List<OfflineScanWrapper> scans) {
        this.offlineScans = scans;
        subscribeScannedUsers();
    }

    private final void showScannedUsers(List<ScannedUserWrapper> users) {

        // A new list is created on each rebuild, so the list object held by the previously posted
        // state is not modified.
        items = new ArrayList<Item>();
        items.addAll(users);
        items.addAll(offlineScans);
        // The size test holds only when there are offline scans, so headers appear only when both
        // groups are non-empty. With 2 users and 3 scans the list has 5 rows; the synced header
        // goes to index 0, then the error header goes to index 3 (users.size() + 1, because the
        // first insert shifted the users), just ahead of the first offline scan, giving 7 rows.
        if (items.size() > users.size() && !users.isEmpty()) {
            items.add(0, new Header(syncedHeaderText, themeSecondaryColor));
            items.add(users.size() + 1, new Header(errorHeaderText, blueColor));
        }
        // Mask 4 keeps the current message while the new rows and a cleared progress flag are set.
        postStateDefault(this, SimplePagingViewState.copy$default(getState(), items, false, null, 4, null), null, 2, null);
    }

    private final void showOfflineError(Throwable error) {
        Logger.logError(error, "Error accessing offline scans");
        // The base class's exception handler turns the error into the message; rows already shown
        // stay in place.
        String message = getExceptionHandler().messageFor(error);
        List<Item> currentItems = this.items;
        postStateDefault(this, getState().copy(currentItems, false, message), null, 2, null);
    }

    private final void subscribeScannedUsers() {
        // Fetches scanned users on the IO scheduler and maps each one to a Person. Users for which
        // PersonMappers.toPerson returns null are dropped, so the result can be shorter than the
        // input.
        Single<List<ScannedUserWrapper>> scannedUsers = utilsRepository.getScannedUsers()
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .<List<ScannedUserWrapper>>map(users -> {
                    ArrayList<ScannedUserWrapper> wrappedUsers = new ArrayList<>();
                    for (ScannedUser user : users) {
                        Person person = PersonMappers.toPerson(user);
                        ScannedUserWrapper item = person == null? null : new ScannedUserWrapper(person);
                        if (item != null) {
                            wrappedUsers.add(item);
                        }

                    }
                    return wrappedUsers;
                })
                .observeOn(getSchedulerProvider().getMainScheduler());

        // Results go to showScannedUsers and errors to showScannedUsersError; the subscription is
        // tracked like the others.
        ScannedUsersErrorObserver errorObserver = new ScannedUsersErrorObserver(this);
        ScannedUsersObserver successObserver = new ScannedUsersObserver(this);

        trackDisposable(SubscribersKt.subscribeBy(scannedUsers, errorObserver, successObserver));
    }

    public final void loadOfflineScans() {
        // Returns at once during a sync. A successful sync calls back in here through showItems.
        if (isSyncing) {
            return;
        }
        // Runs before the new subscription is tracked, so it affects only subscriptions made
        // earlier.
        clearDisposables();
        // Each list emitted by observeOfflineScans is wrapped on the IO scheduler and handed on
        // the main scheduler to setOfflineScans. Errors go to showOfflineError, and completion
        // does nothing.
        Flowable<List<OfflineScanWrapper>> scanFlowable = utilsRepository.observeOfflineScans()
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .<List<OfflineScanWrapper>>map(scans -> wrapOfflineScans(scans))
                .observeOn(getSchedulerProvider().getMainScheduler());

        ErrorObserver errorObserver = new ErrorObserver(this);
        ScansObserver successObserver = new ScansObserver(this);

        trackDisposable(SubscribersKt.subscribeBy(scanFlowable, errorObserver, () -> Unit.INSTANCE, successObserver));
    }

    private final void showItems() {
        // After a successful sync, reposts the current rows with the progress flag cleared (mask 4
        // keeps the message), then starts offline scan loading again.
        postStateDefault(this, SimplePagingViewState.copy$default(getState(), items, false, null, 4, null), null, 2, null);
        loadOfflineScans();
    }

    private final void showSyncError(Throwable error) {
        Logger.logError(error, "Error during offline scans synchronization");
        // Only android.database.SQLException is also sent to the crash reporter, as a fixed prefix
        // followed by the error's message.
        if (error instanceof SQLException) {
            CrashReporter.instance.logMessage(Intrinsics.stringPlus("Error syncing offline scans: \n", error.getMessage()));
        }
        String message = getExceptionHandler().messageFor(error);
        // Keeps the current rows, clears the progress flag and sets the message.
        postStateDefault(this, getState().copy(items, false, message), null, 2, null);
    }

    private static final List wrapOfflineScans(List scans) {
        Intrinsics.checkNotNullExpressionValue(scans, "scans");

        // collectionSizeOrDefault presizes the list to the input's size when the input is a
        // Collection, and to 10 otherwise. Each OfflineScan gets one wrapper, in input order.
        ArrayList<OfflineScanWrapper> wrappedScans = new ArrayList<OfflineScanWrapper>(CollectionsKt.collectionSizeOrDefault(scans, 10));
        for(OfflineScan scan: (List<OfflineScan>)scans) {
            wrappedScans.add(new OfflineScanWrapper(scan));
        }
        return wrappedScans;
    }

    /**
     * Used as the sync's doFinally action, so isSyncing is cleared whether the sync completes,
     * fails or is disposed.
     */
    private static final void clearSyncingFlag(ScanListPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.isSyncing = false;
    }

    /**
     * These static bridges let the observer classes below reach the private handlers through the
     * presenter they hold as receiver.
     */
    public static final void onDeleteError$showDeleteError(ScanListPresenter presenter, Throwable error) {
        presenter.showDeleteError(error);
    }

    public static final void onError$showOfflineError(ScanListPresenter presenter, Throwable error) {
        presenter.showOfflineError(error);
    }

    public static final void onScannedUsers$showScannedUsers(ScanListPresenter presenter, List users) {
        presenter.showScannedUsers(users);
    }

    public static final void onScannedUsersError$showScannedUsersError(ScanListPresenter presenter, Throwable error) {
        presenter.showScannedUsersError(error);
    }

    public static final void onScans$setOfflineScans(ScanListPresenter presenter, List scans) {
        presenter.setOfflineScans(scans);
    }

    public static final void onSyncCompleted$showItems(ScanListPresenter presenter) {
        presenter.showItems();
    }

    public static final void onSyncError$showSyncError(ScanListPresenter presenter, Throwable error) {
        presenter.showSyncError(error);
    }


    /**
     * The list is rebuilt from the offline scans alone, and currentItems refers to that list.
     */
    private final void showScannedUsersError(Throwable error) {
        Logger.logError(error, "Error accessing scanned users");
        String message = getExceptionHandler().messageFor(error);
        items = new ArrayList<Item>(offlineScans);
        List<Item> currentItems = this.items;
        // The progress flag posted here is the current isSyncing value rather than false, so a
        // sync that is running still shows as in progress.
        boolean isSyncing = this.isSyncing;
        postStateDefault(this, getState().copy(currentItems, isSyncing, message), null, 2, null);
    }

    public final void syncOfflineScans() {
        if (this.isSyncing) {
            return;
        }
        // With no offline scans there is nothing to upload. Mask 5 keeps the rows and the message
        // and only clears the progress flag.
        if (offlineScans.isEmpty()) {
            postStateDefault(this, SimplePagingViewState.copy$default(getState(), null, false, null, 5, null), null, 2, null);
            return;
        }
        // The flag is set before subscribing, so a second call made before the sync ends is
        // rejected by the guard above. The mask 5 post shows the progress flag as true.
        isSyncing = true;
        postStateDefault(this, SimplePagingViewState.copy$default(getState(), null, true, null, 5, null), null, 2, null);
        ScanListPresenter self = this;
        // doFinally is applied to the repository's Completable itself, so it fires on completion,
        // failure or disposal.
        Completable completable = userRepository.syncOfflineScans()
                .doFinally(() -> clearSyncingFlag(self))
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .observeOn(getSchedulerProvider().getMainScheduler());

        // Failure goes to showSyncError and completion to showItems.
        SyncErrorObserver errorObserver = new SyncErrorObserver(this);
        SyncCompletedObserver successObserver = new SyncCompletedObserver(this);

        trackDisposable(SubscribersKt.subscribeBy(completable, errorObserver, successObserver));
    }

    public final void deleteScannedUsers() {
        // Deletes all scanned users on the IO scheduler; success does nothing and failure goes to
        // showDeleteError. The subscription is not passed to trackDisposable, and there is no
        // observeOn, so the error handler runs on whichever thread the Completable signals from.
        Completable completable = utilsRepository.deleteAllScannedUsers()
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(completable, new DeleteErrorObserver(this), () -> Unit.INSTANCE);
    }

    private final void showDeleteError(Throwable error) {
        Logger.logError(error, "Error deleting scans");
        String message = getExceptionHandler().messageFor(error);
        // Mask 1 keeps the current rows while clearing the progress flag and setting the message.
        postStateDefault(this, SimplePagingViewState.copy$default(getState(), null, false, message, 1, null), null, 2, null);
    }

    /**
     * Each observer class is a Kotlin function reference bound to the presenter as receiver.
     * invoke casts its argument and returns Unit, and invokeTyped null-checks the argument before
     * calling the matching static bridge. The name and signature strings passed to super are not
     * used by the call path.
     */
    private static class ScannedUsersObserver extends FunctionReferenceImpl implements Function1 {
        ScannedUsersObserver(ScanListPresenter scanListPresenter) {
            super(1, scanListPresenter, ScanListPresenter.class, "onScannedUsers", "onScannedUsers(Ljava/util/List;)V", 0);
        }

        @Override
        public Object invoke(Object o) {
            invokeTyped((List<ScannedUserWrapper>) o);
            return Unit.INSTANCE;
        }

        public void invokeTyped(List<ScannedUserWrapper> scannedUsers) {
            Intrinsics.checkNotNullParameter(scannedUsers, "p0");
            ScanListPresenter.onScannedUsers$showScannedUsers((ScanListPresenter) this.receiver, scannedUsers);
        }
    }

    /**
     * Routes errors from the scanned-user fetch to showScannedUsersError.
     */
    private static class ScannedUsersErrorObserver extends FunctionReferenceImpl implements Function1 {
        ScannedUsersErrorObserver(ScanListPresenter scanListPresenter) {
            super(1, scanListPresenter, ScanListPresenter.class, "onScannedUsersError", "onScannedUsersError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object o) {
            invokeTyped((Throwable) o);
            return Unit.INSTANCE;
        }

        public void invokeTyped(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            ScanListPresenter.onScannedUsersError$showScannedUsersError((ScanListPresenter) this.receiver, error);
        }
    }

    /**
     * Routes each wrapped offline scan list to setOfflineScans.
     */
    private static class ScansObserver extends FunctionReferenceImpl implements Function1 {
        ScansObserver(ScanListPresenter scanListPresenter) {
            super(1, scanListPresenter, ScanListPresenter.class, "onScans", "onScans(Ljava/util/List;)V", 0);
        }

        @Override
        public Object invoke(Object o) {
            invokeTyped((List<OfflineScanWrapper>) o);
            return Unit.INSTANCE;
        }

        public void invokeTyped(List<OfflineScanWrapper> offlineScans) {
            Intrinsics.checkNotNullParameter(offlineScans, "p0");
            ScanListPresenter.onScans$setOfflineScans((ScanListPresenter) this.receiver, offlineScans);
        }
    }

    /**
     * Routes offline scan observation errors to showOfflineError.
     */
    private static class ErrorObserver extends FunctionReferenceImpl implements Function1 {
        ErrorObserver(ScanListPresenter scanListPresenter) {
            super(1, scanListPresenter, ScanListPresenter.class, "onError", "onError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object o) {
            invokeTyped((Throwable) o);
            return Unit.INSTANCE;
        }

        public void invokeTyped(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            ScanListPresenter.onError$showOfflineError((ScanListPresenter) this.receiver, error);
        }
    }

    /**
     * Routes sync failures to showSyncError.
     */
    private static class SyncErrorObserver extends FunctionReferenceImpl implements Function1 {
        SyncErrorObserver(ScanListPresenter scanListPresenter) {
            super(1, scanListPresenter, ScanListPresenter.class, "onSyncError", "onSyncError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object o) {
            invokeTyped((Throwable) o);
            return Unit.INSTANCE;
        }

        public void invokeTyped(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            ScanListPresenter.onSyncError$showSyncError((ScanListPresenter) this.receiver, error);
        }
    }

    /**
     * Takes no argument because a Completable's completion carries no value, and routes it to
     * showItems.
     */
    private static class SyncCompletedObserver extends FunctionReferenceImpl implements Function0 {
        SyncCompletedObserver(ScanListPresenter scanListPresenter) {
            super(0, scanListPresenter, ScanListPresenter.class, "onSyncCompleted", "onSyncCompleted()V", 0);
        }

        public void invokeTyped() {
            ScanListPresenter.onSyncCompleted$showItems((ScanListPresenter) this.receiver);
        }

        @Override
        public Object invoke() {
            invokeTyped();
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes delete failures to showDeleteError.
     */
    private static class DeleteErrorObserver extends FunctionReferenceImpl implements Function1 {
        DeleteErrorObserver(ScanListPresenter scanListPresenter) {
            super(1, scanListPresenter, ScanListPresenter.class, "onDeleteError", "onDeleteError(Ljava/lang/Throwable;)V", 0);
        }

        @Override
        public Object invoke(Object o) {
            invokeTyped((Throwable) o);
            return Unit.INSTANCE;
        }

        public void invokeTyped(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            ScanListPresenter.onDeleteError$showDeleteError((ScanListPresenter) this.receiver, error);
        }
    }
}
