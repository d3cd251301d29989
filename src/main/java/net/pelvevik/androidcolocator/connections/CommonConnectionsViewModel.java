/*
 * Pages through a user's common connections and publishes them as a SimplePagingViewState of
 * PersonListItem. The overrides here are hooks of PagingViewModel. getNextPageObservable fetches a
 * page for userId at the current next-page key and maps each BasicUserInfo to a list item.
 * onNextPageStart shows DividerItem placeholder rows while a page loads. submitItems and
 * mergeItems post and combine real rows, and onPageError removes the placeholders and shows an
 * error message. setUserId must be called before the first page is fetched, because getUserId
 * throws while userId is unset.
 */
package net.pelvevik.androidcolocator.connections;

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.list.PagingViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.SequencesKt;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.people.DividerItem;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.ui.PersonMappers;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import net.pelvevik.androidcolocator.paging.SimplePagingViewState;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Observable;

public final class CommonConnectionsViewModel extends PagingViewModel<PersonListItem, SimplePagingViewState<PersonListItem>> {
    /**
     * Initial state, built once in the constructor with an empty item list and returned by every
     * getInitialState call.
     */
    private final SimplePagingViewState<PersonListItem> pageState;
    /**
     * The constructor does not set this field; getUserId throws while it is still null.
     */
    public String userId;
    private final ContactRepository userRepository;

    /**
     * A single shared instance that turns each BasicUserInfo into a list row through
     * PersonMappers.toUserItem; mapToUserItems hands it to mapItems.
     */
    static final class BasicUserInfoMapper extends Lambda<PersonListItem> implements Function1<BasicUserInfo, PersonListItem> {
        public static final BasicUserInfoMapper INSTANCE = new BasicUserInfoMapper();

        BasicUserInfoMapper() {
            super(1);
        }

        @Override
        public final PersonListItem invoke(BasicUserInfo basicUserInfo) {
            Intrinsics.checkNotNullParameter(basicUserInfo, "basicUserInfo");
            return PersonMappers.toUserItem(basicUserInfo);
        }
    }

    private static final CursorPaginatedResponse mapToUserItems(CursorPaginatedResponse cursorPaginatedResponse) {
        return cursorPaginatedResponse.mapItems(BasicUserInfoMapper.INSTANCE);
    }

    /**
     * Supplies the key for distinctBy in mergeItems, so two items with equal getId values count as
     * duplicates.
     */
    static final class ItemIdMapper extends Lambda<String> implements Function1<PersonListItem, String> {
        public static final ItemIdMapper INSTANCE = new ItemIdMapper();

        ItemIdMapper() {
            super(1);
        }

        @Override
        public final String invoke(PersonListItem personListItem) {
            Intrinsics.checkNotNullParameter(personListItem, "it");
            return personListItem.getId();
        }
    }

    /**
     * Keeps only items that are SimpleUser instances; mergeItems applies it to the current list
     * before the new page is appended, so no other kind of row carries over.
     */
    static final class PagingItemFilter extends Lambda<Boolean> implements Function1<PersonListItem, Boolean> {
        public static final PagingItemFilter INSTANCE = new PagingItemFilter();

        PagingItemFilter() {
            super(1);
        }

        @Override
        public final Boolean invoke(PersonListItem personListItem) {
            Intrinsics.checkNotNullParameter(personListItem, "it");
            return personListItem instanceof SimpleUser;
        }
    }

    /**
     * Deliberately empty: inserted items need no extra handling here.
     */
    @Override
    public void onItemsInserted(int positionStart, int itemCount) {
    }

    public CommonConnectionsViewModel(ContactRepository contactRepository) {
        Intrinsics.checkNotNullParameter(contactRepository, "userRepository");
        this.userRepository = contactRepository;
        this.pageState = new SimplePagingViewState<>(CollectionsKt.emptyList(), false, null, 6, null);
    }

    public final String getUserId() {
        String userId = this.userId;
        if (userId != null) {
            return userId;
        }
        // The Intrinsics call always throws, so the following throw is never reached; it only ends
        // the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("userId");
        throw null;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    @Override
    public Observable<CursorPaginatedResponse<PersonListItem>> getNextPageObservable() {
        // getUserId throws if userId was never set, and getNextPageKey supplies the cursor for the
        // next page; each response's items are mapped to person rows.
        Observable observable = this.userRepository.getUserInfo2(getUserId(), getNextPageKey()).map(response -> mapToUserItems(response));
        Intrinsics.checkNotNullExpressionValue(observable, "userRepository.findCommonConnections(userId, nextCursor)\n                .map { it.map { basicUserInfo -> basicUserInfo.toSimpleUser() as PersonItem } }");
        return observable;
    }

    @Override
    protected void onNextPageStart() {
        super.onNextPageStart();
        List<PersonListItem> items = getState().getItems();
        // Append placeholder rows while the next page loads, unless they are already there
        if (!(CollectionsKt.lastOrNull(items) instanceof DividerItem)) {
            // Seven placeholder rows appear during a refresh and one otherwise; for example, 20
            // users that are not refreshing become 21 rows ending in one DividerItem. The
            // lastOrNull check stops repeated calls from stacking placeholders.
            int placeholderCount = isRefreshing() ? 7 : 1;
            items = CollectionsKt.plus(items, TimeFormatter.repeatValue(DividerItem.INSTANCE, placeholderCount));
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(items, isRefreshing(), null, 4, null), null, 2, null);
    }

    @Override
    protected void submitItems(List<? extends PersonListItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Posts the given list as is, with refreshing false and no error message.
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(items, false, null, 6, null), null, 2, null);
    }

    @Override
    protected void onPageError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.log(throwable, "Error fetching members next page");
        String message = getExceptionHandler().messageFor(throwable);
        Iterable<PersonListItem> items = getState().getItems();
        ArrayList remaining = new ArrayList();
        // Drops every DividerItem so that only real rows remain beside the error; for example,
        // [u1, u2, Divider] becomes [u1, u2].
        for (Object item : items) {
            if (!(((PersonListItem) item) instanceof DividerItem)) {
                remaining.add(item);
            }
        }
        BaseEventViewModel.postStateDefault(this, new SimplePagingViewState(remaining, false, message), null, 2, null);
    }

    @Override
    public SimplePagingViewState<PersonListItem> getInitialState() {
        return this.pageState;
    }

    // Keeps the filtered current items, appends the new page and drops duplicates by id
    @Override
    protected List<PersonListItem> mergeItems(List<? extends PersonListItem> list, List<? extends PersonListItem> list2) {
        Intrinsics.checkNotNullParameter(list, "current");
        Intrinsics.checkNotNullParameter(list2, "new");
        // distinctBy keeps the first item seen for each id, so a current item beats a new one with
        // the same id; for example, current [A, B] and new [B2, C], where B2 has B's id, give [A,
        // B, C].
        return SequencesKt.toList(SequencesKt.distinctBy(SequencesKt.plus(SequencesKt.filter(CollectionsKt.asSequence(list), PagingItemFilter.INSTANCE), list2), ItemIdMapper.INSTANCE));
    }
}
