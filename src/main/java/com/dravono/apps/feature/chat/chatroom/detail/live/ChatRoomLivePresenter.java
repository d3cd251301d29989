/*
 * Presenter that loads a public chat channel's details and turns them into view-state sections: an
 * optional description section, then a programs section built from the channel's plannings.
 * onAction needs setChannelId first; it fetches details on the IO scheduler and sends them to
 * onChatDetails or onError. subscribeToUpdates posts a placeholder separator state and listens for
 * bookmark changes. Bookmark changes, whether from that stream or from bookmarkProgram, go through
 * applyBookmarkToPrograms, which rewrites the matching program inside the current state's programs
 * section. Each subscription is passed to trackDisposable, and every update is a copy of
 * getState() passed to postState.
 */
package com.dravono.apps.feature.chat.chatroom.detail.live;

import com.dravono.apps.android.chatapi.PublicChannelDetailsQuery;
import com.dravono.apps.android.chatapi.fragment.ChannelFragment;
import com.dravono.apps.android.coreapi.PlanningsQuery;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.program.BookmarkProgramUseCase;
import net.pelvevik.androidcolocator.program.DistinctItem;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramCard;
import net.pelvevik.androidcolocator.base.ActionCallback;
import net.pelvevik.androidcolocator.base.Identifiable;
import net.pelvevik.androidcolocator.chatroom.ChatRoomViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.chatdetails.ChatDetailsViewState;
import net.pelvevik.androidcolocator.messages.Section;
import net.pelvevik.androidcolocator.messages.DescriptionSection;
import net.pelvevik.androidcolocator.messages.ProgramsSection;
import net.pelvevik.androidcolocator.messages.SeparatorSection;
import net.pelvevik.androidcolocator.model.ChatDetailsQueryData;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;

/**
 * Being an ActionCallback lets this presenter be triggered through onAction, which is where the
 * channel fetch starts.
 */
public final class ChatRoomLivePresenter extends BaseEventViewModel<ChatDetailsViewState> implements ActionCallback {

    private final ChatRepository chatsRepository;
    private final ChatRoomViewModel apiFacade;
    private final BookmarkProgramUseCase bookmarkProgramUseCase;

    /**
     * Stays null until setChannelId is called, and onAction does nothing while it is null, so the
     * id must be set before the first action.
     */
    private String channelId;

    /**
     * Only the chat repository, the account source and the bookmark use case are stored; bookmark
     * updates are read through getEventsRepository() from the base class.
     */
    public ChatRoomLivePresenter(ChatRepository chatsRepository,
                                 ChatRoomViewModel apiFacade,
                                 BookmarkProgramUseCase bookmarkProgramUseCase,
                                 EventRepository eventsRepository) {
        this.chatsRepository = chatsRepository;
        this.apiFacade = apiFacade;
        this.bookmarkProgramUseCase = bookmarkProgramUseCase;
    }

    @Override
    public void subscribeToUpdates() {
        super.subscribeToUpdates();
        // The trailing mask/marker arguments select the Kotlin default values for the omitted parameters.
        postState(new ChatDetailsViewState(
                CollectionsKt.listOf(SeparatorSection.INSTANCE),
                false, false, null, 14, null), null);
        // Each emission is a pair of program id and bookmark value, applied to whatever programs
        // section the state holds at that moment.
        trackDisposable(getEventsRepository().observeBookmarkedPrograms().subscribe(
                bookmarkUpdate -> {
                    applyBookmarkToPrograms(bookmarkUpdate.getFirst(), bookmarkUpdate.getSecond());
                }));
    }

