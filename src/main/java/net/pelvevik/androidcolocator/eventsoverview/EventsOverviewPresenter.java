/*
 * Fetches upcoming, past and suggested events through the events repository and turns them into an
 * ordered list of sections that is posted as an EventsOverviewState. onAction starts a fetch: it
 * posts a loading state, then subscribes to the repository. Results, errors and completion reach
 * the private handlers through the static forward helpers. Each handler builds its state from the
 * current one (getState) and posts it through postStateDefault. The banner held in offlineSection
 * is added to section lists whenever it is non-null.
 */
package net.pelvevik.androidcolocator.eventsoverview;

import android.content.Context;

import com.dravono.apps.android.coreapi.GeneralInfoQuery;
import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.android.coreapi.fragment.PageInfo;
import com.dravono.apps.android.ui.home.general.model.EventCardSize;
import com.dravono.apps.android.ui.home.general.model.EventGroupType;
import com.dravono.apps.core.data.db.room.model.event.EventType;
import com.dravono.apps.core.ui.base.BaseEventViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.base.ActionCallback;
import kotlin.Unit;
import net.pelvevik.androidcolocator.config.EnvironmentConfig;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import timber.log.Timber;
import net.pelvevik.androidcolocator.sections.BannerSection;
import net.pelvevik.androidcolocator.sections.DividerSection;
import net.pelvevik.androidcolocator.sections.EmptySection;
import net.pelvevik.androidcolocator.sections.EventGroup;
import net.pelvevik.androidcolocator.sections.EventItem;
import net.pelvevik.androidcolocator.sections.Section;
import net.pelvevik.androidcolocator.util.DateProvider;

/**
 * As the ActionCallback, onAction is the only entry that starts loading; every state change goes
 * through postStateDefault from the base view model.
 */
public final class EventsOverviewPresenter extends BaseEventViewModel<EventsOverviewState> implements ActionCallback {

    private final EnvironmentConfig config;

    private final DateProvider dateProvider;

    private final boolean hasConfig;

    /**
     * Banner that goes last in the section list; null in a white-label build, where listOfNotNull
     * and the null check in onEventsFetched leave it out.
     */
    private final BannerSection offlineSection;

    public EventsOverviewPresenter(Context context,
                                   EnvironmentConfig config,
                                   DateProvider dateProvider) {
        super();
        this.config = config;
        this.dateProvider = dateProvider;
        boolean hasWhiteLabel = config.isWhiteLabel();
        this.hasConfig = hasWhiteLabel;
        BannerSection bannerSection = !hasWhiteLabel ? BannerSection.INSTANCE : null;
        this.offlineSection = bannerSection;
    }

    /**
     * Static bridges used by the subscription lambdas in onAction to reach the private handlers;
     * each only forwards its argument.
     */
    public static final void forwardError(EventsOverviewPresenter presenter, Throwable throwable) {
        presenter.onEventsError(throwable);
    }

    public static final void forwardEvents(EventsOverviewPresenter presenter, GeneralInfoQuery.Data data) {
        presenter.onEventsFetched(data);
    }

    public static final void forwardRefreshCompleted(EventsOverviewPresenter presenter) {
        presenter.onRefreshCompleted();
    }

    /**
     * Logs the failure, turns it into a user message through the exception handler and ends
     * loading. Sections already on screen stay; with none, the empty placeholder plus the banner,
     * if present, is shown so the error does not leave a blank list.
     */
    private final void onEventsError(Throwable throwable) {
        Timber.e(throwable, "Error fetching events!");
        String message = getExceptionHandler().messageFor(throwable);
        List<Section> sections = getState().getSections();
        if (sections.isEmpty()) {
            sections = CollectionsKt.listOfNotNull(new Section[]{EmptySection.INSTANCE, this.offlineSection});
        }
        BaseEventViewModel.postStateDefault(this, new EventsOverviewState(sections, false, message), null, 2, null);
    }

