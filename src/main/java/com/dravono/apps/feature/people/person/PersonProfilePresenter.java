/*
 * Backs the profile screen for one person and keeps its state as an ordered list of cards inside
 * PersonViewState. setBasicInfo must run first, because onAction, buildPersonCards and
 * deleteConnection all read the person through getBasicInfo. onAction posts a header card with a
 * loading footer, then loads the full card list through the mapper and merges it with any saved
 * contact info in onPersonProfile. Later user actions (bookmarks, meetings, request cards, rating,
 * notes and tags) call repositories or use cases on the IO scheduler and, on their result, swap
 * one matching card in a copy of the current list. connectionId, userId and connectionInfo are set
 * only by onPersonProfile, and several actions do nothing until then.
 */
package com.dravono.apps.feature.people.person;

import com.dravono.apps.android.confex.R;

import android.content.res.Resources;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dravono.apps.android.coreapi.UserQuery;
import com.dravono.apps.core.data.NotificationRepository;
import com.dravono.apps.core.data.worker.ContactInfoWorker;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.model.ConnectionStatus;
import com.dravono.apps.feature.people.mask.ProfileMask;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.base.ActionCallback;
import net.pelvevik.androidcolocator.data2.ContactInfo;
import net.pelvevik.androidcolocator.editprofile.EditableProfile;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ListItem;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.RatingEdit;
import net.pelvevik.androidcolocator.forms.model.TagsEdit;
import net.pelvevik.androidcolocator.forms.model.TextEdit;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.meetings.BookedMeeting;
import net.pelvevik.androidcolocator.meetings.MeetingActions;
import net.pelvevik.androidcolocator.meetings.PastMeeting;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramCard;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.usecase.ToggleBookmarkExhibitorUseCase;
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection;
import net.pelvevik.androidcolocator.userprofile.BookedMeetingCardWrapper;
import net.pelvevik.androidcolocator.userprofile.Card;
import net.pelvevik.androidcolocator.userprofile.ConnectionRequestSection;
import net.pelvevik.androidcolocator.userprofile.ContactInfoSection;
import net.pelvevik.androidcolocator.userprofile.ExhibitorsSection;
import net.pelvevik.androidcolocator.userprofile.FooterSection;
import net.pelvevik.androidcolocator.userprofile.GeneralSection;
import net.pelvevik.androidcolocator.userprofile.PastMeetingsSection;
import net.pelvevik.androidcolocator.userprofile.PersonProfileMapper;
import net.pelvevik.androidcolocator.userprofile.PersonViewState;
import net.pelvevik.androidcolocator.userprofile.ProgramCardWrapper;
import net.pelvevik.androidcolocator.md.UserProfile;
import net.pelvevik.androidcolocator.md.UserRef;
import net.pelvevik.androidcolocator.util.DateProvider;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoZonedDateTime;

/**
 * ActionCallback makes onAction the reload entry point, and several success paths here call it
 * directly to rebuild the whole card list.
 */
public final class PersonProfilePresenter extends BaseEventViewModel<PersonViewState> implements ActionCallback {
    /**
     * Set by onAction and cleared by doFinally on the load chain, so a second onAction during a
     * load returns at once instead of starting a parallel load.
     */
    private boolean isRefreshing;
    /**
     * Holds the Person given to setBasicInfo; read only through getBasicInfo, which throws while
     * it is still null.
     */
    private Person basicInfo;
    /**
     * Read only by onMeetingDeclined: when true, a declined meeting triggers a full reload instead
     * of a local placeholder swap.
     */
    private boolean pendingReload;
    /**
     * First resolved from basicInfo in onAction, then overwritten with the loaded profile's user
     * id in onPersonProfile; loadUserProfile and logUserView do nothing useful while it is null.
     */
    private String userId;
    /**
     * Editable profile taken from the last loaded PersonProfile and exposed through
     * getConnectionInfo; null until a load delivers a profile.
     */
    private EditableProfile connectionInfo;
    /**
     * Set from the loaded profile; updateConnectionDetails and qualifyUser both return early while
     * it is null, so edits before the first load are dropped.
     */
    private String connectionId;
    /**
     * Built from the user query in loadUserProfile and exposed through getProfileMask; stays null
     * until that query emits.
     */
    private ProfileMask profileMask;
    /**
     * Turns the basic Person and event id into the full PersonProfile with its cards in onAction.
     */
    private final PersonProfileMapper cardsFacade;
    private final AppStateManager appStateManager;
    private final TrackingEventLogger analytics;
    private final BookmarkProgramUseCase bookmarkProgramUseCase;
    private final ContactRepository userRepository;
    private final NotificationRepository notificationRepository;
    private final ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase;
    private final MeetingActions bookedMeetingUseCase;
    private final Resources resources;
    /**
     * Used only by enqueueSync to schedule a background upload of contact info that could not be
     * saved online.
     */
    private final WorkManager workManager;

    public PersonProfilePresenter(PersonProfileMapper cardsFacade, AppStateManager appStateManager,
            TrackingEventLogger analytics, BookmarkProgramUseCase bookmarkProgramUseCase,
            ContactRepository userRepository, NotificationRepository notificationRepository,
            ToggleBookmarkExhibitorUseCase bookmarkExhibitorUseCase, MeetingActions bookedMeetingUseCase,
            Resources resources, WorkManager workManager) {
        super();
        this.cardsFacade = cardsFacade;
        this.appStateManager = appStateManager;
        this.analytics = analytics;
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
        this.userRepository = userRepository;
        this.notificationRepository = notificationRepository;
        this.bookmarkExhibitorUseCase = bookmarkExhibitorUseCase;
        this.bookedMeetingUseCase = bookedMeetingUseCase;
        this.resources = resources;
        this.workManager = workManager;
    }