    @Override
    public void onAction() {
        String channelId = this.channelId;
        if (channelId == null) {
            return;
        }
        // Mask 12 leaves the second flag and the message at their defaults, so any earlier error
        // message is dropped while the first flag is raised for the new load.
        postState(new ChatDetailsViewState(
                CollectionsKt.listOf(SeparatorSection.INSTANCE),
                true, false, null, 12, null), null);

        Identifiable currentAccount = apiFacade.getCurrentAccount();
        // With no current account the user id passed on is null.
        String userId = currentAccount == null ? null : currentAccount.getId();
        // The account id is wrapped as a Single and flat-mapped into the repository query, so the
        // request only starts once that value is emitted.
        Observable<ChatDetailsQueryData> observable = RxExtensionsKt.asSingleOrDefault$default(userId, null, 1, null)
                .flatMapObservable(s -> fetchChannelDetails(this, channelId, (String) s))
                .subscribeOn(getSchedulerProvider().getIoScheduler());

        trackDisposable(observable.subscribe(
                chatDetails -> {
                    onChatDetails(chatDetails);
                },
                throwable -> {
                    onError(throwable);
                }));
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * The use case does the toggle; once it emits, the state is rebuilt from the program's id with
     * no new bookmark value.
     */
    public final void bookmarkProgram(Program program) {
        Observable<Program> observable = bookmarkProgramUseCase.toggleBookmark(program).subscribeOn(getSchedulerProvider().getIoScheduler());

        trackDisposable(observable.subscribe(
                bookmarkedProgram -> {
                    applyBookmarkToPrograms(program.getId(), null);
                },
                throwable -> {
                    onProgramBookmarkError(throwable);
                }));
    }

    private void onChatDetails(ChatDetailsQueryData chatData) {
        // Only the first public channel counts; if it or its channel fragment is missing, the
        // method returns without posting anything.
        PublicChannelDetailsQuery.PublicChannel firstPublicChannel = CollectionsKt.firstOrNull(chatData.getChannelDetails().getPublicChannels());
        PublicChannelDetailsQuery.Channel channelData = firstPublicChannel == null ? null : firstPublicChannel.getChannel();
        PublicChannelDetailsQuery.Channel.Fragments fragments = channelData == null ? null : channelData.getFragments();
        ChannelFragment channel = fragments == null ? null : fragments.getChannelFragment();
        if (channel == null) {
            return;
        }
        // The channel user id is read but not kept, so it has no effect on the state.
        PublicChannelDetailsQuery.PublicChannel publicChannel = CollectionsKt.firstOrNull(chatData.getChannelDetails().getPublicChannels());
        if (publicChannel != null) {
            PublicChannelDetailsQuery.ChannelUser channelUser = publicChannel.getChannelUser();
            if (channelUser != null) {
                channelUser.getId();
            }
        }
        String text = channel.getDescription();
        Section descriptionSection;
        // A missing description only drops the description section, but a description with a
        // missing name stops the whole update.
        if (text == null) {
            descriptionSection = null;
        } else {
            String name = channel.getName();
            if (name == null) {
                return;
            }
            descriptionSection = new DescriptionSection(text, name, chatData.getMembership());
        }

        List list = new ArrayList();
        PlanningsQuery.Data plannings = chatData.getPlannings();
        if (plannings != null) {
            PlanningsQuery.Core_plannings corePlannings = plannings.getCore_plannings();
            if (corePlannings != null) {
                List<PlanningsQuery.Node> nodes = corePlannings.getNodes();
                if (nodes != null) {
                    // Null nodes are skipped, so the program count can be lower than the node
                    // count; with no plannings the card still appears with an empty list and size
                    // 0.
                    for (PlanningsQuery.Node node : nodes) {
                        if (node != null) {
                            list.add(Program.Companion.fromBasicInfo$default(Program.companion,
                                    node.getFragments().getProgramBasicInfo(), null, 2, null));
                        }
                    }
                }
            }
        }

        ChatDetailsViewState newState;
        // listOfNotNull removes a null description section, giving either [description, programs]
        // or just [programs].
        List<Section> list3 = CollectionsKt.listOfNotNull(new Section[]{descriptionSection,
                new ProgramsSection(new ProgramCard(null, list, list.size(), false, null, null, 49, null))});
        // Mask 12 keeps the second flag and the message from the current state, while the sections
        // are replaced and the first flag is reset to false.
        newState = ChatDetailsViewState.copy$default(getState(), list3, false, false, null, 12, null);

        postState(newState, null);
    }

    private void onError(Throwable throwable) {
        Logger.error(throwable);
        String errorMessage = getExceptionHandler().messageFor(throwable);

        // Mask 5 keeps the current sections and second flag, so content already shown stays on
        // screen beside the error message.
        postState(ChatDetailsViewState.copy$default(getState(), null, false, false, errorMessage, 5, null), null);
    }

    private void onProgramBookmarkError(Throwable throwable) {
        Logger.error(throwable, "Error bookmarking program!");
        // When handleError takes care of the failure the message is null, which clears any message
        // in the state instead of setting a new one.
        String errorMessage = handleError(throwable) ? null : getExceptionHandler().messageFor(throwable);

        postState(ChatDetailsViewState.copy$default(getState(), null, false, false, errorMessage, 5, null), null);
    }

    private void applyBookmarkToPrograms(String programId, Boolean bookmarked) {
        // Starts as the current sections, so if no matching program is found the same sections are
        // re-posted.
        List<Section> newSections = getState().getSections();

        List<Section> programsSections = new ArrayList<>();
        for (Section section : getState().getSections()) {
            if (section instanceof ProgramsSection) {
                programsSections.add(section);
            }
        }
        // Only the first ProgramsSection is read; later ones are looked at again only when they
        // are replaced below.
        ProgramsSection sections = (ProgramsSection) CollectionsKt.firstOrNull(programsSections);

        ProgramCard card = sections == null ? null : sections.getProgramCard();

        List<DistinctItem> programs = card == null ? null : card.getProgram();

        // Searches from the end so the last matching program is taken.
        DistinctItem prevProgram = null;
        if (programs != null) {
            ListIterator<DistinctItem> iterator = programs.listIterator(programs.size());
            while (iterator.hasPrevious()) {
                DistinctItem item = iterator.previous();
                // Intrinsics.areEqual compares ids safely when either side is null.
                if (item instanceof Program && Intrinsics.areEqual(((Program) item).getId(), programId)) {
                    prevProgram = item;
                    break;
                }
            }
        }

        if (prevProgram != null) {
            DistinctItem u1 = prevProgram instanceof Program ? prevProgram : null;
            if (u1 != null) {
                Program prevProgram2 = (Program) u1;

                // With a null bookmark value, as from bookmarkProgram, the matched program is
                // reused unchanged; otherwise a copy gets the value as its sixth argument.
                Program updatedProgram = bookmarked != null
                        ? Program.copy$default(prevProgram2, null, null, null, null, null, bookmarked.booleanValue(), null, null, null, 0, 0, null, false, null, false, null, null, null, 262111, null)
                        : prevProgram2;

                final ProgramsSection newProgramsSection;

                List<Section> programsSections2 = new ArrayList<>();
                for (Section section : getState().getSections()) {
                    if (section instanceof ProgramsSection) {
                        programsSections2.add(section);
                    }
                }
                ProgramsSection s = (ProgramsSection) CollectionsKt.firstOrNull(programsSections2);
                ProgramCard card2 = s == null ? null : s.getProgramCard();
                List<DistinctItem> oldPrograms = card2 == null ? null : card2.getProgram();

                List<DistinctItem> newPrograms;
                if (oldPrograms != null) {
                    newPrograms = new ArrayList<>(oldPrograms.size());
                    // Every Program with the same id is swapped, not only the one found by the
                    // backward search; for [A, B] and id B with true, the list becomes [A, B with
                    // true].
                    for (DistinctItem item : oldPrograms) {
                        newPrograms.add(item instanceof Program && Intrinsics.areEqual(((Program) item).getId(), prevProgram2.getId())
                                ? updatedProgram
                                : item);
                    }
                } else {
                    newPrograms = null;
                }

                if (newPrograms != null) {
                    int size = newPrograms.size();
                    newProgramsSection = new ProgramsSection(
                            new ProgramCard(null, newPrograms, size, false, null, null, 49, null)
                    );

                    List<Section> oldSections = getState().getSections();
                    List<Section> mappedSections = new ArrayList<>(oldSections.size());
                    for (Section item : oldSections) {
                        // Each ProgramsSection in the state is replaced by the single rebuilt
                        // section, and other sections such as the description keep their places.
                        mappedSections.add(item instanceof ProgramsSection ? newProgramsSection : item);
                    }
                    newSections = mappedSections;
                }
            }
        }

        // Mask 4 keeps only the second flag, so this post also resets the first flag to false and
        // clears any message.
        postState(ChatDetailsViewState.copy$default(getState(), newSections, false, false, null, 4, null), null);
    }

    /**
     * The caller passes channel then user, but the repository call takes the user id first and the
     * channel id second.
     */
    private static ObservableSource fetchChannelDetails(ChatRoomLivePresenter presenter, String channelId, String userId) {
        ChatRepository repository = presenter.chatsRepository;

        return repository.getPublicChannelDetails(userId, channelId);
    }
}