    /**
     * Builds sections from the three query parts in turn: upcoming becomes a group or the empty
     * placeholder, while past and suggested become groups or are dropped when empty. The result is
     * posted with loading off and no error.
     */
    private final void onEventsFetched(GeneralInfoQuery.Data data) {
        Section upcomingSection;
        EventCardSize eventCardSize;
        LocalDate localDate;
        GeneralInfoQuery.Node firstOrNull;
        GeneralInfoQuery.Node.Fragments fragments;
        EventBasicInfo eventBasicInfo;
        String beginsAt;
        ZonedDateTime parseOffsetDateTime;
        Iterable asIterable;
        Iterable iterable;
        GeneralInfoQuery.PageInfo.Fragments fragments2;
        GeneralInfoQuery.PageInfo1.Fragments fragments3;
        PageInfo pageInfo;
        PageInfo pageInfo12;
        Boolean hasNextPage2;
        Boolean hasNextPage3;
        List list;
        Iterable asIterable2;
        List collection;
        EventGroup pastGroup;
        EventGroup suggestedGroup;
        Object match;
        GeneralInfoQuery.Upcoming upcoming = data.getUpcoming();
        boolean upcomingEmpty = true;
        if (upcoming == null) {
            upcomingSection = null;
        } else {
            GeneralInfoQuery.PageInfo pageInfo4 = upcoming.getPageInfo();
            // hasNextPage of the upcoming page; false when any link of the chain is null.
            boolean booleanValue = (pageInfo4 == null || (fragments2 = pageInfo4.getFragments()) == null || (pageInfo = fragments2.getPageInfo()) == null || (hasNextPage2 = pageInfo.getHasNextPage()) == null) ? false : hasNextPage2.booleanValue();
            List<GeneralInfoQuery.Node> nodes2 = upcoming.getNodes();
            // Calendar day of the first upcoming node's start; null when the list, the first node
            // or its begin time is missing, in which case every card in the first pass is SMALL.
            if (nodes2 == null || (firstOrNull = (GeneralInfoQuery.Node) CollectionsKt.firstOrNull(nodes2)) == null || (fragments = firstOrNull.getFragments()) == null || (eventBasicInfo = fragments.getEventBasicInfo()) == null || (beginsAt = eventBasicInfo.getBeginsAt()) == null || (parseOffsetDateTime = GraphQlExtensionsKt.parseOffsetDateTime(beginsAt)) == null) {
                localDate = null;
            } else {
                localDate = parseOffsetDateTime.toLocalDate();
            }
            List<GeneralInfoQuery.Node> nodes3 = upcoming.getNodes();
            if (nodes3 == null || (asIterable = CollectionsKt.filterNotNull(nodes3)) == null) {
                collection = null;
            } else {
                // Sized to the node count, or 10 when that count is not known.
                Collection upcomingItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(asIterable, 10));
                Iterator iterator = asIterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    GeneralInfoQuery.Node node = (GeneralInfoQuery.Node) iterator.next();
                    EventBasicInfo eventBasicInfo2 = node.getFragments().getEventBasicInfo();
                    // Events on the same day as the first upcoming one get big cards
                    String beginsAt2 = eventBasicInfo2.getBeginsAt();
                    ZonedDateTime begins2 = beginsAt2 != null ? GraphQlExtensionsKt.parseOffsetDateTime(beginsAt2) : null;
                    if (localDate != null && begins2 != null && Intrinsics.areEqual(begins2.toLocalDate(), localDate)) {
                        eventCardSize = EventCardSize.BIG;
                    } else {
                        eventCardSize = EventCardSize.SMALL;
                    }
                    upcomingItems.add(toEventItem(node.getFragments().getEventBasicInfo(), eventCardSize));
                }
                // Mutable copy so the later passes can replace items in place with set.
                collection = CollectionsKt.toMutableList(upcomingItems);
            }
            // upcomingEmpty stays true when the node list is null or produced no items, which turns the
            // upcoming section into the empty placeholder.
            if (collection != null) {
                if (!collection.isEmpty()) {
                    upcomingEmpty = false;
                }
            }
            if (upcomingEmpty) {
                upcomingSection = EmptySection.INSTANCE;
            } else {
                // Second pass over the same nodes: an event that has already begun and whose end
                // is still ahead or less than a day past is promoted to a BIG card, even on a
                // later day than the first. Example: begun yesterday at 10:00, ending today at
                // 18:00, checked today at 20:00; now is before end plus one day and after the
                // start, so the card becomes BIG.
                List<GeneralInfoQuery.Node> nodes4 = upcoming.getNodes();
                if (nodes4 != null && (asIterable2 = CollectionsKt.filterNotNull(nodes4)) != null) {
                    Iterator iterator2 = asIterable2.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        GeneralInfoQuery.Node node2 = (GeneralInfoQuery.Node) iterator2.next();
                        ZonedDateTime parseOffsetDateTime2 = GraphQlExtensionsKt.parseOffsetDateTime(node2.getFragments().getEventBasicInfo().getEndsAt());
                        ZonedDateTime parseOffsetDateTime3 = GraphQlExtensionsKt.parseOffsetDateTime(node2.getFragments().getEventBasicInfo().getBeginsAt());
                        if (dateProvider.now().isBefore(parseOffsetDateTime2) || dateProvider.now().isBefore(parseOffsetDateTime2.plusDays(1L))) {
                            if (dateProvider.now().isAfter(parseOffsetDateTime3)) {
                                // Finds the item with the same id as this node; the first match
                                // wins.
                                Iterator iterator3 = collection.iterator();
                                while (true) {
                                    if (!iterator3.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator3.next();
                                    if (Intrinsics.areEqual(((EventItem) match).getId(), node2.getFragments().getEventBasicInfo().getId())) {
                                        break;
                                    }
                                }
                                EventItem eventItem = (EventItem) match;
                                if (eventItem != null) {
                                    int indexOf = collection.indexOf(eventItem);
                                    // copy$default with mask 95 keeps every field except the
                                    // sixth, the card size, which becomes BIG.
                                    collection.set(indexOf, EventItem.copy$default((EventItem) collection.get(indexOf), null, null, null, null, null, EventCardSize.BIG, null, 95, null));
                                }
                            }
                        }
                    }
                }
                // collection is non-empty here because upcomingEmpty is false, so first() has an
                // element; the first upcoming event is prefetched through the repository.
                getEventsRepository().prefetchEvent(((EventItem) CollectionsKt.first(collection)).getId());
                // The first upcoming event always gets a BIG card, whatever its date.
                collection.set(0, EventItem.copy$default((EventItem) collection.get(0), null, null, null, null, null, EventCardSize.BIG, null, 95, null));
                // booleanValue tells the group whether the upcoming page has more events.
                upcomingSection = new EventGroup(EventGroupType.UPCOMING, booleanValue, collection);
            }
        }
        GeneralInfoQuery.Past past = data.getPast();
        if (past == null) {
            pastGroup = null;
        } else {
            GeneralInfoQuery.PageInfo1 pageInfo5 = past.getPageInfo();
            // Same null-tolerant hasNextPage read as for upcoming.
            boolean booleanValue2 = (pageInfo5 == null || (fragments3 = pageInfo5.getFragments()) == null || (pageInfo12 = fragments3.getPageInfo()) == null || (hasNextPage3 = pageInfo12.getHasNextPage()) == null) ? false : hasNextPage3.booleanValue();
            List<GeneralInfoQuery.Node1> collection2 = past.getNodes();
            if (collection2 == null || (iterable = CollectionsKt.filterNotNull(collection2)) == null) {
                list = null;
            } else {
                Collection pastItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator4 = iterable.iterator();
                while (iterator4.hasNext()) {
                    GeneralInfoQuery.Node1 node3 = (GeneralInfoQuery.Node1) iterator4.next();
                    // Past events are always SMALL cards.
                    pastItems.add(toEventItem(node3.getFragments().getEventBasicInfo(), EventCardSize.SMALL));
                }
                list = CollectionsKt.toMutableList(pastItems);
            }
            // Unlike upcoming, an empty or missing past list yields no section at all rather than
            // a placeholder.
            if (list != null && !list.isEmpty()) {
                pastGroup = new EventGroup(EventGroupType.PAST, booleanValue2, list);
            } else {
                pastGroup = null;
            }
        }
        GeneralInfoQuery.Suggested suggested2 = data.getSuggested();
        if (suggested2 == null) {
            suggestedGroup = null;
        } else {
            boolean hasNextPage4 = suggested2.getPageInfo().getFragments().getPageInfoBis().getHasNextPage();
            Iterable collection3 = suggested2.getNodes();
            ArrayList<EventItem> suggestedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection3, 10));
            Iterator iterator5 = collection3.iterator();
            while (iterator5.hasNext()) {
                GeneralInfoQuery.Node2 node4 = (GeneralInfoQuery.Node2) iterator5.next();
                // Every suggested event becomes a CARD-sized item.
                suggestedItems.add(toEventItem(node4.getFragments().getEventBasicInfo(), EventCardSize.CARD));
            }
            // An empty suggestion list drops the group.
            if (!suggestedItems.isEmpty()) {
                suggestedGroup = new EventGroup(EventGroupType.SUGGESTED, hasNextPage4, suggestedItems);
            } else {
                suggestedGroup = null;
            }
        }
        // Sections are ordered upcoming, suggested, past; listOfNotNull drops the parts that are
        // null, and toMutableList allows the additions below.
        List<Section> mutableList2 = CollectionsKt.toMutableList(CollectionsKt.listOfNotNull(new Section[]{upcomingSection, suggestedGroup, pastGroup}));
        // The divider follows the groups unless upcoming is the empty placeholder; a null upcoming
        // section, from a missing upcoming part, still gets it.
        if (!(upcomingSection instanceof EmptySection)) {
            mutableList2.add(DividerSection.INSTANCE);
        }
        BannerSection bannerSection = this.offlineSection;
        if (bannerSection != null) {
            mutableList2.add(bannerSection);
        }
        // Mask 6 takes the defaults for loading (false) and error (null), so a successful result
        // clears any earlier error message.
        BaseEventViewModel.postStateDefault(this, new EventsOverviewState(mutableList2, false, null, 6, null), null, 2, null);
    }

    /**
     * Runs when the fetch completes. With sections present, only loading is turned off: mask 5
     * keeps sections and error message from the current state. With none, for example when no data
     * arrived, the empty placeholder plus the banner is shown, and mask 4 leaves the error null.
     */
    private final void onRefreshCompleted() {
        EventsOverviewState eventsOverviewState;
        if (!getState().getSections().isEmpty()) {
            eventsOverviewState = EventsOverviewState.copyState$default(getState(), null, false, null, 5, null);
        } else {
            eventsOverviewState = new EventsOverviewState(CollectionsKt.listOfNotNull(new Section[]{EmptySection.INSTANCE, this.offlineSection}), false, null, 4, null);
        }
        BaseEventViewModel.postStateDefault(this, eventsOverviewState, null, 2, null);
    }

    /**
     * Maps the shared event fragment to a list item: the begin and end strings are parsed to zoned
     * times and the type is mapped from the core type; the card size comes from the caller.
     */
    private final EventItem toEventItem(EventBasicInfo info, EventCardSize cardSize) {
        ZonedDateTime start = GraphQlExtensionsKt.parseOffsetDateTime(info.getBeginsAt());
        ZonedDateTime end = GraphQlExtensionsKt.parseOffsetDateTime(info.getEndsAt());
        final EventType type = EventType.Companion.fromCoreType(info.getType());
        return new EventItem(info.getId(), info.getTitle(), info.getBannerUrl(), start, end, cardSize, type);
    }

    /**
     * Starts a fresh fetch. clearDisposables first drops any running subscription, so a stale
     * result cannot overwrite the new one. The loading state keeps the current sections when a
     * state exists, with mask 4 clearing the error, or else starts with an empty list (mask 5).
     */
    @Override
    public void onAction() {
        EventsOverviewState eventsOverviewState;
        clearDisposables();
        if (hasState()) {
            eventsOverviewState = new EventsOverviewState(getState().getSections(), true, null, 4, null);
        } else {
            eventsOverviewState = new EventsOverviewState(null, true, null, 5, null);
        }
        BaseEventViewModel.postStateDefault(this, eventsOverviewState, null, 2, null);
        Function1 onFetched = (data) -> {
            forwardEvents(this, (GeneralInfoQuery.Data) data);
            return Unit.INSTANCE;
        };
        Function1 onError = (error) -> {
            forwardError(this, (Throwable) error);
            return Unit.INSTANCE;
        };
        Function0 onCompleted = () -> {
            forwardRefreshCompleted(this);
            return Unit.INSTANCE;
        };
        // Work runs on the IO scheduler and results arrive on the computation scheduler; the
        // handlers post state from there.
        Observable eventsObservable = getEventsRepository()
                .getGeneralInfo(4, 2, 5)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .observeOn(getSchedulerProvider().getComputationScheduler());
        // subscribeBy takes onError, onComplete and onNext in that order; the disposable is
        // tracked so the next onAction can clear it.
        trackDisposable(SubscribersKt.subscribeBy(eventsObservable, onError, onCompleted, onFetched));
    }

    /**
     * Only clears the repository's selected event id; it does not start a fetch, which onAction
     * does.
     */
    public final void refreshEvents() {
        getEventsRepository().setSelectedEventId(null);
    }
}
