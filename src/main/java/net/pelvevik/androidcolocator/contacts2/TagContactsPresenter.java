/*
 * Loads the contacts that carry one tag and posts them as paging view state. setTag must run
 * before loadContacts, because getTag throws while the tag is unset. loadContacts fetches by tag
 * on the IO scheduler, maps each Contact to a UserContact or ConnectionContact2 by its type, and
 * hands the list to onContacts or the error to onError. Both paths post a new
 * SimplePagingViewState, the error path with a message from the exception handler.
 */
package net.pelvevik.androidcolocator.contacts2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.model.ConnectionStatus;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.contacts3.ConnectionContact2;
import net.pelvevik.androidcolocator.contacts3.UserContact;
import net.pelvevik.androidcolocator.contacts.Contact;
import net.pelvevik.androidcolocator.contacts.ContactType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import timber.log.Timber;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.kotlin.SubscribersKt;

public final class TagContactsPresenter extends BaseEventViewModel<SimplePagingViewState<Person>> {
    /**
     * Public and unset until setTag or a direct assignment; reading it through getTag before then
     * throws.
     */
    public String tag;

    private final ContactRepository usersRepository;

    public TagContactsPresenter(ContactRepository usersRepository) {
        super();
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");

        this.usersRepository = usersRepository;
    }

    /**
     * Static bridges that let the subscriber callbacks in loadContacts reach the private handlers.
     */
    public static final void onContactsLoaded(TagContactsPresenter presenter, List list) {
        presenter.onContacts(list);
    }

    public static final void onLoadError(TagContactsPresenter presenter, Throwable throwable) {
        presenter.onError(throwable);
    }

    public final String getTag() {
        String tag = this.tag;
        if (tag != null) {
            return tag;
        }

        // This call throws, so the throw null after it is never reached and only gives the method
        // a terminating statement.
        Intrinsics.throwUninitializedPropertyAccessException("tag");
        throw null;
    }

    private final void onContacts(List<? extends Person> list) {
        postStateDefault(this, new SimplePagingViewState<>(list, false, null, 6, null), null, 2, null);
    }

    private final void onError(Throwable throwable) {
        // Logs at debug level with the tag appended to the text.
        Timber.d(throwable, Intrinsics.stringPlus("Error loading users by tag: ", getTag()));
        // The text shown to the user comes from the shared exception handler, not directly from
        // the throwable's message.
        String errorMessage = getExceptionHandler().messageFor(throwable);
        postStateDefault(this, new SimplePagingViewState<>(null, false, errorMessage, 3, null), null, 2, null);

    }

    public final void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }

    public final void loadContacts() {
        // map comes after subscribeOn, so the conversion also runs on the IO scheduler.
        Single map = this.usersRepository.getContactsByTag(getTag()).subscribeOn(getSchedulerProvider().getIoScheduler()).map(list -> mapToContacts(this, list));
        // trackDisposable registers the subscription with the base view model; error and success
        // each go through one of the static bridges.
        trackDisposable(SubscribersKt.subscribeBy(
                map,
                new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable throwable) {
                        TagContactsPresenter.onLoadError(TagContactsPresenter.this, throwable);
                        return Unit.INSTANCE;
                    }
                },
                new Function1<List<? extends Person>, Unit>() {
                    @Override
                    public Unit invoke(List<? extends Person> list) {
                        TagContactsPresenter.onContactsLoaded(TagContactsPresenter.this, list);
                        return Unit.INSTANCE;
                    }
                }
        ));


    }

    // Converts the loaded entries, skipping those that give no contact
    private static final List mapToContacts(TagContactsPresenter this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Iterable $this$mapNotNull$iv = it;
        Collection destination$iv$iv = new ArrayList();
        Iterator it2 = $this$mapNotNull$iv.iterator();
        while (it2.hasNext()) {
            Object element$iv$iv = it2.next();
            // Each element is cast to Contact, and only non-null results are added.
            Person p = this$0.toContact((Contact) element$iv$iv);
            if (p != null) {
                destination$iv$iv.add(p);
            }

        }
        return (List) destination$iv$iv;
    }

    /**
     * Both branches pass the same fields and a final null; the status is turned into text with
     * String.valueOf before ConnectionStatus.fromString parses it.
     */
    private final Person toContact(Contact $this$toContact) {
        Person person;

        ContactType type = $this$toContact.getType();
        // A null type makes the switch throw NullPointerException.
        switch (type) {
            case USER:
                person = new UserContact(
                        $this$toContact.getId(),
                        $this$toContact.getFirstName(),
                        $this$toContact.getLastName(),
                        $this$toContact.getPosition(),
                        $this$toContact.getCompany(),
                        $this$toContact.getImage(),
                        ConnectionStatus.Companion.fromString(String.valueOf($this$toContact.getStatus())),
                        $this$toContact.getConnected(),
                        null
                );
                break;
            case CONTACT:
                person = new ConnectionContact2(
                        $this$toContact.getId(),
                        $this$toContact.getFirstName(),
                        $this$toContact.getLastName(),
                        $this$toContact.getPosition(),
                        $this$toContact.getCompany(),
                        $this$toContact.getImage(),
                        ConnectionStatus.Companion.fromString(String.valueOf($this$toContact.getStatus())),
                        $this$toContact.getConnected(),
                        null
                );

                break;
            default:
                // Any other type throws inside map, which fails the whole load through onError
                // instead of skipping one entry.
                throw new NoWhenBranchMatchedException();

        }
        return person;
    }
}
