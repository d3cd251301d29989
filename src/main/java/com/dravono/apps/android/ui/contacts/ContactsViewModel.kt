/*
 * Backs a contacts screen by loading contacts and tags, filtering them by a text query, grouping
 * them into sections and posting the result as ContactsViewState. onAction runs the full fetch and
 * caches the users and tags it gets. setFilter and setGrouper regroup that cache, or restart the
 * fetch if one is still running. A separate stream started in subscribeToUpdates deletes each
 * emitted id from the local database, the posted list and the cache. The offline scan count and
 * export results are folded into the same state.
 */
package com.dravono.apps.android.ui.contacts

import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.core.ui.model.ConnectionStatus
import net.pelvevik.androidcolocator.auth.ContactRepository
import net.pelvevik.androidcolocator.auth.ScanRepository
import net.pelvevik.androidcolocator.base.ActionCallback
import net.pelvevik.androidcolocator.contacts3.ConnectionContact2
import net.pelvevik.androidcolocator.contacts3.ContactItem
import net.pelvevik.androidcolocator.contacts3.ContactTag
import net.pelvevik.androidcolocator.contacts3.ListElement
import net.pelvevik.androidcolocator.contacts.TagSection
import net.pelvevik.androidcolocator.contacts3.UserContact
import net.pelvevik.androidcolocator.contactsort.SectionGrouper
import net.pelvevik.androidcolocator.data.LocalDataSource
import net.pelvevik.androidcolocator.logging.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.data2.OfflineScan
import net.pelvevik.androidcolocator.contacts.Contact
import net.pelvevik.androidcolocator.contacts.ContactType
import net.pelvevik.androidcolocator.contacts2.ContactsViewState
import net.pelvevik.androidcolocator.contacts2.copy

