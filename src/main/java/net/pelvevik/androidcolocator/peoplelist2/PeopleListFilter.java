/*
 * Drives a paginated, filterable, searchable people list for one event and view.
 * getNextPageObservable builds the query from the event id, view id, cursor, search text, selected
 * filters and sort mode. The stream then maps the response into PeopleListData, publishes any
 * server filters, stores the data and its recommended and online sections, and returns a page.
 * mergeItems joins pages, drops duplicate ids and regroups them under sections and headers when no
 * search or filter is active. State is posted as PeopleListState copies. initialize must run
 * before paging, because getViewId throws until viewId is set.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import com.dravono.apps.android.confex.R;

import android.content.Context;

import com.dravono.apps.android.coreapi.PeopleListQuery;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;
import com.dravono.apps.android.coreapi.type.Core_EventFilterInInput;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewFilterInput;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewModeEnum;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleSortInput;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.filter.FilterList;
import com.dravono.apps.core.ui.model.ConnectionStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.apollographql.apollo.api.Input;
import net.pelvevik.androidcolocator.auth.ContactRepository;
import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import kotlin.Pair;
import net.pelvevik.androidcolocator.filter.FilterCommunicator;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.peoplelist.PeopleListData;
import net.pelvevik.androidcolocator.peoplelist.PeopleListMapper;
import net.pelvevik.androidcolocator.people.DividerItem;
import net.pelvevik.androidcolocator.people.Header;
import net.pelvevik.androidcolocator.people.PeopleHorizontalList;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import net.pelvevik.androidcolocator.sort.SortMode;
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.util.StringUtils;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class PeopleListFilter extends FilterList<PersonListItem, PeopleListState, Core_EventPeopleListViewFilterInput> {
   private PeopleListData peopleListData;
   /**
    * Set from the view mode of every response in generatePeopleListData, so it reflects the last
    * page loaded.
    */
   private boolean isGrid;
   /**
    * Starts as DEFAULT; it is sent as the sort input and also decides, with the response's sorting
    * type, whether the matchmaking header is shown.
    */
   private SortMode sortField;
   /**
    * Rebuilt at each refresh start from the cached event's tabs; it is null when the event is not
    * cached or its tabs list is null, or when nullIfEmptyCollection returns null.
    */
   private MyVisitsConfig myVisitsConfig;
   /**
    * Both sections are replaced after every page in toPageResponse; the online one is also cleared
    * when a refresh starts, while the recommended one stays until the next response.
    */
   private PeopleHorizontalList recommendedPeopleSection;
   private PeopleHorizontalList onlinePeopleSection;
   private final Context context;
   private final TrackingEventLogger analytics;
   private final PeopleListMapper peopleListGenerator;
   private final ContactRepository userRepository;
   private String viewId;
   private final PeopleListState emptyState;
   /**
    * Filter values already sent to analytics, so that saveFilters logs each value only once for
    * the lifetime of this object.
    */
   private final List<String> trackedFilterValues;
   private final String matchmakingHeader;

   public final Context getContext() {
      return this.context;
   }

   public final MyVisitsConfig getMyVisitsConfig() {
      return this.myVisitsConfig;
   }

   @Override
   public PeopleListState getInitialState() {
      return this.emptyState;
   }

   public final PeopleListData getPeopleListData() {
      return this.peopleListData;
   }

   public final void setPeopleListData(PeopleListData peopleListData) {
      this.peopleListData = peopleListData;
   }

   public final SortMode getSortField() {
      return this.sortField;
   }

   public final void setSortField(SortMode sortField) {
      this.sortField = sortField;
   }

   /**
    * Throws IllegalStateException until initialize has stored a view id.
    */
   public final String getViewId() {
      String viewId = this.viewId;
      if (viewId == null) {
         throw new IllegalStateException("lateinit property viewId has not been initialized");
      }

      return viewId;
   }

   /**
    * Must be called before the first page load, since paging, search logging and filter logging
    * all read the view id and the communicator.
    */
   public final void initialize(String id, String viewId, FilterCommunicator communicator) {
      this.setEventId(id);
      this.viewId = viewId;
      this.setFilterCommunicator(communicator);
   }

   public final boolean isGrid() {
      return this.isGrid;
   }

   @Override
   protected boolean canLoadNextPage() {
      // The event id is also required because getNextPageObservable passes it through
      // requireNonNull.
      return super.canLoadNextPage() && this.getEventId() != null;
   }

   @Override
   public Observable<CursorPaginatedResponse<PersonListItem>> getNextPageObservable() {
      // The filters relay only gets a value once handlePeopleList publishes filters from a
      // response, so the first request asks for the first page and later requests do not.
      boolean isFirstPage = !this.getFilterCommunicator().getFiltersRelay().hasValue();
      List filters = this.getSelectedFilters();
      Core_EventPeopleListViewFilterInput firstFilter = (Core_EventPeopleListViewFilterInput) CollectionsKt.firstOrNull(filters);
      boolean isFiltered;
      Input mustEventFiltersIn;
      Collection filterValues;
      // Counts as filtered only when the first selected filter carries a non-empty value list; a
      // null input, null list or empty list all count as unfiltered.
      if (firstFilter != null && (mustEventFiltersIn = firstFilter.getMustEventFiltersIn()) != null
            && (filterValues = (List) mustEventFiltersIn.value) != null && !filterValues.isEmpty()) {
         isFiltered = true;
      } else {
         isFiltered = false;
      }

      // Without a search or selected filter values, the query still sends the existing filter list with a false flag.
      if (this.getSearchQuery() == null && !isFiltered) {
         // In this branch currentValues can only be null or an empty list, so the rebuilt filter
         // sends that with the false flag.
         Core_EventPeopleListViewFilterInput currentFilter = (Core_EventPeopleListViewFilterInput) CollectionsKt.firstOrNull(filters);
         List currentValues = null;
         if (currentFilter != null) {
            Input currentFiltersIn = currentFilter.getMustEventFiltersIn();
            if (currentFiltersIn != null) {
               currentValues = (List) currentFiltersIn.value;
            }
         }

         filters = CollectionsKt.listOf(new Core_EventPeopleListViewFilterInput(Input.optional(currentValues), Input.optional(Boolean.FALSE)));
      }

      // The current user is included in results only while a search is active.
      boolean includeSelf = this.getSearchQuery() != null;
      Core_EventPeopleSortInput sortInput = SortMode.Companion.toSortInput(this.sortField);
      EventRepository eventsRepository = this.getEventsRepository();
      String eventId = this.getEventId();
      Objects.requireNonNull(eventId);
      // Order matters: loading turns on at subscribe and off on completion, error or disposal;
      // handlePeopleList stores the data before toPageResponse reads its sections through
      // getPeopleListData.
      Observable pageObservable = eventsRepository.getPeopleList(eventId, this.getViewId(), this.getNextPageKey(), this.getSearchQuery(), filters, isFirstPage, includeSelf, sortInput)
            .doOnSubscribe(disposable -> setLoadingTrue(this, (Disposable) disposable))
            .doFinally(() -> setLoadingFalse(this))
            .map(data -> generatePeopleListData(this, (PeopleListQuery.Data) data))
            .doOnNext(data -> handlePeopleList(this, (PeopleListData) data))
            .map(data -> toPageResponse(this, (PeopleListData) data));
      return pageObservable;
   }

   @Override
   protected void saveSearch(String eventId, String query) {
      this.analytics.logPeopleViewQuery(eventId, this.getViewId(), query);
   }

   @Override
   protected void onPageError(Throwable throwable) {
      Timber.e(throwable, "Error fetching attendees next page");
      String message = this.getExceptionHandler().messageFor(throwable);
      Iterable items = ((PeopleListState) this.getState()).getItems();
      ArrayList withoutDividers = new ArrayList<>();
      for (Object item : items) {
         if (!((PersonListItem) item instanceof DividerItem)) {
            withoutDividers.add(item);
         }
      }

      PeopleListState newState = new PeopleListState(withoutDividers, false, this.peopleListData.getSortingType() == SortMode.DEFAULT, message, this.peopleListData.isVisibleAsAttendee(), null, 32, null);
      BaseEventViewModel.postStateDefault(this, newState, null, 2, null);
   }

   @Override
   public void onItemsInserted(int firstIntem, int itemCount) {
   }

   @Override
   protected void onNextPageStart() {
      super.onNextPageStart();
      List items = ((PeopleListState) this.getState()).getItems();
      if (!(CollectionsKt.lastOrNull(items) instanceof DividerItem)) {
         // A refresh shows 7 placeholders and a following page shows 1; for example, 10 people
         // plus a next page become 11 items.
         int dividerCount = this.isRefreshing() ? 7 : 1;
         items = CollectionsKt.plus(items, TimeFormatter.repeatValue(DividerItem.INSTANCE, dividerCount));
      }

      PeopleListState newState = new PeopleListState(items, this.isRefreshing(), this.peopleListData.getSortingType() == SortMode.DEFAULT, null, this.peopleListData.isVisibleAsAttendee(), null, 8, null);
      BaseEventViewModel.postStateDefault(this, newState, null, 2, null);
   }

   @Override
   protected void submitItems(List<? extends PersonListItem> items) {
      boolean isDefaultSortMode = this.peopleListData.getSortingType() == SortMode.DEFAULT;
      boolean canSearchItself = this.peopleListData.isVisibleAsAttendee();
      PeopleListState newState = PeopleListState.copy$default((PeopleListState) this.getState(), items, false, isDefaultSortMode, null, canSearchItself, null, 8, null);
      BaseEventViewModel.postStateDefault(this, newState, null, 2, null);
   }

   /**
    * Runs the update on the io scheduler and tracks the subscription; success posts an alert and
    * error posts a message.
    */
   public final void updateMyVisibility(String eventId, boolean isVisible) {
      Single visibilityUpdate = this.getEventsRepository().setMyVisibility(eventId, isVisible)
            .subscribeOn(this.getSchedulerProvider().getIoScheduler());
      this.trackDisposable(SubscribersKt.subscribeBy(visibilityUpdate, error -> {
         this.onMyVisibilityUpdateError((Throwable) error);
         return Unit.INSTANCE;
      }, data -> {
         this.onMyVisibilityUpdateSuccess((Boolean) data);
         return Unit.INSTANCE;
      }));
   }

   /**
    * Maps the contacts status to the UI ConnectionStatus by enum name, which throws or fails if
    * the names differ, depending on fromValue.
    */
   private final void onPersonStatusChanged(Pair<String, ? extends net.pelvevik.androidcolocator.contacts.ConnectionStatus> statusChange) {
      String id = statusChange.getFirst();
      ConnectionStatus status = ConnectionStatus.Companion.fromValue(statusChange.getSecond().name());
      Iterable items = ((PeopleListState) this.getState()).getItems();
      ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      // Rebuilds the list in the same order, replacing only Person items whose id matches with a
      // copy carrying the new status.
      for (PersonListItem item : (Iterable<PersonListItem>) items) {
         if (item instanceof Person) {
            Person person = (Person) item;
            if (person.matchesId(id)) {
               item = person.withStatus(status);
            }
         }

         updatedItems.add(item);
      }

      PeopleListState newState = PeopleListState.copy$default((PeopleListState) this.getState(), updatedItems, false, false, null, false, null, 30, null);
      BaseEventViewModel.postStateDefault(this, newState, null, 2, null);
   }

   @Override
   protected void onRefreshStart() {
      super.onRefreshStart();
      String eventId = this.getEventId();
      if (eventId == null) {
         return;
      }

      MyVisitsConfig config = null;
      this.onlinePeopleSection = null;
      Event event = this.getEventsRepository().getCachedEvent(eventId);
      if (event != null) {
         List tabs = event.getTabs();
         if (tabs != null) {
            List visitTabs = StringUtils.nullIfEmptyCollection(tabs);
            if (visitTabs != null) {
               config = new MyVisitsConfig(visitTabs);
            }
         }
      }

      this.myVisitsConfig = config;
   }

   @Override
   protected void saveFilters(String eventId, Core_EventPeopleListViewFilterInput filters) {
      Iterable filterInputs = (List) filters.getMustEventFiltersIn().value;
      if (filterInputs != null) {
         for (Object filterInput : filterInputs) {
            for (String value : ((Core_EventFilterInInput) filterInput).getValues()) {
               // Each filter value is logged once per view model.
               if (!this.trackedFilterValues.contains(value)) {
                  this.trackedFilterValues.add(value);
                  this.analytics.logPeopleViewFilter(eventId, this.getViewId(), value);
               }
            }
         }
      }
   }

   @Override
   protected Core_EventPeopleListViewFilterInput mapSelectedFilters(List<Core_EventFilterInInput> filters) {
      return new Core_EventPeopleListViewFilterInput(Input.optional(filters), Input.absent());
   }

   @Override
   protected List<PersonListItem> mergeItems(List<? extends PersonListItem> current, List<? extends PersonListItem> newData) {
      ArrayList horizontalSections = new ArrayList<>();
      for (Object item : current) {
         if (item instanceof PeopleHorizontalList) {
            horizontalSections.add(item);
         }
      }

      PeopleHorizontalList first = (PeopleHorizontalList) CollectionsKt.firstOrNull(horizontalSections);
      List mergedItems = null;
      if (first != null) {
         List<Person> sectionPeople = first.getPeople();
         if (sectionPeople != null) {
            mergedItems = CollectionsKt.toMutableList(sectionPeople);
         }
      }

      if (mergedItems == null) {
         mergedItems = new ArrayList<>();
      }

      Collection currentPeople = new ArrayList<>();
      for (Object item : current) {
         if (item instanceof Person) {
            currentPeople.add(item);
         }
      }

      mergedItems.addAll(currentPeople);
      Iterable allItems = CollectionsKt.plus(mergedItems, newData);
      HashSet seenIds = new HashSet<>();
      ArrayList distinctItems = new ArrayList<>();
      // The first item with a given id wins. For example, section [A], current [A, B] and new [B,
      // C] give [A, B, C].
      for (Object item : allItems) {
         if (seenIds.add(((PersonListItem) item).getId())) {
            distinctItems.add(item);
         }
      }

      return this.groupPeople(CollectionsKt.toMutableList(distinctItems));
   }

   /**
    * Uses the same first-filter test as getNextPageObservable to decide between grouped output and
    * a flat copy.
    */
   private final List<PersonListItem> groupPeople(List<? extends PersonListItem> items) {
      Core_EventPeopleListViewFilterInput firstValue = (Core_EventPeopleListViewFilterInput) CollectionsKt.firstOrNull(this.getSelectedFilters());
      boolean isFiltered = false;
      if (firstValue != null) {
         Input mustEventFiltersIn = firstValue.getMustEventFiltersIn();
         if (mustEventFiltersIn != null) {
            Collection values = (List) mustEventFiltersIn.value;
            if (values != null && !values.isEmpty()) {
               isFiltered = true;
            }
         }
      }

      // Sections and headers are only built for the unsearched, unfiltered list.
      if (this.getSearchQuery() == null && !isFiltered) {
         List<PersonListItem> grouped;
         // TYPE sorting groups people under type headers; every other sorting puts the sections
         // first, then an optional matchmaking header, then the people.
         switch (this.peopleListData.getSortingType()) {
         case TYPE:
            grouped = this.groupByType(items);
            break;
         default:
            grouped = this.filterAndAddHeader(items);
            break;
         }

         return grouped;
      }

      return CollectionsKt.toMutableList(items);
   }

   /**
    * Recommended people are removed from the items, by equals, only when a section exists. The
    * header is added only when sections and remaining items both exist and neither sort value is
    * LAST_NAME or CREATED_AT.
    */
   private final List<PersonListItem> filterAndAddHeader(List<? extends PersonListItem> items) {
      List sections = CollectionsKt.toMutableList(this.collectSections());
      if (!sections.isEmpty()) {
         PeopleHorizontalList recommended = this.recommendedPeopleSection;
         if (recommended != null) {
            Iterable recommendedPeople = recommended.getPeople();
            if (recommendedPeople != null) {
               for (Person person : (Iterable<Person>) recommendedPeople) {
                  ArrayList<PersonListItem> remainingItems = new ArrayList<>();
                  for (PersonListItem item : items) {
                     if (!Objects.equals(person, item)) {
                        remainingItems.add(item);
                     }
                  }

                  items = remainingItems;
               }
            }
         }
      }

      SortMode sortingType = this.peopleListData.getSortingType();
      boolean showMatchmakingHeader = this.sortField != SortMode.LAST_NAME && this.sortField != SortMode.CREATED_AT && sortingType != SortMode.LAST_NAME && sortingType != SortMode.CREATED_AT;
      if (!sections.isEmpty() && !items.isEmpty() && showMatchmakingHeader) {
         sections.add(new Header(this.matchmakingHeader));
      }

      sections.addAll(items);
      return sections;
   }

   /**
    * Recommended people are always removed by equals when that section is present, then the rest
    * are grouped by type in first-seen order.
    */
   private final List<PersonListItem> groupByType(List<? extends PersonListItem> items) {
      List sections = CollectionsKt.toMutableList(this.collectSections());
      PeopleHorizontalList recommended = this.recommendedPeopleSection;
      if (recommended != null) {
         Iterable recommendedPeople = recommended.getPeople();
         if (recommendedPeople != null) {
            for (Person person : (Iterable<Person>) recommendedPeople) {
               ArrayList<PersonListItem> remainingItems = new ArrayList<>();
               for (PersonListItem item : items) {
                  if (!Objects.equals(person, item)) {
                     remainingItems.add(item);
                  }
               }

               items = remainingItems;
            }
         }
      }

      // Items that are not typed people end up under the null key.
      Map<String, List<PersonListItem>> groups = new LinkedHashMap<>();
      for (PersonListItem person : items) {
         String type = null;
         if (person instanceof SimpleEventPerson) {
            type = ((SimpleEventPerson) person).getType();
         }

         List<PersonListItem> group = groups.get(type);
         if (group == null) {
            group = new ArrayList<>();
            groups.put(type, group);
         }

         group.add(person);
      }

      // If every item is untyped and no section exists, the list is returned without any header.
      // With a recommended section present, the same items go under an "others" header instead.
      if (groups.size() == 1 && groups.containsKey(null) && sections.isEmpty()) {
         return CollectionsKt.toMutableList(items);
      }

      for (Map.Entry<String, List<PersonListItem>> entry : groups.entrySet()) {
         String key = entry.getKey();
         if (key == null) {
            // Untyped items get the localized "others" label as their header text.
            key = this.getContext().getString(R.string.common_others);
         }

         sections.add(new Header(key));
         sections.addAll(entry.getValue());
      }

      return sections;
   }

   /**
    * The recommended section always comes before the online one, and either is skipped when null.
    */
   private final List<PersonListItem> collectSections() {
      List<PersonListItem> sections = new ArrayList<>();
      PeopleHorizontalList recommended = this.recommendedPeopleSection;
      if (recommended != null) {
         sections.add(recommended);
      }

      PeopleHorizontalList online = this.onlinePeopleSection;
      if (online != null) {
         sections.add(online);
      }

      return sections;
   }

   private static final PeopleListData generatePeopleListData(PeopleListFilter filter, PeopleListQuery.Data data) {
      // Records the grid flag as a side effect before mapping the response.
      filter.isGrid = data.getView().getViewMode() == Core_EventPeopleListViewModeEnum.GRID;
      return filter.peopleListGenerator.map(data);
   }

   private static final void handlePeopleList(PeopleListFilter filter, PeopleListData data) {
      // Publishing filters here is what makes the relay hold a value, so later requests are no
      // longer first pages.
      if (data.getFilters() != null) {
         filter.getFilterCommunicator().getFiltersRelay().accept(data.getFilters());
      }

      filter.setPeopleListData(data);
   }

   private static final CursorPaginatedResponse toPageResponse(PeopleListFilter filter, PeopleListData data) {
      filter.recommendedPeopleSection = filter.getPeopleListData().getRecommendedGroup();
      filter.onlinePeopleSection = filter.getPeopleListData().getOnlineGroup();
      PageInfoBis pageInfo = data.getPageInfo();
      // A response without page info yields a page with no further pages instead of null.
      return TaskExtensionsKt.toBisPageResult(pageInfo, data.getPeople(), data.getTotalCount());
   }

   private final void onMyVisibilityUpdateError(Throwable error) {
      Timber.e(error, "Error updating visibility!");
      String message = this.getExceptionHandler().messageFor(error);
      BaseEventViewModel.postStateDefault(this, PeopleListState.copy$default((PeopleListState) this.getState(), null, false, false, message, false, null, 23, null), null, 2, null);
   }

   private final void onMyVisibilityUpdateSuccess(boolean isVisible) {
      // Chooses the alert text by the new visibility, and puts isVisible in the same state slot
      // that submitItems fills from isVisibleAsAttendee.
      Timber.d("Success updating visibility to " + isVisible + "!");
      String alert = this.context.getString(isVisible ? R.string.changed_visibility_alert_to_true : R.string.changed_visibility_alert_to_false);
      BaseEventViewModel.postStateDefault(this, PeopleListState.copy$default((PeopleListState) this.getState(), null, false, false, null, isVisible, alert, 15, null), null, 2, null);
   }

   private static final void setLoadingTrue(PeopleListFilter filter, Disposable disposable) {
      filter.getFilterCommunicator().getIsLoadingRelay().accept(Boolean.TRUE);
   }

   private static final void setLoadingFalse(PeopleListFilter filter) {
      filter.getFilterCommunicator().getIsLoadingRelay().accept(Boolean.FALSE);
   }

   @Override
   public void subscribeToUpdates() {
      super.subscribeToUpdates();
      BaseEventViewModel.postStateDefault(this, new PeopleListState(null, false, false, null, false, null, 63, null), null, 2, null);
      this.trackDisposable(SubscribersKt.subscribeBy(this.userRepository.observePersonStatusChanges(), error -> {
         RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
         return Unit.INSTANCE;
      }, () -> Unit.INSTANCE, statusChange -> {
         this.onPersonStatusChanged((Pair) statusChange);
         return Unit.INSTANCE;
      }));
   }

   public PeopleListFilter(Context context, TrackingEventLogger analytics, PeopleListMapper peopleListGenerator, ContactRepository userRepository) {
      super();
      this.context = context;
      this.analytics = analytics;
      this.peopleListGenerator = peopleListGenerator;
      this.userRepository = userRepository;
      // peopleListData starts as an empty placeholder with the DEFAULT sort, so onNextPageStart,
      // onPageError and grouping can read it before any response arrives.
      this.emptyState = new PeopleListState(null, false, false, null, false, null, 63, null);
      this.matchmakingHeader = context.getString(R.string.attendees_second_matchmaking_header);
      this.sortField = SortMode.DEFAULT;
      this.trackedFilterValues = new ArrayList<>();
      this.peopleListData = new PeopleListData(CollectionsKt.emptyList(), null, null, null, null, false, this.sortField, null, 0);
   }
}