    /**
     * Drops every card equal to the given one by Objects.equals, so callers must pass the exact
     * instance or an equal copy that is currently in the state; a card that was replaced by a
     * changed copy would not match.
     */
    private void removeCard(Card removed) {
        ArrayList<Card> cards = new ArrayList<>();
        for (Card card : getState().getCards()) {
            if (!Objects.equals(card, removed)) {
                cards.add(card);
            }
        }
        // Builds a fresh PersonViewState around the kept cards instead of copying the current
        // state, so only the card list is carried over explicitly.
        BaseEventViewModel.postStateDefault(this,
                new PersonViewState(cards, false, false, false, null, false, null, null, 254, null), null, 2, null);
    }

    /**
     * Replaces the exhibitor with the same id inside the first ExhibitorsSection; returns without
     * posting when the state has no such section.
     */
    private void updateExhibitor(Exhibitor exhibitor) {
        ExhibitorsSection section = null;
        for (Card card : getState().getCards()) {
            if (card instanceof ExhibitorsSection) {
                section = (ExhibitorsSection) card;
                break;
            }
        }
        if (section == null) {
            return;
        }
        // Items that are not Exhibitor instances, or carry a different id, are copied over
        // unchanged in their original order.
        List<ListItem> items = section.getWrapped().getItems();
        ArrayList<ListItem> updatedItems = new ArrayList<>(items.size());
        for (ListItem item : items) {
            if (item instanceof Exhibitor && Objects.equals(((Exhibitor) item).getId(), exhibitor.getId())) {
                updatedItems.add(exhibitor);
                continue;
            }
            updatedItems.add(item);
        }
        // The rebuilt section is put in place of every ExhibitorsSection in the list, not only the
        // one it was built from.
        List<Card> cards = getState().getCards();
        ExhibitorsSection updatedSection = new ExhibitorsSection(
                ExhibitorListSection.copy$default(section.getWrapped(), null, updatedItems, 0, 5, null));
        ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card instanceof ExhibitorsSection) {
                updatedCards.add(updatedSection);
                continue;
            }
            updatedCards.add(card);
        }
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), updatedCards, false, false, false, null, false, null, null,
                        254, null), null, 2, null);
    }

    /**
     * Swaps each booked-meeting card whose meeting id matches the given meeting for a new wrapper
     * around it; if none matches, the list is reposted unchanged.
     */
    private void updateMeeting(BookedMeeting meeting) {
        List<Card> cards = getState().getCards();
        BookedMeetingCardWrapper updatedWrapper = new BookedMeetingCardWrapper(meeting);
        ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card instanceof BookedMeetingCardWrapper
                    && Objects.equals(((BookedMeetingCardWrapper) card).getWrapped().getId(), meeting.getId())) {
                updatedCards.add(updatedWrapper);
                continue;
            }
            updatedCards.add(card);
        }
        BaseEventViewModel.postStateDefault(this,
                new PersonViewState(updatedCards, false, false, false, null, false, null, null, 254, null), null, 2,
                null);
    }

    /**
     * First gathers every ProgramCardWrapper; with none present it returns without posting
     * anything.
     */
    private void updateProgram(Program program) {
        ArrayList<ProgramCardWrapper> programCards = new ArrayList<>();
        for (Card card : getState().getCards()) {
            ProgramCardWrapper wrapper = null;
            if (card instanceof ProgramCardWrapper) {
                wrapper = (ProgramCardWrapper) card;
            }
            if (wrapper != null) {
                programCards.add(wrapper);
            }
        }
        if (programCards.isEmpty()) {
            return;
        }
        // Each program card that contains the program id gets its program replaced and the state
        // is posted once per matching card, each pass reading the current cards again through
        // getState.
        for (ProgramCardWrapper programCard : programCards) {
            if (programCard.containsProgram(program.getId())) {
                ProgramCardWrapper updatedCard = programCard.replaceProgram(program);
                List<Card> cards = getState().getCards();
                ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
                for (Card card : cards) {
                    if (card instanceof ProgramCardWrapper && Objects.equals(card.getId(), updatedCard.getId())) {
                        updatedCards.add(updatedCard);
                        continue;
                    }
                    updatedCards.add(card);
                }
                BaseEventViewModel.postStateDefault(this,
                        PersonViewState.copyWithDefaults(getState(), updatedCards, false, false, false, null, false,
                                null, null, 254, null), null, 2, null);
            }
        }
    }

    /**
     * Matches on both card type and card id, so only the request card with that id is swapped; the
     * error message, which may be null, goes into the posted state.
     */
    private void updateCard(ConnectionRequestSection updatedCard, String errorMessage) {
        List<Card> cards = getState().getCards();
        ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card instanceof ConnectionRequestSection && Objects.equals(card.getId(), updatedCard.getId())) {
                updatedCards.add(updatedCard);
                continue;
            }
            updatedCards.add(card);
        }
        BaseEventViewModel.postStateDefault(this,
                new PersonViewState(updatedCards, false, false, false, null, false, null, errorMessage, 126, null), null,
                2, null);
    }

    // Syncs the locally saved contact info once a network connection is available
    private void enqueueSync() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ContactInfoWorker.class)
                .setConstraints(constraints)
                .build();
        // A plain enqueue with no unique name, so each call adds one more one-time request that
        // waits for a connected network.
        workManager.enqueue(request);
    }

    /**
     * Builds the minimal list shown while the full profile loads: a header from basicInfo, plus
     * the footer when personCardsRefreshing is true. listOfNotNull drops the null footer, so with
     * false only the header remains.
     */
    private List<Card> buildPersonCards(boolean personCardsRefreshing) {
        resolveUserId();
        ConnectionStatus status = getBasicInfo().getStatus();
        Pair<Integer, Integer> statusStyle;
        if (status != null) {
            // No status label for people not connected or for the user themself
            if (ArraysKt.contains(new ConnectionStatus[]{ConnectionStatus.NOT_CONNECTED, ConnectionStatus.SELF},
                    status)) {
                status = null;
            }
            if (status != null) {
                statusStyle = TuplesKt.to(status.getIconRes(), status.getTextRes());
            } else {
                statusStyle = null;
            }
        } else {
            statusStyle = null;
        }
        // A missing style becomes a pair of nulls, so the header gets no icon and no label.
        if (statusStyle == null) {
            statusStyle = TuplesKt.to(null, null);
        }
        // Both values come from the status pair built above; for NOT_CONNECTED, SELF or a missing
        // status both are null.
        Integer statusLabelRes = statusStyle.component1();
        Integer statusBackgroundRes = statusStyle.component2();
        // The two booleans are true only for CONNECTED and NOT_CONNECTED; a SELF or null status
        // leaves both false.
        GeneralSection generalSection = new GeneralSection(getBasicInfo().getFirstName(), getBasicInfo().getLastName(),
                getBasicInfo().getPosition(), getBasicInfo().getType(), getBasicInfo().getCompany(),
                getBasicInfo().getImage(), statusLabelRes, statusBackgroundRes,
                getBasicInfo().getStatus() == ConnectionStatus.CONNECTED,
                getBasicInfo().getStatus() == ConnectionStatus.NOT_CONNECTED, false, false, null, 7168, null);
        return CollectionsKt.listOfNotNull(new Card[]{generalSection,
                personCardsRefreshing ? FooterSection.INSTANCE : null});
    }

    /**
     * Takes the user id from a UserRef or a UserProfile; any other Person type yields null.
     */
    private String resolveUserId() {
        Person info = getBasicInfo();
        return info instanceof UserRef
                ? ((UserRef) info).getUserId()
                : info instanceof UserProfile ? ((UserProfile) info).getUserId() : null;
    }

    /**
     * Posts a copy of the current state with one boolean flag set once the delete has completed;
     * the cards are kept as they are.
     */
    private void onConnectionDeleted() {
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, true, false, null, false, null, null, 243,
                        null), null, 2, null);
    }

    /**
     * On failure, puts back the ContactInfoSection captured before the optimistic rating change,
     * then shows the error; all other cards stay as they are.
     */
    private void onRatingFailed(Throwable throwable, ContactInfoSection infoCard) {
        Logger.logError(throwable, "Error updating the contact rating");
        String error = getExceptionHandler().messageFor(throwable);
        List<Card> cards = getState().getCards();
        ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card instanceof ContactInfoSection) {
                updatedCards.add(infoCard);
                continue;
            }
            updatedCards.add(card);
        }
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), updatedCards, false, false, false, null, false, null,
                        error, 62, null), null, 2, null);
    }

    /**
     * Shared by qualifyUser and the rating step of updateConnectionDetails; fromHint picks RATED
     * over HIDDEN for the hint state shown after saving.
     */
    private void onRatingSaved(boolean fromHint, float rating, boolean fromConnectionUpdate) {
        RatingState hintState = fromHint ? RatingState.RATED : RatingState.HIDDEN;
        // Example: a connection update always gets connection_updated; a plain rating of 4.0 gets
        // rating_thanks, and a rating of 0.0 or 0.5 gets rating_removed.
        int message = fromConnectionUpdate ? R.string.connection_updated
                : rating >= 1.0F ? R.string.rating_thanks : R.string.rating_removed;
        // Posted after 300 ms on the IO scheduler instead of right away.
        postStateDelayed(PersonViewState.copyWithDefaults(getState(), null, false, false, false, hintState, false,
                message, null, 47, null), 300L, getSchedulerProvider().getIoScheduler());
    }

    /**
     * Keeps the cards and only adds the mapped error message.
     */
    private void onDeleteConnectionError(Throwable throwable) {
        Logger.logError(throwable, "Error deleting contact!");
        String error = getExceptionHandler().messageFor(throwable);
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, error, 119,
                        null), null, 2, null);
    }

    /**
     * Unlike the other error handlers it hands the throwable to postState along with the state,
     * and the message text logged comes from the caller.
     */
    private void onErrorWithMessage(Throwable throwable, String message) {
        Logger.logError(throwable, message);
        String error = getExceptionHandler().messageFor(throwable);
        postState(PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, error,
                127, null), throwable);
    }

    /**
     * Same handling as onErrorWithMessage with a fixed log message, used when the exhibitor
     * bookmark toggle fails.
     */
    private void onExhibitorBookmarkError(Throwable throwable) {
        Logger.logError(throwable, "Error toggling exhibitor update state");
        String error = getExceptionHandler().messageFor(throwable);
        postState(PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, error,
                127, null), throwable);
    }

    /**
     * A finished cancellation rebuilds the whole profile through onAction instead of patching the
     * meeting card.
     */
    private void onMeetingCancelComplete() {
        onAction();
    }

    /**
     * Without a pending reload, each booked-meeting card with the declined meeting's id is swapped
     * for a loading request card.
     */
    private void onMeetingDeclined(BookedMeeting meeting) {
        if (pendingReload) {
            onMeetingCancelComplete();
        } else {
            ConnectionRequestSection placeholder = new ConnectionRequestSection(null, R.string.loading_title, null, null,
                    false, 16, null);
            List<Card> cards = getState().getCards();
            ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
            for (Card card : cards) {
                if (card instanceof BookedMeetingCardWrapper
                        && Objects.equals(((BookedMeetingCardWrapper) card).getWrapped().getId(), meeting.getId())) {
                    updatedCards.add(placeholder);
                    continue;
                }
                updatedCards.add(card);
            }
            // Set at once rather than posted, so the placeholder replaces the meeting card before
            // anything else reads the state.
            setStateImmediately(new PersonViewState(updatedCards, false, false, false, null, false, null, null, 254, null));
        }
    }

    /**
     * Keeps the cards and only adds the mapped error message.
     */
    private void onMeetingFeedbackError(Throwable throwable) {
        Logger.logError(throwable, "Error sending meeting feedback!");
        String error = getExceptionHandler().messageFor(throwable);
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, error, 127,
                        null), null, 2, null);
    }

    /**
     * With ignore true, which sendMeetingFeedback passes when it had no meeting argument, no card
     * is touched and only a copy of the current state is posted.
     */
    private void onMeetingFeedbackSaved(String meetingId, Float rating, boolean ignore) {
        PersonViewState newState;
        if (!ignore) {
            Collection<List<PastMeeting>> meetingLists = new ArrayList<>();
            for (Card card : getState().getCards()) {
                PastMeetingsSection section;
                if (card instanceof PastMeetingsSection) {
                    section = (PastMeetingsSection) card;
                } else {
                    section = null;
                }
                List<PastMeeting> meetings;
                if (section == null) {
                    meetings = null;
                } else {
                    meetings = section.getMeetings();
                }
                if (meetings != null) {
                    meetingLists.add(meetings);
                }
            }
            PastMeeting pastMeeting = null;
            // Looks for the meeting id across the meetings of every PastMeetingsSection; if none
            // holds it, nothing is posted.
            for (PastMeeting meeting : CollectionsKt.flatten(meetingLists)) {
                if (Objects.equals(meeting.getId(), meetingId)) {
                    pastMeeting = meeting;
                    break;
                }
            }
            if (pastMeeting == null) {
                return;
            }
            // The copy carries the new rating and flips notifyChange relative to the found
            // meeting.
            PastMeeting updatedMeeting = PastMeeting.copy$default(pastMeeting, null, null, null, null, false, null,
                    false, rating, false, !pastMeeting.getNotifyChange(), 383, null);
            ArrayList<PastMeetingsSection> sections = new ArrayList<>();
            for (Card card : getState().getCards()) {
                if (card instanceof PastMeetingsSection) {
                    sections.add((PastMeetingsSection) card);
                }
            }
            // Only the last PastMeetingsSection in the list is rewritten; a matching meeting that
            // sits only in an earlier section is found above but never replaced.
            PastMeetingsSection lastSection = CollectionsKt.lastOrNull(sections);
            List<PastMeeting> meetings;
            if (lastSection == null) {
                meetings = null;
            } else {
                meetings = lastSection.getMeetings();
            }
            ArrayList<PastMeeting> updatedMeetings;
            if (meetings == null) {
                updatedMeetings = null;
            } else {
                updatedMeetings = new ArrayList<>(meetings.size());
                for (PastMeeting meeting : meetings) {
                    if (Objects.equals(meeting.getId(), meetingId)) {
                        updatedMeetings.add(updatedMeeting);
                        continue;
                    }
                    updatedMeetings.add(meeting);
                }
            }
            if (updatedMeetings == null) {
                return;
            }
            ArrayList<PastMeetingsSection> currentSections = new ArrayList<>();
            for (Card card : getState().getCards()) {
                if (card instanceof PastMeetingsSection) {
                    currentSections.add((PastMeetingsSection) card);
                }
            }
            PastMeetingsSection currentSection = CollectionsKt.lastOrNull(currentSections);
            Card updatedSection;
            if (currentSection == null) {
                updatedSection = null;
            } else {
                updatedSection = currentSection.copy(updatedMeetings);
            }
            if (updatedSection == null) {
                return;
            }
            // The rebuilt section replaces the past-meeting card with the same card id.
            List<Card> cards = getState().getCards();
            ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
            for (Card card : cards) {
                if (card instanceof PastMeetingsSection && Objects.equals(card.getId(), updatedSection.getId())) {
                    updatedCards.add(updatedSection);
                    continue;
                }
                updatedCards.add(card);
            }
            newState = PersonViewState.copyWithDefaults(getState(), updatedCards, false, false, false, null, false, null,
                    null, 254, null);
        } else {
            newState = PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, null,
                    95, null);
        }
        BaseEventViewModel.postStateDefault(this, newState, null, 2, null);
    }

    /**
     * Handles each loaded profile; a null profile is ignored. The mapper's ContactInfoSection is
     * patched with saved contact info, the ids are stored, and the feedback prompt flag is
     * computed.
     */
    private void onPersonProfile(PersonProfileMapper.PersonProfile person, ContactInfo contactInfo) {
        if (person == null) {
            return;
        }
        List<Card> cards = person.getCards();
        ContactInfoSection infoCard = null;
        for (Card card : cards) {
            if (card instanceof ContactInfoSection) {
                infoCard = (ContactInfoSection) card;
                break;
            }
        }
        if (infoCard != null) {
            // Saved contact info takes precedence over the values of the loaded card
            ArrayList<TextTag> tags;
            Iterable<String> tagNames;
            // Saved tags become TextTags with the tag color; each of tags, note and rating falls
            // back to the loaded card's value when the saved one is null. Example: a saved note
            // with null tags keeps the card's tags and uses the saved note.
            if (contactInfo != null && (tagNames = contactInfo.getTags()) != null) {
                tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagNames, 10));
                for (String tag : tagNames) {
                    tags.add(new TextTag(tag,
                            Integer.valueOf(ViewExtensionsKt.getResourceColor(resources, R.color.tag_color)),
                            false, 4, null));
                }
            } else {
                tags = null;
            }
            List<TextTag> newTags = tags == null ? infoCard.getTags() : tags;
            String note;
            if (contactInfo == null) {
                note = null;
            } else {
                note = contactInfo.getNote();
            }
            String newNote = note == null ? infoCard.getNote() : note;
            Float rating;
            Double savedRating;
            // The saved rating is a Double and is narrowed to float before it goes into the card.
            if (contactInfo != null && (savedRating = contactInfo.getRating()) != null) {
                rating = (float) savedRating.doubleValue();
            } else {
                rating = null;
            }
            ContactInfoSection updatedCard = ContactInfoSection.copy$default(infoCard, newTags, newNote, null, null,
                    null, rating == null ? infoCard.getRating() : rating, null, null, 220, null);
            ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
            for (Card card : cards) {
                if (card instanceof ContactInfoSection) {
                    updatedCards.add(updatedCard);
                    continue;
                }
                updatedCards.add(card);
            }
            cards = updatedCards;
        }
        // These three fields gate later actions such as updateConnectionDetails, qualifyUser and
        // loadUserProfile.
        connectionId = person.getConnectionId();
        userId = person.getUserId();
        connectionInfo = person.getEditableProfile();
        // The latest meeting is taken from the past-meeting section already in the current state,
        // not from the cards just loaded.
        ArrayList<PastMeetingsSection> sections = new ArrayList<>();
        for (Card card : getState().getCards()) {
            if (card instanceof PastMeetingsSection) {
                sections.add((PastMeetingsSection) card);
            }
        }
        PastMeetingsSection lastSection = CollectionsKt.lastOrNull(sections);
        PastMeeting lastMeeting;
        List<PastMeeting> meetings;
        if (lastSection != null && (meetings = lastSection.getMeetings()) != null) {
            lastMeeting = null;
            for (PastMeeting meeting : meetings) {
                if (lastMeeting == null) {
                    lastMeeting = meeting;
                    continue;
                }
                // Keeps the meeting with the greatest end time; on equal end times the earlier one
                // in the list wins.
                Comparable latestEnd = lastMeeting.getEndsAt();
                Comparable end = meeting.getEndsAt();
                if (latestEnd.compareTo(end) < 0) {
                    lastMeeting = meeting;
                }
            }
        } else {
            lastMeeting = null;
        }
        // A meeting that ended within the last week and has no feedback yet can be qualified
        boolean endedRecently;
        ChronoZonedDateTime<?> endsAt;
        if (lastMeeting != null && (endsAt = lastMeeting.getEndsAt()) != null
                && endsAt.isAfter(ZonedDateTime.now().minusDays(7L))) {
            endedRecently = true;
        } else {
            endedRecently = false;
        }
        // Example: a last meeting that ended three days ago, has no rating and is not marked as
        // not held gives true; one that ended eight days ago gives false.
        boolean qualifyUser = endedRecently && lastMeeting.getRating() == null && !lastMeeting.getNotHeld();
        BaseEventViewModel.postStateDefault(this,
                new PersonViewState(cards, isRefreshing, false, false, person.getHintState(), qualifyUser, null, null,
                        204, null), null, 2, null);
    }

    /**
     * Runs when the load chain completes and posts a copy of the current state with its cards
     * unchanged.
     */
    private void onPersonProfileComplete() {
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, null, 253,
                        null), null, 2, null);
    }

    /**
     * Removes the loading footer added by buildPersonCards and shows the error, keeping every
     * other card that was already shown.
     */
    private void onProfileError(Throwable throwable) {
        Logger.logError(throwable, "Error fetching profile");
        String error = getExceptionHandler().messageFor(throwable);
        ArrayList<Card> cards = new ArrayList<>();
        for (Card card : getState().getCards()) {
            if (!(card instanceof FooterSection)) {
                cards.add(card);
            }
        }
        BaseEventViewModel.postStateDefault(this,
                new PersonViewState(cards, false, false, false, null, false, null, error, 124, null), null, 2, null);
    }

    /**
     * Reacts to bookmark changes pushed by the events repository: finds the first program with
     * that id in any program card and copies it with the new bookmarked value.
     */
    private void onProgramBookmarked(Pair<String, Boolean> bookmark) {
        String programId = bookmark.getFirst();
        boolean bookmarked = bookmark.getSecond().booleanValue();
        Collection<List<DistinctItem>> itemLists = new ArrayList<>();
        for (Card card : getState().getCards()) {
            ProgramCardWrapper wrapper;
            if (card instanceof ProgramCardWrapper) {
                wrapper = (ProgramCardWrapper) card;
            } else {
                wrapper = null;
            }
            List<DistinctItem> items = null;
            if (wrapper != null) {
                ProgramCard programCard = wrapper.getWrapped();
                if (programCard != null) {
                    items = programCard.getProgram();
                }
            }
            if (items != null) {
                itemLists.add(items);
            }
        }
        DistinctItem found = null;
        for (DistinctItem item : CollectionsKt.flatten(itemLists)) {
            if (item instanceof Program && Objects.equals(((Program) item).getId(), programId)) {
                found = item;
                break;
            }
        }
        if (found != null) {
            // Nothing happens when the id is not among the shown programs, so changes for other
            // programs are ignored.
            updateProgram(Program.copy$default((Program) found, null, null, null, null, null, bookmarked, null, null,
                    null, 0, 0, null, false, null, false, null, null, null, 262111, null));
        }
    }

    /**
     * Puts the card back built with its boolean argument false, so it no longer shows the state
     * set before the request, and shows the error.
     */
    private void onCardActionError(Throwable throwable, ConnectionRequestSection card) {
        Logger.logError(throwable, "Error interacting with the request card!");
        String error = getExceptionHandler().messageFor(throwable);
        updateCard(ConnectionRequestSection.copy$default(card, null, 0, null, null, false, 15, null), error);
    }

    /**
     * Logs through logErrorMessage and shows the mapped message without touching the cards.
     */
    private void onUserError(Throwable throwable) {
        Logger.logErrorMessage("Error getting self user!", throwable);
        String error = getExceptionHandler().messageFor(throwable);
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, error, 127,
                        null), null, 2, null);
    }

    /**
     * A card without a request id exists only locally and is simply removed.
     */
    public final void rejectCard(ConnectionRequestSection card) {
        if (card.getRequestId() == null) {
            removeCard(card);
            return;
        }
        // The card is first shown as a copy built with its boolean argument true while the reject
        // call runs.
        ConnectionRequestSection updated = ConnectionRequestSection.copy$default(card, null, 0, null, null, true, 15,
                null);
        updateCard(updated, null);
        Completable completable = notificationRepository.rejectRequest(card.getRequestId())
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        trackDisposable(SubscribersKt.subscribeBy(completable, throwable -> {
            onCardActionError(throwable, card);
            return Unit.INSTANCE;
        }, () -> {
            // Removes the copy that is now in the state; removing the original card would not
            // match it by Objects.equals if the flag is part of its equality.
            removeCard(updated);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Logs the view only when both the user id from the loaded profile and the event id are known;
     * otherwise writes a warning.
     */
    public final void logUserView() {
        String userId = this.userId;
        String eventId = getEventIdOrNull();
        if (userId != null && eventId != null) {
            analytics.logUserShow(eventId, userId);
            return;
        }
        Logger.logWarning("userId or eventId is null, can't log user view event!");
    }

    /**
     * Sends feedback for a meeting. When no meeting is given it falls back to the first booked
     * meeting that has already started, then to the latest-ending past meeting, and returns
     * silently when neither exists.
     */
    public final void sendMeetingFeedback(boolean didHappen, Float rating, PastMeeting meeting) {
        // A logged-out user gets an error message mapped from a plain Exception and nothing is
        // sent.
        if (!isLoggedIn()) {
            BaseEventViewModel.postStateDefault(this,
                    PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null,
                            getExceptionHandler().messageFor(new Exception()), 127, null), null, 2, null);
            return;
        }
        String meetingId;
        if (meeting == null) {
            meetingId = null;
        } else {
            meetingId = meeting.getId();
        }
        if (meetingId == null) {
            // Fall back to a booked meeting that has already started
            ArrayList<BookedMeetingCardWrapper> wrappers = new ArrayList<>();
            for (Card card : getState().getCards()) {
                if (card instanceof BookedMeetingCardWrapper) {
                    wrappers.add((BookedMeetingCardWrapper) card);
                }
            }
            BookedMeetingCardWrapper startedMeeting = null;
            for (BookedMeetingCardWrapper wrapper : wrappers) {
                // Compares each booked meeting's start with the current time from DateProvider;
                // the first card that started earlier supplies the id, taken from the card rather
                // than from the wrapped meeting.
                if (wrapper.getWrapped().getStartsAt().compareTo(new DateProvider().currentDateTime()) < 0) {
                    startedMeeting = wrapper;
                    break;
                }
            }
            if (startedMeeting == null) {
                meetingId = null;
            } else {
                meetingId = startedMeeting.getId();
            }
            if (meetingId == null) {
                // Otherwise use the past meeting that ended last
                String pastMeetingId = null;
                ArrayList<PastMeetingsSection> sections = new ArrayList<>();
                for (Card card : getState().getCards()) {
                    if (card instanceof PastMeetingsSection) {
                        sections.add((PastMeetingsSection) card);
                    }
                }
                PastMeetingsSection lastSection = CollectionsKt.lastOrNull(sections);
                if (lastSection != null) {
                    List<PastMeeting> meetings = lastSection.getMeetings();
                    if (meetings != null) {
                        PastMeeting lastMeeting = null;
                        for (PastMeeting pastMeeting : meetings) {
                            if (lastMeeting == null) {
                                lastMeeting = pastMeeting;
                                continue;
                            }
                            // Same latest-end selection as in onPersonProfile: the meeting with
                            // the greatest end time wins, and the first one wins on ties.
                            Comparable latestEnd = lastMeeting.getEndsAt();
                            Comparable end = pastMeeting.getEndsAt();
                            if (latestEnd.compareTo(end) < 0) {
                                lastMeeting = pastMeeting;
                            }
                        }
                        if (lastMeeting != null) {
                            pastMeetingId = lastMeeting.getId();
                        }
                    }
                }
                if (pastMeetingId == null) {
                    return;
                }
                meetingId = pastMeetingId;
            }
        }
        // Copied into a final local so both callbacks below can use the resolved id.
        final String feedbackMeetingId = meetingId;
        Completable completable = getEventsRepository().sendMeetingFeedback(didHappen, feedbackMeetingId, rating)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        trackDisposable(SubscribersKt.subscribeBy(completable, throwable -> {
            onMeetingFeedbackError(throwable);
            return Unit.INSTANCE;
        }, () -> {
            // meeting == null tells onMeetingFeedbackSaved that the id came from a fallback, so it
            // skips rewriting the past-meeting cards.
            onMeetingFeedbackSaved(feedbackMeetingId, rating, meeting == null);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Each emitted exhibitor from the use case replaces the shown item with the same id;
     * completion does nothing.
     */
    public final void toggleExhibitorBookmark(Exhibitor exhibitor) {
        Observable<Exhibitor> observable = bookmarkExhibitorUseCase.toggleExhibitorBookmark(exhibitor)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(observable, throwable -> {
            onExhibitorBookmarkError(throwable);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, updated -> {
            updateExhibitor(updated);
            return Unit.INSTANCE;
        });
    }

    /**
     * Each emitted program goes through updateProgram; errors are logged and shown through
     * onErrorWithMessage.
     */
    public final void toggleProgramBookmark(Program program) {
        Observable<Program> observable = bookmarkProgramUseCase.toggleBookmark(program)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(observable, throwable -> {
            onErrorWithMessage(throwable, "Error bookmarking program");
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, updated -> {
            updateProgram(updated);
            return Unit.INSTANCE;
        });
    }

    /**
     * Finds booked-meeting cards by meeting id and starts one cancel call per match; with no match
     * nothing happens.
     */
    public final void cancelMeeting(String id) {
        ArrayList<BookedMeetingCardWrapper> wrappers = new ArrayList<>();
        for (Card card : getState().getCards()) {
            if (card instanceof BookedMeetingCardWrapper) {
                wrappers.add((BookedMeetingCardWrapper) card);
            }
        }
        for (BookedMeetingCardWrapper wrapper : wrappers) {
            if (Objects.equals(wrapper.getWrapped().getId(), id)) {
                // Results come back on the main scheduler: each emission patches the meeting card,
                // and completion reloads the whole profile.
                Observable<BookedMeeting> observable = bookedMeetingUseCase.cancelMeeting(wrapper.getWrapped())
                        .subscribeOn(getSchedulerProvider().getIoScheduler())
                        .observeOn(getSchedulerProvider().getMainScheduler());
                SubscribersKt.subscribeBy(observable, throwable -> {
                    onErrorWithMessage(throwable, "Error cancelling meeting");
                    return Unit.INSTANCE;
                }, () -> {
                    onMeetingCancelComplete();
                    return Unit.INSTANCE;
                }, updated -> {
                    updateMeeting(updated);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Emissions patch the meeting card; completion goes to onMeetingDeclined, which swaps the card
     * for a placeholder or reloads.
     */
    public final void declineMeeting(BookedMeeting meeting) {
        Observable<BookedMeeting> observable = bookedMeetingUseCase.declineMeeting(meeting)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .observeOn(getSchedulerProvider().getMainScheduler());
        SubscribersKt.subscribeBy(observable, throwable -> {
            onErrorWithMessage(throwable, "Error declining meeting");
            return Unit.INSTANCE;
        }, () -> {
            onMeetingDeclined(meeting);
            return Unit.INSTANCE;
        }, updated -> {
            updateMeeting(updated);
            return Unit.INSTANCE;
        });
    }

    /**
     * First posts a copy of the state with one boolean flag set, then deletes the connection by
     * the basic person's id.
     */
    public final void deleteConnection() {
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, false, true, null, false, null, null, 247,
                        null), null, 2, null);
        // getBasicInfo throws here if setBasicInfo was never called.
        Completable completable = userRepository.deleteConnection(getBasicInfo().getId())
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(completable, throwable -> {
            onDeleteConnectionError(throwable);
            return Unit.INSTANCE;
        }, () -> {
            onConnectionDeleted();
            return Unit.INSTANCE;
        });
    }

    /**
     * Adds a subscription to program bookmark changes on top of the base class updates; it is
     * tracked so it is disposed with the other subscriptions.
     */
    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        trackDisposable(SubscribersKt.subscribeBy(getEventsRepository().observeBookmarkedPrograms(), throwable -> {
            // Errors are handed to RxJavaPlugins wrapped in OnErrorNotImplementedException, the
            // same route RxJava takes for a subscriber without an error handler.
            RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE,
                bookmark -> {
                    onProgramBookmarked(bookmark);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while basicInfo is null, so
     * setBasicInfo must be called before any method that reads the person.
     */
    public final Person getBasicInfo() {
        Person info = basicInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("basicInfo");
            throw null;
        }
        return info;
    }

    /**
     * Null until onPersonProfile has stored the editable profile of a loaded person.
     */
    public final EditableProfile getConnectionInfo() {
        return connectionInfo;
    }

    /**
     * Read straight from the repository each time rather than from the event id passed to
     * setBasicInfo.
     */
    public final String getCurrentEventId() {
        return getEventsRepository().getSelectedEventId();
    }

    /**
     * Needs a logged-in user and a known userId; otherwise it shows an error or returns. The query
     * result only fills profileMask and posts no state.
     */
    public final void loadUserProfile() {
        if (!isLoggedIn()) {
            BaseEventViewModel.postStateDefault(this,
                    PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null,
                            getExceptionHandler().messageFor(new Exception()), 127, null), null, 2, null);
            return;
        }
        String userId = this.userId;
        if (userId == null) {
            return;
        }
        Observable<UserQuery.Data> observable = userRepository.getUser(userId)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(observable, throwable -> {
            onUserError(throwable);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, data -> {
            // Replaced on every emission, so the mask always reflects the latest user data.
            profileMask = ProfileMask.Companion.fromUserData(data);
            return Unit.INSTANCE;
        });
    }

    public final String getUserId() {
        return userId;
    }

    public final ProfileMask getProfileMask() {
        return profileMask;
    }

    /**
     * Reloads the profile unless a load is already running.
     */
    @Override
    public void onAction() {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // Resolved from basicInfo so logUserView and loadUserProfile have an id even before the
        // profile arrives.
        userId = resolveUserId();
        // Posts the header card with the loading footer right away while the full profile loads.
        BaseEventViewModel.postStateDefault(this,
                new PersonViewState(buildPersonCards(true), isRefreshing, false, false, null, false, null, null, 252,
                        null), null, 2, null);
        // prepareProfile runs on IO and each profile is flat-mapped to a connection lookup. When
        // the lookup completes empty, doOnComplete hands the profile on with no contact info;
        // otherwise the profile is paired with the saved info. doFinally clears isRefreshing on
        // completion, error or disposal.
        Observable<Pair<PersonProfileMapper.PersonProfile, ContactInfo>> observable = cardsFacade
                .prepareProfile(getBasicInfo(), getEventIdOrNull())
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .doFinally(() -> isRefreshing = false)
                .flatMap(person -> userRepository.getConnection(getBasicInfo().getId())
                        .doOnComplete(() -> onPersonProfile(person, null))
                        .map(info -> TuplesKt.to(person, info))
                        .toObservable());
        // An error removes the footer and shows a message; completion posts a copy of the state;
        // each pair updates the cards through onPersonProfile.
        trackDisposable(SubscribersKt.subscribeBy(observable, throwable -> {
            onProfileError(throwable);
            return Unit.INSTANCE;
        }, () -> {
            onPersonProfileComplete();
            return Unit.INSTANCE;
        }, result -> {
            onPersonProfile(result.getFirst(), result.getSecond());
            return Unit.INSTANCE;
        }));
    }

    /**
     * Must be called before onAction or any other method that uses the person, because
     * getBasicInfo throws until basicInfo is set.
     */
    public final void setBasicInfo(Person basicInfo, String eventId) {
        this.basicInfo = basicInfo;
        setEventId(eventId);
    }

    /**
     * Posts a copy of the current state with the hint state set to HIDDEN.
     */
    public final void hideRatingCard() {
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, false, false, RatingState.HIDDEN, false,
                        null, null, 239, null), null, 2, null);
    }

    /**
     * Posts a copy of the current state, the same copy the ignore branch of onMeetingFeedbackSaved
     * posts.
     */
    public final void clearErrors() {
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), null, false, false, false, null, false, null, null, 95,
                        null), null, 2, null);
    }

    /**
     * Applies the edited rating, tags and note to the contact card at once, then saves them. It
     * returns early while no connection id is known or no ContactInfoSection is shown.
     */
    public final void updateConnectionDetails(RatingEdit ratingValue, TagsEdit tagsEdit, TextEdit textEdit) {
        String connectionId = this.connectionId;
        if (connectionId == null) {
            return;
        }
        ContactInfoSection infoCard = null;
        for (Card card : getState().getCards()) {
            if (card instanceof ContactInfoSection) {
                infoCard = (ContactInfoSection) card;
                break;
            }
        }
        if (infoCard == null) {
            return;
        }
        float rating;
        // A missing rating edit counts as 0.0, which onRatingSaved would treat as a removed
        // rating.
        if (ratingValue == null) {
            rating = 0.0F;
        } else {
            rating = ratingValue.getRating();
        }
        ArrayList<TextTag> tags;
        Iterable<String> tagNames;
        // A missing tags edit or tag list gives null tags, and a missing text edit gives a null
        // note; both are written into the card as null rather than keeping the old values.
        if (tagsEdit != null && (tagNames = tagsEdit.getTags()) != null) {
            tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagNames, 10));
            for (String tag : tagNames) {
                tags.add(new TextTag(tag,
                        Integer.valueOf(ViewExtensionsKt.getResourceColor(resources, R.color.tag_color)),
                        false, 4, null));
            }
        } else {
            tags = null;
        }
        String note;
        if (textEdit == null) {
            note = null;
        } else {
            note = textEdit.getValue();
        }
        // Unlike onPersonProfile, no fallback to the card's old values is applied here.
        ContactInfoSection updatedCard = ContactInfoSection.copy$default(infoCard, tags, note, null, null, null,
                rating, null, null, 220, null);
        List<Card> cards = getState().getCards();
        ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card instanceof ContactInfoSection) {
                updatedCards.add(updatedCard);
                continue;
            }
            updatedCards.add(card);
        }
        // The card is updated before any network call, so the screen shows the edit even if saving
        // fails.
        BaseEventViewModel.postStateDefault(this,
                PersonViewState.copyWithDefaults(getState(), updatedCards, false, false, false, null, false, null, null,
                        62, null), null, 2, null);
        // Built here but only subscribed as the second step of the chain below, after
        // updateConnection succeeds; its completion shows connection_updated.
        Completable ratingCompletable = userRepository.updateConnectionRating(connectionId, rating)
                .doOnComplete(() -> onRatingSaved(false, rating, true));
        // Only save when the note, the tags or an existing rating changed
        if (!Objects.equals(note, infoCard.getNote()) || !Objects.equals(tags, infoCard.getTags())
                || !Objects.equals(rating, infoCard.getRating()) && infoCard.getRating() != null) {
            // If either network step fails, a background sync is queued and the values are written
            // through updateContactInfo instead; only a failure of that local write reaches the
            // error handler.
            Completable completable = userRepository
                    .updateConnection(connectionId, note, tagsEdit != null ? tagsEdit.getTags() : null)
                    .andThen(ratingCompletable)
                    .subscribeOn(getSchedulerProvider().getIoScheduler())
                    .onErrorResumeNext(throwable -> {
                        // Keep the changes locally and sync them later
                        enqueueSync();
                        return userRepository.updateContactInfo(new ContactInfo(connectionId, (double) rating, note,
                                tagsEdit == null ? null : tagsEdit.getTags()));
                    });
            // Success only logs the user id together with the saved note and tags.
            SubscribersKt.subscribeBy(completable, throwable -> {
                onErrorWithMessage(throwable, "Error updating connection");
                return Unit.INSTANCE;
            }, () -> {
                Logger.logInfo("Connection updated with id=" + getUserId() + " updated with:\n\tnote: " + note
                        + "\n\ttags: " + (tagsEdit == null ? null : tagsEdit.getTags()));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Unlike rejectCard, a card without a request id is left as it is.
     */
    public final void acceptCard(ConnectionRequestSection card) {
        if (card.getRequestId() == null) {
            return;
        }
        ConnectionRequestSection updated = ConnectionRequestSection.copy$default(card, null, 0, null, null, true, 15,
                null);
        updateCard(updated, null);
        Completable completable = notificationRepository.acceptRequest(card.getRequestId())
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        trackDisposable(SubscribersKt.subscribeBy(completable, throwable -> {
            onCardActionError(throwable, card);
            return Unit.INSTANCE;
        }, () -> {
            removeCard(updated);
            // After the accept succeeds the card is removed and the whole profile is reloaded, so
            // the cards reflect the new connection.
            onAction();
            return Unit.INSTANCE;
        }));
    }

    /**
     * Each emitted meeting replaces the matching meeting card; completion does nothing.
     */
    public final void acceptMeeting(BookedMeeting meeting) {
        Observable<BookedMeeting> observable = bookedMeetingUseCase.acceptMeeting(meeting)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(observable, throwable -> {
            onErrorWithMessage(throwable, "Error accepting meeting");
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, updated -> {
            updateMeeting(updated);
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the rating on the contact card at once and then saves it; nothing happens without a
     * connection id or a ContactInfoSection.
     */
    public final void qualifyUser(float rating, boolean fromHint) {
        String connectionId = this.connectionId;
        if (connectionId == null) {
            return;
        }
        ContactInfoSection found = null;
        for (Card card : getState().getCards()) {
            if (card instanceof ContactInfoSection) {
                found = (ContactInfoSection) card;
                break;
            }
        }
        if (found == null) {
            return;
        }
        // The card as it was before the change is kept so onRatingFailed can put it back if the
        // save fails.
        final ContactInfoSection infoCard = found;
        ContactInfoSection updatedCard = ContactInfoSection.copy$default(infoCard, null, null, null, null, null,
                rating, null, null, 223, null);
        List<Card> cards = getState().getCards();
        ArrayList<Card> updatedCards = new ArrayList<>(cards.size());
        for (Card card : cards) {
            if (card instanceof ContactInfoSection) {
                updatedCards.add(updatedCard);
                continue;
            }
            updatedCards.add(card);
        }
        // Set at once rather than posted, so the new rating is in the state before the network
        // call starts.
        setStateImmediately(PersonViewState.copyWithDefaults(getState(), updatedCards, false, false, false, null, false, null,
                null, 62, null));
        // Only the rating is saved here; notes and tags stay as they are.
        Completable completable = userRepository.updateConnectionRating(connectionId, rating)
                .subscribeOn(getSchedulerProvider().getIoScheduler());
        SubscribersKt.subscribeBy(completable, throwable -> {
            onRatingFailed(throwable, infoCard);
            return Unit.INSTANCE;
        }, () -> {
            onRatingSaved(fromHint, rating, false);
            return Unit.INSTANCE;
        });
    }
}
