/*
 * Creates, updates or leaves a company and reports each step by posting an EditCompanyViewState.
 * saveCompany picks between create and update using company.exists. Both paths first upload any
 * pending newPhotoUri and put the returned logo URL into the company, then send a GraphQL input to
 * ContactRepository on the io scheduler. updateDisposable holds the pending save chain, so a new
 * save cancels the previous one. The class also serves tag autocomplete suggestions.
 */
package com.dravono.apps.feature.people.company

import android.net.Uri
import com.dravono.apps.android.coreapi.type.Core_CompanyCreateInput
import com.dravono.apps.android.coreapi.type.Core_CompanyInput
import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.core.ui.model.Company
import com.dravono.apps.core.ui.utils.autocomplete.AutocompleteManager
import com.apollographql.apollo.api.Input
import net.pelvevik.androidcolocator.auth.ContactRepository
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class CompanyEditPresenter constructor(
    private val userRepository: ContactRepository
) :
    BaseEventViewModel<EditCompanyViewState>(),
    AutocompleteManager.SuggestionSource {

    /**
     * Set when a new logo is picked; it is cleared only after a successful upload, so a save
     * retried after a failure uploads the photo again.
     */
    var newPhotoUri: Uri? = null

    /**
     * Only create and update chains are stored here; the leaveCompany subscription is not.
     */
    private var updateDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Every save entry point assigns this before any request, and a successful photo upload
     * replaces it with the copy that holds the new logoUrl.
     */
    lateinit var company: Company

    init {
        // The screen starts in IDLE with no message.
        postState(EditCompanyViewState(EditCompanyViewState.State.IDLE, null), null)
    }

    fun saveCompany(company: Company) {
        this.company = company
        // An existing company goes through updateCompany with Core_CompanyInput, and a new one
        // goes through createCompany with Core_CompanyCreateInput.
        if (company.exists) {
            updateCompany(company)
        } else {
            createCompany(company)
        }
    }

    fun leaveCompany() {
        // The UI is blocked until the request ends: success posts NAVIGATE_BACK, and failure posts
        // IDLE with the error text so the screen unblocks.
        postState(EditCompanyViewState(EditCompanyViewState.State.UI_BLOCKED, null), null)
        userRepository
            .leaveCompany()
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(this::onLeaveCompanyError, this::onCompanyLeft)
    }

    fun updateCompany(company: Company) {
        this.company = company
        // With no companyId the method returns silently after storing the company, posting no
        // state and sending no request.
        company.companyId ?: return
        postState(EditCompanyViewState(EditCompanyViewState.State.UPDATING, null), null)
        // Disposing the earlier chain stops two overlapping saves from both finishing and posting
        // states.
        updateDisposable?.dispose()
        // The upload result, not the passed company, feeds the input, so a new logo URL is sent;
        // null tags are sent as an empty list.
        updateDisposable = uploadPhotoIfNeeded(company)
            .subscribeOn(schedulerProvider.ioScheduler)
            .flatMapCompletable { updatedCompany ->
                val input = Core_CompanyInput(
                    name = Input.optional(updatedCompany.name),
                    description = Input.optional(updatedCompany.description),
                    industry = Input.optional(updatedCompany.industry),
                    logoUrl = Input.optional(updatedCompany.logoUrl),
                    size = Input.optional(updatedCompany.size),
                    tags = Input.optional(
                        updatedCompany.tags?.map { tag -> tag.value }.orEmpty()
                    ),
                    websiteUrl = Input.optional(updatedCompany.website)
                )

                // Completion of this Completable posts UPDATED, and the user stays on the screen.
                userRepository.updateCompany(input)
            }
            .subscribeBy({ showUpdateError(it, "Error updating company") }, this::onCompanyUpdated)
    }

    fun createCompany(company: Company) {
        this.company = company
        // Create blocks the UI instead of posting UPDATING, and success navigates back.
        postState(EditCompanyViewState(EditCompanyViewState.State.UI_BLOCKED, null), null)
        updateDisposable?.dispose()

        // A null name makes the mapper throw, and RxJava routes that to the error handler, which
        // posts UPDATE_ERROR after any photo has already been uploaded.
        updateDisposable = uploadPhotoIfNeeded(company)
            .subscribeOn(schedulerProvider.ioScheduler)
            .flatMapCompletable { createdCompany ->
                val input = Core_CompanyCreateInput(
                    name = createdCompany.name!!, // when creating, the name CANNOT be null
                    description = Input.optional(createdCompany.description),
                    industry = Input.optional(createdCompany.industry),
                    logoUrl = Input.optional(createdCompany.logoUrl),
                    websiteUrl = Input.optional(createdCompany.website),
                    size = Input.optional(createdCompany.size),
                    tags = Input.optional(
                        createdCompany.tags?.map { tag -> tag.value }.orEmpty()
                    )
                )

                userRepository.createCompany(input)
            }
            .subscribeBy({ showUpdateError(it, "Error updating company") }, this::onCompanyCreated)
    }

    private fun uploadPhotoIfNeeded(company: Company): Single<Company> {
        // With no pending photo, the company passes through unchanged and no network call is made.
        val uri = newPhotoUri ?: return Single.just(company)
        // The returned URL replaces only logoUrl; copy keeps every other field.
        return userRepository.uploadPhotoAndGetUrl(uri)
            .map { logoUrl -> company.copy(logoUrl = logoUrl) }
            .doOnSuccess { updatedCompany ->
                this.company = updatedCompany.copy(logoUrl = updatedCompany.logoUrl)
                newPhotoUri = null
            }
    }

    private fun onCompanyUpdated() {
        postState(EditCompanyViewState(EditCompanyViewState.State.UPDATED, null), null)
    }

    private fun onCompanyCreated() {
        postState(EditCompanyViewState(EditCompanyViewState.State.NAVIGATE_BACK, null), null)
    }

    private fun onCompanyLeft() {
        postState(EditCompanyViewState(EditCompanyViewState.State.NAVIGATE_BACK, null), null)
    }

    /**
     * The message argument only goes to the log; the text shown to the user comes from
     * exceptionHandler.messageFor.
     */
    private fun showUpdateError(error: Throwable, message: String) {
        Timber.e(error, message)
        postState(
            EditCompanyViewState(
                EditCompanyViewState.State.UPDATE_ERROR,
                exceptionHandler.messageFor(error)
            ),
            null
        )
    }

    /**
     * A failed leave goes back to IDLE rather than UPDATE_ERROR, but still carries the error text.
     */
    private fun onLeaveCompanyError(error: Throwable) {
        Timber.e(error, "Error leaving company")
        postState(
            EditCompanyViewState(EditCompanyViewState.State.IDLE, exceptionHandler.messageFor(error)),
            null
        )
    }

    /**
     * The typed text is passed straight to searchUserTags as the autocomplete source.
     */
    override fun getSuggestions(text: String): Observable<List<String>> {
        return userRepository.searchUserTags(text)
    }

}
