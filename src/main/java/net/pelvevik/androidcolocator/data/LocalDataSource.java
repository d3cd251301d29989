/*
 * Gathers local storage behind one object: most methods pass straight through to the DAOs of two
 * Room databases and return their Rx types without subscribing to them. Users and offline scans
 * live in the NonPurgeableDatabase, while contacts, contact tags and their joins, contact infos
 * and events live in the AppDatabase. A Realm store is also held, reached only through withRealm,
 * which opens, refreshes, runs a block and closes it. clear() wipes the AppDatabase on the io
 * scheduler and the Realm on the calling thread, and leaves the NonPurgeableDatabase untouched.
 * saveContacts and createOfflineScan chain several DAO calls into one Completable or Single.
 */
package net.pelvevik.androidcolocator.data;

import com.dravono.apps.core.data.db.room.AppDatabase;
import com.dravono.apps.core.data.db.room.NonPurgeableDatabase;
import com.dravono.apps.core.data.db.room.model.event.Event;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.contacts.Contact;
import net.pelvevik.androidcolocator.contacts.ContactTag;
import net.pelvevik.androidcolocator.contacts.ContactTagJoin;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Pair;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.data2.ContactInfo;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import net.pelvevik.androidcolocator.util.DateProvider;

public final class LocalDataSource {

    /**
     * Passed to Realm.getInstance on each withRealm call; no Realm instance stays open between
     * calls.
     */
    private final RealmConfiguration realmConfiguration;

    private final DateProvider dateProvider;

    /**
     * clear() never touches this database, so users and offline scans survive an app-data wipe;
     * deleteUsers is the only method here that removes users.
     */
    private final NonPurgeableDatabase nonPurgeableDb;

    private final AppDatabase appDatabase;

    /**
     * Supplies the io scheduler that clear() subscribes the AppDatabase wipe on.
     */
    private final SchedulerProvider schedulerProvider;

    public LocalDataSource(RealmConfiguration realmConfiguration, DateProvider dateProvider, NonPurgeableDatabase nonPurgeableDb, AppDatabase appDatabase, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        Intrinsics.checkNotNullParameter(nonPurgeableDb, "nonPurgeableDb");
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.realmConfiguration = realmConfiguration;
        this.dateProvider = dateProvider;
        this.nonPurgeableDb = nonPurgeableDb;
        this.appDatabase = appDatabase;
        this.schedulerProvider = schedulerProvider;
    }

