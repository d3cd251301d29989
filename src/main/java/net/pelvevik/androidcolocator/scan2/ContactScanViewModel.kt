/*
 * Drives business-card scanning and contact creation through ScanContactState. scanCardImage
 * uploads the photo, keeps the returned URL in cardUrl, requests an OCR contact and posts the
 * parsed Contact into state. createContact turns the edited Contact into a Core_PersonInput and
 * sends it together with cardUrl and the event id. Each result or error posts a new state, so
 * createContact should follow a successful scan, or cardUrl is still null.
 */
package net.pelvevik.androidcolocator.scan2

import android.net.Uri
import com.dravono.apps.android.coreapi.CreateContactMutation
import com.dravono.apps.android.coreapi.CreateOCRContactMutation
import com.dravono.apps.android.coreapi.type.Core_PersonInput
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberInput
import com.dravono.apps.core.ui.base.BaseEventViewModel
import com.dravono.apps.feature.scan.card.edit.CardEditErrorType
import com.apollographql.apollo.api.Input
import net.pelvevik.androidcolocator.auth.ContactRepository
import net.pelvevik.androidcolocator.util.StringUtils
import net.pelvevik.androidcolocator.forms.model.Contact
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.pelvevik.androidcolocator.graphql2.GraphQlException
import timber.log.Timber
class ContactScanViewModel(private val userRepository: ContactRepository) :
    BaseEventViewModel<ScanContactState>() {

    init {
        setState(ScanContactState(contact = null, isLoading = true, contactCreated = false))
    }

    /**
     * Set only after an upload succeeds, and it keeps the previous scan's URL until the next
     * upload succeeds.
     */
    private var cardUrl: String? = null

    fun scanCardImage(uri: Uri) {
        val singleTask = userRepository.uploadPhotoAndGetUrl(uri)
            .flatMap {
                // Stored before the OCR request, so the URL survives even if OCR fails.
                cardUrl = it
                userRepository.createOcrContact(it)
            }.subscribeOn(schedulerProvider.ioScheduler)
        // The first lambda handles errors and the trailing one handles success; the disposable is
        // tracked so it can be disposed with the view model.
        singleTask.subscribeBy({
            onOCRError(it)
        }) {
            onPersonInfo(it)
        }.also(::trackDisposable)
    }

    fun createContact(contact: Contact) {
        // A fresh state replaces the old one, so any earlier error fields fall back to constructor
        // defaults.
        postState(ScanContactState(contact = contact, isLoading = true), null)

        // A missing number leaves a null entry in the list
        val phoneNumberInputs = listOf(
            contact.mobile?.let {
                Core_PhoneNumberInput(
                    Core_PhoneNumberEnum.MOBILE,
                    number = Input.optional(it)
                )
            },
            contact.landline?.let {
                Core_PhoneNumberInput(
                    Core_PhoneNumberEnum.LANDLINE,
                    number = Input.optional(it)
                )
            }
        )
        val personInput = Core_PersonInput(
            firstName = Input.optional(contact.firstName),
            lastName = Input.optional(contact.lastName),
            email = Input.optional(StringUtils.nullIfEmpty(contact.email)),
            organizationName = Input.optional(StringUtils.nullIfEmpty(contact.company)),
            title = Input.optional(StringUtils.nullIfEmpty(contact.position)),
            phoneNumbers = Input.optional(StringUtils.nullIfEmptyCollection(phoneNumberInputs.filterNotNull())),
            website = Input.optional(StringUtils.nullIfEmpty(contact.website))
        )
        val singleTask = userRepository.createContact(
            cardUrl, personInput, eventIdOrNull
        ).subscribeOn(schedulerProvider.ioScheduler)
        // Unlike the scan request, this subscription is not passed to trackDisposable.
        singleTask.subscribeBy(
            {
                onCreateContactError(it)
            }, {
                onContactCreated(it)
            })
    }

    fun displayError(errorMessage: String?) {
        setEventId(errorMessage)
    }

    private fun onContactCreated(data: CreateContactMutation.Data) {
        // A missing created contact or id becomes an empty string.
        val id = data.core_createContact?.id ?: ""
        // If the state holds no contact, the new state's contact stays null but contactCreated is
        // still true.
        postState(ScanContactState(contact = state.contact?.let { Contact.copy(it, id, null, null, null, null, null, null, null, null, null, null, 2046, null) }, contactCreated = true, isLoading = false), null)
    }

    private fun onOCRError(error: Throwable) {
        Timber.d(error, "Error creating the OCR contact!")
        val message = exceptionHandler.messageFor(error)
        // The existing state is copied, so the contact already shown is kept alongside the error.
        postState(
            state.copy(
                errorType = CardEditErrorType.CREATE_OCR_ERROR,
                errorMessage = message,
                isLoading = false
            ), null
        )
    }

    /**
     * Uses the message of the first validation error found in the extensions of the
     * first GraphQL error, if there is one, instead of the generic error message.
     */
    private fun onCreateContactError(error: Throwable) {
        Timber.d(error, "Error creating the contact!")
        val graphQLError = error as? GraphQlException
        var message: String = exceptionHandler.messageFor(error)
        // The lookup path is
        // errors[0].customAttributes["extensions"]["validationErrors"][0]["message"]; for example,
        // extensions = {validationErrors: [{message: "Invalid email"}]} gives "Invalid email". Any
        // missing step or wrong type yields null, and the generic message is used.
        val header = (graphQLError?.errors?.firstOrNull()?.customAttributes
            ?.filter { it.key == "extensions" })?.values?.firstOrNull() as? LinkedHashMap<*, *>
        val validationErrors = (header?.filter { it.key == "validationErrors" })?.values?.firstOrNull()
        val list = (validationErrors as? ArrayList<*>)?.toArray()
        val final = list?.firstOrNull() as? LinkedHashMap<*, *>
        val errorsList = final?.entries

        errorsList?.forEach {
            if (it.key == "message") {
                message = it.value.toString()
            }
        }

        val errorMessage = message
        postState(
            state.copy(
                errorType = CardEditErrorType.CREATE_CONTACT_ERROR,
                errorMessage = errorMessage,
                isLoading = false
            ), null
        )
    }

    private fun onPersonInfo(data: CreateOCRContactMutation.Data) {
        // If the response has no OCR fragment, no state is posted, so isLoading stays true.
        data.contact?.fragments?.oCRPersonInfoFragment?.let {
            val contact = Contact.FACTORY.create(it)
            postState(ScanContactState(contact = contact, isLoading = false), null)
        }
    }
}
