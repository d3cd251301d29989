/*
 * Turns a save request into a sequence of CreateContactState values: loading first, then either
 * saved or an error message. saveContact starts the request on the IO scheduler and registers the
 * subscription through trackDisposable. The success callback goes to onContactCreated, which
 * stores the contact before posting the saved state, so a screen reacting to isSaved can read
 * getSavedContact.
 */
package com.dravono.apps.android.ui.contacts.create;

import com.apollographql.apollo.api.Input;
import com.dravono.apps.android.coreapi.CreateContactMutation;
import com.dravono.apps.android.coreapi.type.Core_PersonInput;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.forms.model.Contact;
import timber.log.Timber;

/**
 * View model of the create-contact screen (CreateContactFragment): sends the checked names, e-mail
 * and company as a new contact of the selected event, and keeps the created contact so the screen
 * can open it once the state says it is saved.
 */
public final class CreateContactViewModel extends BaseEventViewModel<CreateContactState> {
    private final ContactRepository contactRepository;
    private Contact savedContact;

    public CreateContactViewModel(ContactRepository contactRepository) {
        Intrinsics.checkNotNullParameter(contactRepository, "contactRepository");
        this.contactRepository = contactRepository;
        // The screen starts idle: not loading, not saved, no message.
        setState(new CreateContactState(false, false, null));
    }

    /** The contact created by the last successful save, or null. */
    public final Contact getSavedContact() {
        return this.savedContact;
    }

    public final void saveContact(String firstName, String lastName, String email, String company) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // Loading is posted before the request is built, so the screen shows it even if the call
        // fails at once.
        postState(new CreateContactState(true, false, null), null);
        // Only the two names are checked for null. Email and company may be null and are still
        // wrapped as optional, defined inputs, while the last three person fields stay absent.
        Core_PersonInput person = new Core_PersonInput(Input.Companion.optional(firstName), Input.Companion.optional(lastName),
                Input.Companion.optional(email), Input.Companion.optional(company), Input.Companion.absent(),
                Input.Companion.absent(), Input.Companion.absent());
        trackDisposable(SubscribersKt.subscribeBy(
                contactRepository.createContact(null, person, getEventIdOrNull()).subscribeOn(getSchedulerProvider().getIoScheduler()),
                error -> {
                    Timber.e(error, "Error creating the contact!");
                    postState(new CreateContactState(false, false, getExceptionHandler().messageFor(error)), null);
                    return Unit.INSTANCE;
                },
                data -> {
                    onContactCreated(data, firstName, lastName, email, company);
                    return Unit.INSTANCE;
                }));
    }

    private void onContactCreated(CreateContactMutation.Data data, String firstName, String lastName, String email, String company) {
        CreateContactMutation.Core_createContact created = data.getCore_createContact();
        // A response without a createContact payload is handled like a failed request: the same
        // log, the same error state, and savedContact keeps its previous value.
        if (created == null) {
            IllegalStateException error = new IllegalStateException("No contact was returned by the server");
            Timber.e(error, "Error creating the contact!");
            postState(new CreateContactState(false, false, getExceptionHandler().messageFor(error)), null);
            return;
        }
        String id = created == null ? "" : created.getId();
        // The contact is built from the values the user entered plus the server's id, not from the
        // rest of the response. It must be set before the saved state is posted.
        this.savedContact = new Contact(id, firstName, lastName, company, null, null, email, null, null, null, null);
        postState(new CreateContactState(false, true, null), null);
    }
}
