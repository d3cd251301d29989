/*
 * Fetches, caches and syncs the user's contacts and connections, using a GraphQL core API client
 * for the server and a local data source as the offline store. Most public methods hand their work
 * straight to CoreApiClient or LocalDataSource. getContacts emits the cached list first, then
 * pages through every connection on the network and saves the result. The two sync methods send
 * locally stored scans and contact edits to the server in parallel batches of seven. Two relays in
 * the companion object are shared by every instance and broadcast deleted connection ids and
 * pending status changes to whoever is subscribed.
 */
package net.pelvevik.androidcolocator.auth

import android.net.Uri
import com.dravono.apps.android.coreapi.ConnectionQuery
import com.dravono.apps.android.coreapi.CreateContactMutation
import com.dravono.apps.android.coreapi.EventPersonQuery
import com.dravono.apps.android.coreapi.MyConnectionsQuery
import com.dravono.apps.android.coreapi.MyEventConnectionsQuery
import com.dravono.apps.android.coreapi.ScanCodeMutation
import com.dravono.apps.android.coreapi.SendUserMeetingRequestMutation
import com.dravono.apps.android.coreapi.UpdateEventPersonMutation
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import com.dravono.apps.android.coreapi.fragment.Company
import com.dravono.apps.android.coreapi.type.Auth_Locale
import com.dravono.apps.android.coreapi.type.Core_CompanyCreateInput
import com.dravono.apps.android.coreapi.type.Core_CompanyInput
import com.dravono.apps.android.coreapi.type.Core_CustomFieldUnionInput
import com.dravono.apps.android.coreapi.type.Core_PersonInput
import com.dravono.apps.android.coreapi.type.Core_SendConnectionRequestInput
import com.dravono.apps.android.coreapi.type.Core_TagInput
import com.dravono.apps.android.coreapi.type.Core_TagTypeEnum
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.data.SessionManager
import com.apollographql.apollo.api.Input
import net.pelvevik.androidcolocator.util.DateProvider
import com.jakewharton.rxrelay3.PublishRelay
import net.pelvevik.androidcolocator.rx.asObservable
import net.pelvevik.androidcolocator.rx.asSingle
import net.pelvevik.androidcolocator.data.LocalDataSource
import net.pelvevik.androidcolocator.data2.ContactInfo
import net.pelvevik.androidcolocator.data2.OfflineScan
import net.pelvevik.androidcolocator.data2.ScanCodeError
import net.pelvevik.androidcolocator.data.ScannedUser
import net.pelvevik.androidcolocator.contacts.Contact
import net.pelvevik.androidcolocator.contacts.ContactTag
import net.pelvevik.androidcolocator.contacts.ContactType
import net.pelvevik.androidcolocator.contacts.ConnectionStatus
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider
import net.pelvevik.androidcolocator.graphql.CoreApiClient
import net.pelvevik.androidcolocator.graphql.MultipartUploader
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import net.pelvevik.androidcolocator.graphql2.GraphQlException
import net.pelvevik.androidcolocator.graphql2.toDateTime
import timber.log.Timber
import java.util.Locale

