/*
 * Pages the online attendees of one people-list view into a SimplePagingViewState. The view id
 * must be set through setViewId before the first page is requested, because getNextPageObservable
 * reads it through getViewId. While a page loads, DividerItem placeholders are appended to the
 * shown items. submitItems and onPageError strip those placeholders again, so the state either of
 * them posts contains none.
 */
package net.pelvevik.androidcolocator.peoplelist2;

import com.dravono.apps.android.coreapi.OnlinePeopleQuery;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.auth.TaskExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import net.pelvevik.androidcolocator.people.DividerItem;
import net.pelvevik.androidcolocator.people.PersonListItem;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import timber.log.Timber;

public final class OnlinePeopleListViewModel extends PagingViewModel<PersonListItem, SimplePagingViewState<PersonListItem>> {
    /**
     * Null until setViewId runs; getViewId throws instead of returning null.
     */
    private String viewIdValue;

    /**
     * Converts one query result into a cursor page. Each node's basic person info becomes an event
     * person, in node order, and the total count and page info come from the same onlinePeople
     * object. The list is presized to the node count when nodes is a collection, otherwise to 10.
     */
    private static final CursorPaginatedResponse mapToPaginatedResponse(OnlinePeopleQuery.Data data) {
        OnlinePeopleQuery.OnlinePeople onlinePeople = data.getCore_eventPeopleListView().getOnlinePeople();
        int totalCount = onlinePeople.getTotalCount();
        Iterable nodes = onlinePeople.getNodes();
        ArrayList people = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nodes, 10));
        for (OnlinePeopleQuery.Node node : (Iterable<OnlinePeopleQuery.Node>) nodes) {
            people.add(PersonMappers.toEventPerson(node.getFragments().getBasicEventPersonInfo()));
        }
        return TaskExtensionsKt.toBisPageResult(onlinePeople.getPageInfo().getFragments().getPageInfoBis(), people, totalCount);
    }

    public OnlinePeopleListViewModel() {
        // Posts the empty initial state at construction, so a state exists before any page is
        // fetched.
        BaseEventViewModel.postStateDefault(this, getInitialState(), null, 2, null);
    }

    @Override
    public Observable<CursorPaginatedResponse<PersonListItem>> getNextPageObservable() {
        // Requests the page after the cursor from getNextPageKey, passing 80 on every call; it
        // throws at once if the view id has not been set.
        Observable itemsObservable = getEventsRepository().getOnlinePeople(getViewId(), getNextPageKey(), 80).map(data -> mapToPaginatedResponse(data));
        Intrinsics.checkNotNullExpressionValue(itemsObservable, "eventsRepository.getOnlinePeople(viewId, nextCursor, 80)\n                .map { data ->\n                    val peopleData = data.core_eventPeopleListView.onlinePeople\n                    val totalCount = peopleData.totalCount\n                    val people = peopleData.nodes.map { it.fragments.basicEventPersonInfo.toEventPerson() as PersonItem }\n\n                    peopleData.pageInfo.fragments.pageInfoBis.toPaginatedListResponse(people, totalCount)\n                }");
        return itemsObservable;
    }

    @Override
    public void onItemsInserted(int positionStart, int itemCount) {
    }

    /**
     * The placeholder count depends on refresh: 7 when refreshing, 1 otherwise. For example, items
     * [A, B] outside a refresh become [A, B, divider], while an empty list being refreshed becomes
     * seven dividers.
     */
    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        SimplePagingViewState simplePagingViewState = (SimplePagingViewState) getState();
        List itemsValue = simplePagingViewState.getItems();
        // Append placeholder items unless they are already at the end of the list
        if (!(CollectionsKt.lastOrNull(itemsValue) instanceof DividerItem)) {
            itemsValue = CollectionsKt.plus(itemsValue, TimeFormatter.repeatValue(DividerItem.INSTANCE, !isRefreshing() ? 1 : 7));
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(itemsValue, isRefreshing(), null, 4, null), null, 2, null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        // Logs the failure, removes every DividerItem so only loaded people remain, and posts them
        // with false as the second state argument and the message the exception handler maps the
        // throwable to.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Timber.e(throwable, "Error fetching online people next page");
        String errorMessage = getExceptionHandler().messageFor(throwable);
        Iterable items = ((SimplePagingViewState) getState()).getItems();
        ArrayList list = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof DividerItem)) {
                list.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(list, false, errorMessage), null, 2, null);
    }

    @Override
    protected void submitItems(List<? extends PersonListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList list = new ArrayList<>();
        for (PersonListItem item : items) {
            if (!(item instanceof DividerItem)) {
                list.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(list, false, null, 4, null), null, 2, null);
    }

    @Override
    public SimplePagingViewState<PersonListItem> getInitialState() {
        return new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null);
    }

    /**
     * Fails with an uninitialized-property exception if setViewId has not run; the throw null
     * after it is never reached because the call before it always throws.
     */
    public final String getViewId() {
        String viewId = this.viewIdValue;
        if (viewId != null) {
            return viewId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewId");
        throw null;
    }

    /**
     * Rejects null; call this before the first page request.
     */
    public final void setViewId(String viewId) {
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        this.viewIdValue = viewId;
    }
}