class ContactsViewModel(
    preferencesManager: PreferencesManager,
    private val usersRepository: ContactRepository,
    private val utilityRepository: ScanRepository,
    private val db: LocalDataSource,
) : BaseEventViewModel<ContactsViewState>(), ActionCallback {

    private var grouper: SectionGrouper<*>
    /**
     * The last grouped list that was posted; onFetchError posts it again so the screen keeps its
     * items after an error.
     */
    private var contacts: List<ListElement> = emptyList()
    private var currentFilter: String? = null
    /**
     * Size of the last offline scans list, carried into offlineScansCount whenever the state is
     * rebuilt.
     */
    private var contactCount: Int = 0
    /**
     * Cached users and tags from the last fetch, so filter or grouper changes can regroup without
     * fetching again.
     */
    private var currentUsers: List<ContactItem> = emptyList()
    private var currentTags: TagSection = TagSection(emptyList())

    /**
     * isRefreshing covers both the full fetch and a regroup, while isFetching covers only the full
     * fetch.
     */
    private var isRefreshing = false
    private var isFetching = false
    private var reloadEnabled = false
    private var deletionDisposable: Disposable? = null

    init {
        // If the preference is null, or fromValue gives null, the fallback below groups by NAME.
        val sortOption = preferencesManager.contactsSortMode?.let { ContactSortField.fromValue(it) }
        grouper = sortOption?.createComparator() ?: ContactSortField.NAME.createComparator()
    }

    val filter: String?
        get() = currentFilter

    /**
     * Starts from an empty list, begins a full fetch, then opens the deletion stream.
     */
    override fun subscribeToUpdates() {
        super.subscribeToUpdates()
        setStateImmediately(
            ContactsViewState(emptyList())
        )
        onAction()

        // Disposing the old subscription before replacing it keeps a single deletion stream when
        // this method runs more than once.
        deletionDisposable?.dispose()
        deletionDisposable = usersRepository.getFileUrl()
            .observeOn(schedulerProvider.ioScheduler)
            .flatMapSingle { deletedContactId ->
                db.deleteContact(deletedContactId).toSingleDefault(deletedContactId)
            }
            .subscribeBy(
                onError = { Logger.logError(it, "Error deleting contact!") },
                onNext = { deletedContactId ->
                    onContactDeleted(deletedContactId)
                }
            )
    }

    override fun onCleared() {
        // This subscription is kept apart from the tracked disposables, so it is disposed here by
        // hand.
        deletionDisposable?.dispose()
        super.onCleared()
    }

    fun setGrouper(value: SectionGrouper<*>) {
        // Setting an equal grouper again skips a needless regroup.
        if (value == this.grouper) {
            return
        }

        this.grouper = value

        loadGroupedContacts(currentTags, currentUsers, currentFilter)
    }

    override fun onAction() {
        // Cancels any tracked fetch or regroup, so only one of them posts results at a time.
        clearDisposables()

        postState(
            ContactsViewState(
                state.items,
                isLoading = true,
                offlineScansCount = contactCount
            ), null
        )
        // Each list emitted by getContacts triggers a new tag fetch, and the pair is grouped with
        // the current filter and grouper.
        val disposable = fetchConnections()
            .flatMapSingle { usersList ->
                fetchTags()
                    .map { tags ->
                        usersList to tags
                    }
            }
            .map { pair ->
                currentUsers = pair.first
                // Cached so that later setFilter or setGrouper calls regroup this data.
                currentTags = pair.second
                group(
                    tags = currentTags,
                    contacts = currentUsers,
                    filter = filter
                )
            }
            .doOnSubscribe {
                // doFinally clears both flags on completion, error or disposal, so
                // refreshIfNotLoading is never blocked for good.
                isRefreshing = true
                isFetching = true
            }
            .doFinally {
                isRefreshing = false
                isFetching = false
            }
            .doOnComplete {
                // The loading flag is cleared only on completion; on error, onFetchError rebuilds
                // the state instead.
                postState(
                    state.copy(isLoading = false), null
                )
                isRefreshing = false
            }
            .subscribeBy(
                onError = { onFetchError(it) },
                onNext = { items ->
                    setContacts(items, reorderEvent = false)
                }
            )
        trackDisposable(disposable)
    }

    /**
     * Skips the call while a fetch or regroup is running, so repeated pulls don't cancel and
     * restart work.
     */
    fun refreshIfNotLoading() {
        if (!isRefreshing) {
            onAction()
        }
    }

    fun exportContacts() {
        // The string that getSelfId emits is stored as contactUrl by onContactsExported.
        usersRepository.getSelfId()
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { onExportError(it) },
                onSuccess = { onContactsExported(it) }
            )
    }

    fun loadOfflineScans() {
        utilityRepository.getOfflineScans()
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(
                onError = { onOfflineScansError(it) },
                onSuccess = { scans ->
                    onOfflineScansCount(scans)
                }
            )
    }

    fun setFilter(newFilter: String?) {
        // An unchanged filter, including null to null, causes no regroup.
        if (newFilter == currentFilter) return

        this.currentFilter = newFilter
        loadGroupedContacts(currentTags, currentUsers, newFilter)
    }

    override fun shouldThrottleState(): Boolean {
        return reloadEnabled
    }

    private fun loadGroupedContacts(
        tags: TagSection, contacts: List<ContactItem>, filter: String?
    ) {
        // A running fetch is restarted instead, and it groups with the current filter and grouper.
        if (isFetching) {
            onAction()
            return
        }
        // Drops any pending regroup, so a quick run of filter changes only posts the last
        // result.
        clearDisposables()

        // Grouping runs on the computation scheduler. reorderEvent is true here, but false for
        // fetched results, so the view can tell a regroup from a reload.
        val posterTask = Single.create<List<ListElement>> { emitter ->
            emitter.onSuccess(group(tags, contacts, filter))
        }
            .doOnSubscribe { isRefreshing = true }
            .doFinally { isRefreshing = false }
            .doOnSuccess { isRefreshing = false }
            // Sorting the list, keep it off the UI thread
            .subscribeOn(schedulerProvider.computationScheduler)
            .subscribeBy(
                onSuccess = { groupedContacts ->
                    setContacts(groupedContacts, true)
                }
            )

        trackDisposable(posterTask)
    }

    private fun fetchConnections(): Observable<List<ContactItem>> {
        // The fetch runs on the io scheduler, and the mapping to ContactItem runs on the
        // computation scheduler.
        return usersRepository.getContacts()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .map { users ->
                users.mapNotNull { it.toContact() }
            }
    }

    private fun Contact.toContact(): ContactItem {
        // USER maps to UserContact and CONTACT maps to ConnectionContact2 with the same fields.
        // Status is converted by enum name through valueOf, which throws IllegalArgumentException
        // if ConnectionStatus has no constant with that name.
        return when (type) {
            ContactType.USER -> UserContact(
                id,
                firstName,
                lastName,
                position,
                company,
                image,
                status?.let { ConnectionStatus.valueOf(it.name) },
                connected,
                null
            )

            ContactType.CONTACT -> ConnectionContact2(
                id,
                firstName,
                lastName,
                position,
                company,
                image,
                status?.let { ConnectionStatus.valueOf(it.name) },
                connected,
                null
            )
        }
    }

    private fun fetchTags(): Single<TagSection> {
        return usersRepository.getCachedContacts()
            .map { tags ->
                val contactTags = tags.map { ContactTag(it.tag, it.tag) }
                TagSection(contactTags)
            }
    }

    private fun group(tags: TagSection, contacts: List<ContactItem>, filter: String?): List<ListElement> {
        // A null or blank filter keeps every contact. Otherwise the trimmed query, for example "
        // ann " becoming "ann", matches name, company or position case-insensitively, so "Joanna"
        // passes.
        val filtered = if (!filter.isNullOrBlank()) {
            val query = filter.trim()
            contacts.filter { contact ->
                contact.name.contains(query, ignoreCase = true)
                    || contact.company?.contains(query, ignoreCase = true) == true
                    || contact.position?.contains(query, ignoreCase = true) == true
            }
        } else contacts

        // An empty filtered list gives no sections and never reaches the grouper.
        return if (filtered.isEmpty()) {
            emptyList()
        } else {
            grouper.buildSections(tags, filtered)
        }
    }

    private fun onContactDeleted(id: String) {
        val currentList = state.items.toMutableList()
        // Only the first ContactItem with the id is removed; other elements, such as section
        // entries, stay as posted.
        val contactToRemove = currentList.firstOrNull { it is ContactItem && it.id == id }

        contactToRemove?.let {
            currentList.remove(it)
        }
        // Also dropped from the cache, so a later regroup doesn't bring the deleted contact back.
        currentUsers = currentUsers.filterNot { it.id == id }
        contacts = currentList
        postState(state.copy(items = currentList), null)
    }

    private fun onContactsExported(message: String) {
        // The export result is posted as contactUrl and clears the loading flag.
        postState(
            state.copy(
                isLoading = false,
                contactUrl = message
            ), null
        )
    }

    private fun onExportError(e: Throwable) {
        Logger.logError(e, "Error exporting contacts!")
        // contactUrl is nulled so the view doesn't act on an earlier export after a failure.
        postState(
            state.copy(
                isLoading = false,
                contactUrl = null,
                errorMessage = exceptionHandler.messageFor(e)
            ), null
        )
    }

    private fun onFetchError(e: Throwable) {
        Logger.logError(e, "Error fetching contacts!")
        // Builds a new state from the cached list rather than copying the old one, so fields not
        // passed here take the constructor defaults.
        postState(
            ContactsViewState(
                contacts,
                offlineScansCount = contactCount,
                errorMessage = exceptionHandler.messageFor(e)
            ), null
        )
    }

    private fun setContacts(contacts: List<ListElement>, reorderEvent: Boolean) {
        // Keeps the posted list in contacts for onFetchError, and attaches the current offline
        // scan count.
        this.contacts = contacts
        postState(state.copy(items = contacts, reordered = reorderEvent, offlineScansCount = contactCount), null)
    }

    private fun onOfflineScansCount(scans: List<OfflineScan>) {
        contactCount = scans.size
        // A successful count clears any earlier error message.
        postState(state.copy(offlineScansCount = contactCount, errorMessage = null), null)
    }

    private fun onOfflineScansError(e: Throwable) {
        Logger.logError(e, "Error fetching contacts!")

        // Only the error message changes; the items and the count stay as they were.
        postState(
            state.copy(
                errorMessage = exceptionHandler.messageFor(e)
            ), null
        )
    }
}