    // Opens a Realm for the block and always closes it afterwards
    private final <R> R withRealm(Function1<? super Realm, ? extends R> block) {
        // A fresh instance per call; closeFinally releases it both when the block returns and when
        // it throws.
        Realm realm = Realm.getInstance(this.realmConfiguration);
        Object result;
        try {
            // Without auto-refresh the instance could read a stale snapshot, so it is brought up
            // to date before the block runs.
            if (!realm.isAutoRefresh()) {
                realm.refresh();
            }
            Intrinsics.checkNotNullExpressionValue(realm, "it");
            result = block.invoke(realm);
        } catch (Throwable error) {
            // The block's error is rethrown after closing; closeFinally adds any failure from
            // close as a suppressed exception instead of replacing the original.
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(realm, error);
            }
        }
        // On the normal path closeFinally is given no cause, so a failure in close propagates to
        // the caller.
        CloseableKt.closeFinally(realm, null);
        return (R) result;
    }

    private final Completable deleteContactTags() {
        // The two deletes are merged, so they run concurrently; the result completes after both,
        // and an error in either fails it.
        return Completable.merge(CollectionsKt.listOf(new Completable[]{this.appDatabase.contactTagDao().deleteAll(), this.appDatabase.contactTagJoinDao().deleteAll()}));
    }

    private static final OfflineScan copyWithId(OfflineScan scan, Long id) {
        Intrinsics.checkNotNullParameter(scan, "$scan");
        Intrinsics.checkNotNullExpressionValue(id, "it");
        // Same as scan.copy(id = id): every field but the id is carried over from the scan that
        // was inserted.
        return OfflineScan.copy$default(scan, id, null, null, null, null, null, null, false, false, null, null, null, 4094, null);
    }

    private final Completable insertContactTags(Contact contact, List<ContactTag> list) {
        ArrayList<Completable> completables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ContactTag contactTag : list) {
            // Each tag gets a join row linking it to this contact's id.
            ContactTagJoin contactTagJoin = new ContactTagJoin(contact.getId(), contactTag.getTag());
            // concat runs the tag insert before the join insert, so the tag row exists before the
            // join row refers to it.
            completables.add(Completable.concat(CollectionsKt.listOf(new Completable[]{this.appDatabase.contactTagDao().insert(contactTag), this.appDatabase.contactTagJoinDao().insert(contactTagJoin)})));
        }
        // Per-tag pairs run concurrently; an empty tag list gives a Completable that completes at
        // once.
        Completable completableMerge = Completable.merge(completables);
        Intrinsics.checkNotNullExpressionValue(completableMerge, "merge(completables)");
        return completableMerge;
    }

    public final Completable deleteUsers() {
        return this.nonPurgeableDb.userDao().deleteAll();
    }

    /**
     * The appDatabase clear is scheduled on the io scheduler and handed to subscribeBy with the error and
     * success loggers. The Realm wipe then runs through withRealm on the calling thread.
     */
    public final void clear() {
        // subscribeOn only chooses where the wipe runs; nothing starts until subscribeBy
        // subscribes on the next line.
        Completable completable = this.appDatabase.clear().subscribeOn(this.schedulerProvider.getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(completable, "appDatabase.clear()\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // The Disposable returned by subscribeBy is not kept, so clear() returns before the wipe
        // finishes and its outcome surfaces only through the two loggers.
        SubscribersKt.subscribeBy(completable, ClearErrorLogger.INSTANCE, ClearSuccessLogger.INSTANCE);
        // Runs synchronously on the calling thread, so the Realm wipe may finish before or after
        // the asynchronous Room wipe.
        withRealm(DeleteAllRealmAction.INSTANCE);
    }

    public final Completable deleteContact(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.appDatabase.contactDao().deleteById(id);
    }

    public final Completable insertContactInfo(ContactInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return this.appDatabase.contactInfoDao().insert(info);
    }

    public final Completable deleteOfflineScan(OfflineScan scan) {
        Intrinsics.checkNotNullParameter(scan, "scan");
        return this.nonPurgeableDb.offlineScanDao().delete(scan);
    }

    public final Maybe<ContactInfo> getContactInfo(String connectionId) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        return this.appDatabase.contactInfoDao().getContact(connectionId);
    }

    public final Maybe<List<ContactInfo>> getContactInfos() {
        return this.appDatabase.contactInfoDao().getAll();
    }

    public final Single<List<Contact>> getContacts() {
        return this.appDatabase.contactDao().getAll();
    }

    public final Maybe<Event> getEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        return this.appDatabase.eventDao().get(eventId);
    }

    public final Single<List<Event>> getEvents(int limit) {
        return this.appDatabase.eventDao().getEventsPage(limit);
    }

    public final Single<List<OfflineScan>> getOfflineScans() {
        return this.nonPurgeableDb.offlineScanDao().getAll();
    }

    public final Single<List<ScannedUser>> getUsers() {
        return this.nonPurgeableDb.userDao().getAll();
    }

    public final Single<List<ContactTag>> getContactTags() {
        return this.appDatabase.contactTagDao().getAll();
    }

    public final Single<List<Contact>> getContactsByTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return this.appDatabase.contactTagJoinDao().getContactsByTag(tag);
    }

    public final Flowable<Event> observeEvent() {
        return this.appDatabase.eventDao().observeEvents();
    }

    public final Flowable<List<OfflineScan>> observeOfflineScans() {
        return this.nonPurgeableDb.offlineScanDao().observeAll();
    }

    public final Single<OfflineScan> createOfflineScan(String content, String eventId, String eventName, String errorCode, List<String> tags) {
        Single<OfflineScan> singleMap;
        String expression;
        Intrinsics.checkNotNullParameter(content, "content");
        // Empty content fails the returned Single with IllegalArgumentException instead of
        // throwing, so the error reaches the subscriber and nothing is inserted.
        if ((content.length() == 0 ? 1 : 0) != 0) {
            singleMap = Single.error(new IllegalArgumentException("Empty content!"));
            expression = "error(IllegalArgumentException(\"Empty content!\"))";
        } else {
            ZonedDateTime now = this.dateProvider.currentDateTime();
            Intrinsics.checkNotNullExpressionValue(now, "dateProvider.now()");
            // Built with id 0 and the current date-time from dateProvider; the row id assigned by
            // insertForId is copied in by the map below.
            final OfflineScan offlineScan = new OfflineScan(0L, content, now, eventId, eventName, errorCode, tags, false, false, null, null, null, 3968, null);
            // Emits the captured scan with its new id; for example, if the insert returns 42, the
            // result equals offlineScan with id 42.
            singleMap = this.nonPurgeableDb.offlineScanDao().insertForId(offlineScan).map(id -> copyWithId(offlineScan, id));
            expression = "nonPurgeableDb.offlineScanDao().insert(scan)\n                .map { scan.copy(id = it) }";
        }
        Intrinsics.checkNotNullExpressionValue(singleMap, expression);
        return singleMap;
    }

    public final Single<Long> insertUser(ScannedUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        return this.nonPurgeableDb.userDao().insert(user);
    }

    public final Completable updateContactInfo(ContactInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        return this.appDatabase.contactInfoDao().update(info);
    }

    public final Completable saveContacts(List<? extends Pair<Contact, ? extends List<ContactTag>>> contacts) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        ArrayList<Completable> completables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contacts, 10));
        // For each contact, concat inserts the contact row before its tags and joins.
        for (Pair<Contact, ? extends List<ContactTag>> pair : contacts) {
            Contact contact = pair.getFirst();
            List<ContactTag> tags = pair.getSecond();
            completables.add(Completable.concat(CollectionsKt.listOf(new Completable[]{this.appDatabase.contactDao().insert(contact), insertContactTags(contact, tags)})));
        }
        // Order: the tag table is cleared, then deleteContactTags clears tags and joins, then all
        // contacts and their tags are inserted concurrently; contact rows are not deleted here.
        Completable completable = this.appDatabase.contactTagDao().deleteAll().andThen(deleteContactTags()).andThen(Completable.merge(completables));
        Intrinsics.checkNotNullExpressionValue(completable, "appDatabase.contactTagDao().deleteAll()\n                .andThen(deleteContactTags())\n                .andThen(Completable.merge(completables))");
        return completable;
    }

    public final Completable insertEvent(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return this.appDatabase.eventDao().saveEvent(event);
    }

    public final Single<Long> insertOfflineScan(OfflineScan scan) {
        Intrinsics.checkNotNullParameter(scan, "scan");
        // Emits only the new row id, whereas createOfflineScan emits the whole scan with that id
        // set.
        return this.nonPurgeableDb.offlineScanDao().insertForId(scan);
    }
}