class ContactRepository(
    private val db: LocalDataSource,
    private val sessionManager: SessionManager,
    preferencesManager: PreferencesManager,
    private val coreClient: CoreApiClient,
    private val eventsRepository: EventRepository,
    dateProvider: DateProvider,
    private val utilsRepository: ScanRepository,
    private val amazonClient: MultipartUploader,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The relays live in the companion, so every ContactRepository instance publishes to and reads
     * from the same two streams. A PublishRelay does not replay, so a subscriber only sees events
     * sent after it subscribed, and it never terminates.
     */
    companion object {
        private val deletedConnectionRelay = PublishRelay.create<String>()
        private val personStatusChangeRelay = PublishRelay.create<Pair<String, ConnectionStatus>>()
    }

    private fun notifyConnectionDeleted(id: String) {
        deletedConnectionRelay.accept(id)
    }

    /**
     * Returns null when the node is neither a user connection nor a contact, or when the needed
     * fragments are absent. The early returns sit inside inline let blocks, so they return from
     * this whole function. A user connection missing basicUserInfo therefore yields null and is
     * not tried as a contact.
     */
    private fun toContactWithTags(node: MyConnectionsQuery.Node): Pair<Contact, List<ContactTag>>? {
        val fromUser = node.asCore_ConnectionUser?.let { connection ->
            val userId = connection.fragments.basicUserInfo?.id ?: return null
            val person = connection.fragments.basicUserInfo!!.fragments.basicPersonInfo
                ?: return null
            // Only user connections get a status computed from the user info; contacts below are
            // always RECORD.
            val status = ConnectionStatus.Companion.fromUserInfo(person.userInfo.fragments.userInfo)
            // Null tag entries are dropped and a null tag list becomes an empty list. Null names
            // become empty strings in the Contact.
            val connTags = connection.tags?.filterNotNull()?.map { ContactTag(it.value) } ?: emptyList()
            val info = Contact(
                userId,
                person.firstName ?: "",
                person.lastName ?: "",
                person.jobTitle,
                person.organization,
                person.photoUrl,
                status,
                connection.createdAt?.toDateTime(),
                ContactType.USER
            )
            info to connTags
        }
        // This branch is reached only when the node is not a user connection, since fromUser is
        // then null.
        return fromUser ?: node.asCore_ConnectionContact?.let { contact ->
            val person = contact.fragments.basicPersonInfo ?: return null
            val connTags = contact.tags?.filterNotNull()?.map { ContactTag(it.value) } ?: emptyList()
            val info = Contact(
                contact.id,
                person.firstName ?: "",
                person.lastName ?: "",
                person.jobTitle,
                person.organization,
                person.photoUrl,
                ConnectionStatus.RECORD,
                contact.createdAt?.toDateTime(),
                ContactType.CONTACT
            )
            info to connTags
        }
    }

    /**
     * The scan result is a union, and each branch below fills the shared local variables. A result
     * matching the me branch also gets status SELF, while every other resolved person keeps the
     * default CONNECTED.
     */
    private fun handleScanResponse(scan: OfflineScan, data: ScanCodeMutation.Data): Completable {
        var userId: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var position: String? = null
        var company: String? = null
        var image: String? = null
        var errorCode: ScanCodeError? = null
        var status: ConnectionStatus = ConnectionStatus.CONNECTED
        var isUser: Boolean = true
        data.core_scanCode.fragments.scanCodeResult.let { result ->
            result.asCore_ScanCodeEventPerson?.let { eventPerson ->
                val basicEventPersonInfo = eventPerson.person.fragments.basicEventPersonInfo
                userId = basicEventPersonInfo.userId
                // Example: an event person with userId null and id "ep1" is stored as userId "ep1"
                // with isUser false.
                if (userId == null) {
                    // Scanned person has no user account, fall back to the event person id
                    userId = basicEventPersonInfo.id
                    isUser = false
                }
                firstname = basicEventPersonInfo.firstName
                lastname = basicEventPersonInfo.lastName
                position = basicEventPersonInfo.jobTitle
                company = basicEventPersonInfo.organization
                image = basicEventPersonInfo.photoUrl
            }
            result.asCore_ScanCodeMe?.me?.fragments?.selfUser?.fragments?.publicUser?.let {
                status = ConnectionStatus.SELF
                userId = it.id
                firstname = it.fragments.publicPerson?.firstName
                lastname = it.fragments.publicPerson?.lastName
                position = it.fragments.publicPerson?.jobTitle
                company = it.fragments.publicPerson?.organization
                image = it.fragments.publicPerson?.photoUrl
            }
            result.asCore_ScanCodeUser?.user?.fragments?.publicUser?.let {
                userId = it.id
                firstname = it.fragments.publicPerson?.firstName
                lastname = it.fragments.publicPerson?.lastName
                position = it.fragments.publicPerson?.jobTitle
                company = it.fragments.publicPerson?.organization
                image = it.fragments.publicPerson?.photoUrl
            }
            // A failure leaves userId null, so the code falls into the else branch below and
            // records this error code on the scan.
            result.asCore_ScanCodeFailure?.let {
                errorCode = ScanCodeError.from(it.errorCode)
            }
        }
        val (uid, fName, lName) = Triple(userId, firstname, lastname)
        // A scanned person is only saved when id, first name and last name are all present.
        // Otherwise, for example an event person with a null lastName, the scan is kept with no
        // error code.
        return if (uid != null && fName != null && lName != null) {
            val scannedUser = ScannedUser(
                userId = uid,
                eventId = scan.eventId,
                firstName = fName,
                lastName = lName,
                position = position,
                company = company,
                image = image,
                status = status,
                isUser = isUser
            )
            // The positional copy keeps every field except the ninth, which is set to true, and
            // the tenth, which takes the resolved userId.
            val updatedScan = scan.copy(
                scan.id, scan.content, scan.timestamp, scan.eventId, scan.eventName, scan.note, scan.tags, scan.isValid,
                true,
                userId,
                scan.errorCode, scan.rating
            )
            // The offline scan is deleted only after the scanned user has been saved. If the save
            // fails, the scan stays queued.
            utilsRepository.saveScannedUser(scannedUser)
                .flatMapCompletable { utilsRepository.delete(updatedScan) }
        } else {
            // An unresolved scan stays stored, with the eighth argument set to false, the ninth
            // set to true and the new error code.
            utilsRepository.upsert(
                scan.copy(
                    scan.id, scan.content, scan.timestamp, scan.eventId, scan.eventName, scan.note, scan.tags,
                    false,
                    true,
                    scan.userId,
                    errorCode,
                    scan.rating
                )
            ).ignoreElement()
        }
    }

    /**
     * Only GraphQL errors mark the scan invalid, and isSynchronized is set, so later syncs skip the
     * scan; these errors then complete. Other errors leave it untouched and are re-emitted.
     */
    private fun handleScanError(scan: OfflineScan, throwable: Throwable): Completable {
        return if (throwable is GraphQlException) {
            val invalidScan = scan.copy(scan.id, scan.content, scan.timestamp, scan.eventId, scan.eventName, scan.note, scan.tags, false, true, scan.userId, scan.errorCode, scan.rating)
            utilsRepository.upsert(invalidScan)
                .ignoreElement()
        } else {
            Completable.error(throwable)
        }
    }

    /**
     * Pushes the pending status to observePersonStatusChanges subscribers. No server state is read
     * back.
     */
    private fun markPending(userId: String) {
        personStatusChangeRelay.accept(userId to ConnectionStatus.PENDING)
    }

    /**
     * Emits the same pending pair as markPending; the mutation data is not used.
     */
    private fun markMeetingPending(userId: String, data: SendUserMeetingRequestMutation.Data) {
        personStatusChangeRelay.accept(userId to ConnectionStatus.PENDING)
    }

    /**
     * Pushes the note and tags, then the rating, then writes the info locally, one step after
     * another. A missing rating becomes 0.0, which updateConnectionRating sends as null. Any
     * failure in the chain is replaced by a local update built from the same id, rating, note and
     * tags, so a single contact never fails the batch.
     */
    private fun prepareContactInfoSync(info: ContactInfo): Completable {
        val qualifyUser = updateConnectionRating(info.id, (info.rating ?: 0.0).toFloat())
            .andThen(db.insertContactInfo(info))
        return updateConnection(info.id, info.note, info.tags)
            .andThen(qualifyUser)
            .subscribeOn(schedulerProvider.ioScheduler)
            .onErrorResumeNext { updateContactInfo(ContactInfo(info.id, info.rating, info.note, info.tags)) }
    }

    /**
     * Resolved scans are handled by handleScanResponse. GraphQL failures are absorbed by
     * handleScanError, and any other error fails the returned Completable.
     */
    private fun prepareSync(scan: OfflineScan): Completable =
        scanCode(
            scan.content,
            scan.eventId,
            scan.note,
            scan.tags,
            scan.rating
        )
            .flatMapCompletable { data -> handleScanResponse(scan, data) }
            .onErrorResumeNext { throwable -> handleScanError(scan, throwable) }

    /**
     * Merge runs the up to seven Completables of a chunk at the same time, and concat starts the
     * next chunk only after the previous one completes. Example: 16 infos run as chunks of 7, 7
     * and 2.
     */
    private fun syncContactsInChunks(contacts: List<ContactInfo>): Completable =
        contacts.map { prepareContactInfoSync(it) }.chunked(7)
            .map { completable -> Observable.merge(completable.map { it.toObservable<Any>() }) }
            .let { Observable.concat(it) }
            .ignoreElements()
            .subscribeOn(schedulerProvider.ioScheduler)

    /**
     * Only logs; the Completable built here is never subscribed, and doOnError passes the original
     * error on unchanged.
     */
    private fun logContactSyncError(throwable: Throwable) {
        Timber.e(throwable, "Error syncing contact info")
        Completable.error(throwable)
    }

    /**
     * Scans already synchronized become completed Completables, so they still take a slot in their
     * chunk of seven but do no work. An error escaping prepareSync ends the merged chunk and stops
     * every later chunk from starting.
     */
    private fun syncOfflineScansInChunks(scans: List<OfflineScan>): Completable {
        return scans.map { scan ->
            if (!scan.isSynchronized) {
                prepareSync(scan)
            } else {
                Completable.complete()
            }
        }.chunked(7)
            .map { completableList ->
                Observable.merge(completableList.map { it.toObservable<Any>() })
            }
            .let { Observable.concat(it) }
            .ignoreElements()
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    private fun logOfflineSyncError(throwable: Throwable) {
        Timber.e(throwable, "Error syncing offline scans")
        Completable.error(throwable)
    }

    /**
     * Saves contacts with their tags and then emits only the contacts. If the save fails, nothing
     * is emitted.
     */
    private fun cacheConnections(contacts: List<Pair<Contact, List<ContactTag>>>): Single<List<Contact>> {
        return db.saveContacts(contacts)
            .toSingleDefault(contacts.map { it.first })
    }

    // Follows the cursor until the last page and merges all pages into one response
    private fun getMyConnections(
        accumulated: CursorPaginatedResponse<MyConnectionsQuery.Node>,
        fetcher: ResponseFetcher
    ): Single<CursorPaginatedResponse<MyConnectionsQuery.Node>> {
        // A null endCursor is the last page, which ends the recursion.
        if (accumulated.endCursor == null) {
            return Single.just(accumulated)
        }
        // Each level concatenates its own page with the already merged remainder, then folds both
        // into an empty response. Example: pages A, B and C, where C has no cursor, give B merged
        // with C first, then A merged with that result.
        return Single.concat(
            Single.just(accumulated),
            coreClient.queryMyConnections(accumulated.endCursor, 600, fetcher)
                .lastOrError()
                .flatMap { getMyConnections(it, fetcher) })
            .toList()
            .map { pages ->
                var result = CursorPaginatedResponse.empty<MyConnectionsQuery.Node>()
                pages.forEach { result = result.mergeWithNext(it) }
                result
            }
    }

    /**
     * Turns one page of event connections into a paginated result of basic event person infos,
     * with the server's total count.
     */
    private fun mapEvent(data: MyEventConnectionsQuery.Data): CursorPaginatedResponse<BasicEventPersonInfo> {
        val totalCount = data.eventConnections.totalCount
        val pageInfo = data.eventConnections.pageInfo.fragments.pageInfoBis
        val persons = data.eventConnections.nodes.map { it.fragments.basicEventPersonInfo }
        return TaskExtensionsKt.toBisPageResult(pageInfo, persons, totalCount)
    }

    private fun uploadPhoto(fields: HashMap<String, String>, uri: Uri, url: String): Completable =
        amazonClient.uploadFile(fields, uri, url)

    /**
     * The name and the call differ; this returns whatever exportConnectionInfoAsPdf returns for
     * the id.
     */
    fun getConnectionStatus(connectionId: String) = coreClient.exportConnectionInfoAsPdf(connectionId)
    fun updateCompany(data: Core_CompanyInput) = coreClient.updateCompany(data)
    fun getSelfId(): Single<String> = coreClient.exportContact()
    fun updateConnection(userId: String, note: String?, tags: List<String>?) = coreClient.updateConnection(userId, note, tags)
    fun getUserInfo2(
        userId: String, after: String?
    ): Observable<CursorPaginatedResponse<BasicUserInfo>> =
        coreClient.queryCommonConnections(userId, after)

    fun updateContactInfo(info: ContactInfo): Completable = db.updateContactInfo(info)

    fun getCompany(query: String?, after: String?): Observable<CursorPaginatedResponse<Company>> =
        coreClient.searchCompanies(query, after)

    fun updateEventPerson(
        eventPersonId: String, fields: List<Core_CustomFieldUnionInput>
    ): Single<UpdateEventPersonMutation.Data> {
        return coreClient.updateEventPerson(eventPersonId, fields)
    }

    fun getConnectionQuery(connectionId: String): Observable<ConnectionQuery.Data> = coreClient
        .queryConnection(connectionId)

    /**
     * Sends a user update whose only input field is the tag list, wrapped as optional, and keeps
     * just the completion or the error.
     */
    fun getContactsByTagUpdate(tags: List<String>)
    = CoreApiClient.updateUserSimpleDefault(coreClient,
        Core_UserInput(
            tags = Input.optional(tags)
        ), null, false, 6, null).ignoreElement()


    fun getConnection(connectionId: String) = db.getContactInfo(connectionId)
    fun updateUser(data: Core_UserInput): Completable = coreClient.updateUser(data)

    /**
     * Emits the id of every connection removed through deleteConnection by any instance.
     */
    fun getFileUrl(): Observable<String> {
        return deletedConnectionRelay.asObservable()
    }

    /**
     * Requests a presigned upload target, uploads the file to it, and then emits the file URL
     * taken from that response. Form field names are lowercased with the default locale, so two
     * names that differ only in case keep the later value.
     */
    fun uploadPhotoAndGetUrl(uri: Uri): Single<String> {
        val fields = hashMapOf<String, String>()
        var fileUrl: String? = null
        return createUploadImageUrl(uri)
            .subscribeOn(schedulerProvider.ioScheduler)
            .flatMapCompletable { data ->
                fileUrl = data.core_createUploadUrl.fileUrl
                data.core_createUploadUrl.fields.forEach { field ->
                    fields[field.name.lowercase(Locale.getDefault())] = field.value
                }
                uploadPhoto(fields, uri, data.core_createUploadUrl.url)
            }
            .toSingle { fileUrl!! }
    }

    fun getEventPerson(personId: String): Observable<EventPersonQuery.Data> {
        return coreClient.queryEventPerson(personId)
    }

    fun searchTags(query: String): Observable<List<String>> = coreClient.querySuggestedCriteria(query)

    /**
     * mergeDelayError emits the cached list and the network list as each finishes, usually the
     * cache first. If one source fails, the error waits until the other has emitted. The network
     * path reads 600 per page and bypasses the Apollo cache, drops nodes that cannot be mapped,
     * and saves the rest locally before emitting.
     */
    fun getContacts(): Observable<List<Contact>> {
        val cache = db.getContacts()
        val api = coreClient.queryMyConnections(null, 600, ApolloResponseFetchers.NETWORK_ONLY)
            .lastOrError()
            .flatMap { getMyConnections(it, ApolloResponseFetchers.NETWORK_ONLY) }
            .map { response -> response.items.mapNotNull { toContactWithTags(it) } }
            .flatMap { result -> cacheConnections(result) }
        return Single.mergeDelayError(cache, api).toObservable()
    }

    fun getMyEventConnections(eventId: String, after: String?): Observable<CursorPaginatedResponse<BasicEventPersonInfo>> {
        return coreClient.queryMyEventConnections(eventId, after).map { mapEvent(it) }
    }

    /**
     * The query is built from the session's self id, so it needs an active session.
     */
    fun getMatchmakingCriteria(): Observable<List<String>> {
        return sessionManager.selfId
            .asSingle()
            .flatMapObservable { selfId -> coreClient.queryMatchmakingCriteria(selfId) }
    }

    fun getCachedContacts() = db.getContactTags()
    fun getSelfIdValue(): String = sessionManager.selfId
    /**
     * Emits user id and PENDING pairs after connection or meeting requests succeed on any
     * instance.
     */
    fun observePersonStatusChanges(): Observable<Pair<String, ConnectionStatus>> {
        return personStatusChangeRelay.asObservable()
    }

    fun getFetchSelfCustomFields(eventId: String) = coreClient.queryFetchSelfCustomFields(eventId)

    fun getUser(userId: String) = coreClient.queryUser(userId)

    fun getMeetingsWithUser(userId: String, eventId: String) = coreClient.queryMeetingsWithUser(userId, eventId)

    /**
     * Null tag lists, null nodes and null values all collapse to an empty or shorter list.
     */
    fun searchUserTags(search: String): Observable<List<String>>
            = coreClient.queryUserTags(search)
        .map { userTagsResponse ->
            userTagsResponse.tags?.nodes?.mapNotNull { it?.value } ?: emptyList()
        }

    fun getContactsByTag(tag: String): Single<List<Contact>> = db.getContactsByTag(tag)

    fun joinCompany(companyId: String) = coreClient.joinCompany(companyId).ignoreElement()
    fun leaveCompany() = coreClient.leaveCompany()
    /**
     * Ratings below 1 are sent as null. Example: 0.5 or 0 sends null, while 3.0 sends 3.0; NaN
     * also sends null because the comparison is false.
     */
    fun updateConnectionRating(connectionId: String, rating: Float): Completable {
        val safeRating = if (rating >= 1f) rating else null
        return coreClient.updateConnectionRating(connectionId, safeRating)
    }

    fun sendAuthEmail(email: String): Completable {
        // Only the language is compared, so any French locale such as fr_CA picks FR_FR and every
        // other language gets EN_US.
        val locale = if (Locale.getDefault().language == Locale.FRENCH.language) Auth_Locale.FR_FR else Auth_Locale.EN_US
        return coreClient.sendMagicLink(email, locale)
    }

    /**
     * JvmOverloads generates Java overloads for the default arguments. The default eventId is read
     * from eventsRepository at each call, not once.
     */
    @JvmOverloads
    fun scanCode(content: String,
                 eventId: String? = eventsRepository.getSelectedEventId(),
                 note: String? = null,
                 tags: List<String>? = null,
                 rating: Double? = null): Single<ScanCodeMutation.Data> {
        // Every tag is sent as a USER type tag; null tags stay null and are passed on as null.
        val payload = tags?.map { Core_TagInput(name = it, type = Core_TagTypeEnum.USER) }
        return coreClient.scanCode(content, eventId, note, payload, rating)
    }

    fun sendConnectionRequest(userId: String, location: String?, message: String?): Completable {
        val input = Core_SendConnectionRequestInput(
            userId,
            Input.optional(location),
            Input.optional(message)
        )
        // The pending status is broadcast only once the request completes; errors leave observers
        // untouched.
        return coreClient.sendConnectionRequest(input)
            .doOnComplete { markPending(userId) }
    }

    fun sendMeetingRequest(userId: String, meetingId: String, placeId: String, message: String?): Single<SendUserMeetingRequestMutation.Data> {
        return coreClient.sendUserMeetingRequest(userId, meetingId, placeId, message)
            .doOnSuccess { markMeetingPending(userId, it) }
    }

    /**
     * Loads every stored contact info on the IO scheduler and syncs them in chunks. Per-contact
     * errors are already absorbed, so only a failing read or chunk reaches the error log.
     */
    fun syncContactInfos(): Completable = db.getContactInfos()
        .subscribeOn(schedulerProvider.ioScheduler)
        .flatMapCompletable { contacts -> syncContactsInChunks(contacts) }
        .doOnError { logContactSyncError(it) }

    fun createCompany(data: Core_CompanyCreateInput) = coreClient.createCompany(data)
    fun createContact(
        eventId: String?,
        personData: Core_PersonInput,
        note: String?
    ): Single<CreateContactMutation.Data> =
        coreClient.createContact(eventId, personData, note)

    fun createOcrContact(imageUrl: String) = coreClient.createOcrContact(imageUrl)

    /**
     * Runs every stored offline scan through the chunked sync. Each scan ends up deleted, upserted
     * with new flags, or left as it was when the error is not a GraphQL error.
     */
    fun syncOfflineScans(): Completable = utilsRepository.getOfflineScans()
        .subscribeOn(schedulerProvider.ioScheduler)
        .flatMapCompletable { scans -> syncOfflineScansInChunks(scans) }
        .doOnError { logOfflineSyncError(it) }

    fun createUploadImageUrl(uri: Uri) = coreClient.createUploadUrl(uri)

    /**
     * Subscribers of getFileUrl are notified only after the server delete succeeds.
     */
    fun deleteConnection(id: String): Completable = coreClient.deleteConnection(id)
        .doOnComplete { notifyConnectionDeleted(id) }
}
