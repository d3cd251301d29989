package net.pelvevik.androidcolocator.scan2

import com.dravono.apps.feature.scan.card.edit.CardEditErrorType
import net.pelvevik.androidcolocator.base.ViewState
import net.pelvevik.androidcolocator.forms.model.Contact

/**
 * State of the business-card form (OCRFragment): the contact read from the card or being created,
 * whether a request runs, whether the contact was created, and which step failed with what message.
 */
data class ScanContactState(
    val contact: Contact?,
    val isLoading: Boolean = false,
    val contactCreated: Boolean = false,
    val errorType: CardEditErrorType? = null,
    @get:JvmName("errorMessageValue") val errorMessage: String? = null
) : ViewState {
    override fun getErrorMessage(): String? = errorMessage

    fun isContactCreated(): Boolean = contactCreated
}
