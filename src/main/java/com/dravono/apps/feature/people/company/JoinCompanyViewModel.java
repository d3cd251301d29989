/*
 * Searches companies page by page and joins a chosen company. setSearch stores the query and calls
 * onAction. getNextPageObservable returns an empty page for a blank query, and otherwise queries
 * the repository with the next page key and maps results through CompanyToItemMapper.
 * onNextPageStart appends loading placeholders, submitItems strips them, and page errors post a
 * message. joinCompany stores companyToJoin, posts a joining state, runs the repository call on
 * the IO scheduler, and posts either a joined state or an error message.
 */
package com.dravono.apps.feature.people.company;

import com.dravono.apps.android.coreapi.type.Core_CompanyUserStatus;
import com.dravono.apps.core.ui.adapter.tags.TextTag;
import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.core.ui.base.list.PagingViewModel;
import com.dravono.apps.core.ui.model.Company;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.auth.ContactRepository;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.company.CompanyListItem;
import net.pelvevik.androidcolocator.company.JoinCompanyViewState;
import net.pelvevik.androidcolocator.company.LoadingItem;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import net.pelvevik.androidcolocator.logging.Logger;
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import net.pelvevik.androidcolocator.ui.TimeFormatter;

public final class JoinCompanyViewModel extends PagingViewModel<CompanyListItem, JoinCompanyViewState> {

	private final ContactRepository userRepository;

	/**
	 * Null until the first setSearch call; read by getNextPageObservable and by the fragment.
	 */
	private String search;

	/**
	 * Kept after the join starts so the fragment can name the company in its success toast.
	 */
	private Company companyToJoin;

	private final JoinCompanyViewState initialState;

	public JoinCompanyViewModel(ContactRepository userRepository) {
		super();
		Intrinsics.checkNotNullParameter((Object)userRepository, "userRepository");
		this.userRepository = userRepository;
		// Mask 31 sets all five default bits, so every field takes its default value.
		this.initialState = new JoinCompanyViewState(null, false, false, false, null, 31, null);
	}

	public static final Company access$company(JoinCompanyViewModel viewModel, com.dravono.apps.android.coreapi.fragment.Company company) {
		return viewModel.company(company);
	}

	public static final void access$onJoinError(JoinCompanyViewModel viewModel, Throwable error) {
		viewModel.onJoinError(error);
	}

	/**
	 * Converts an API company into the UI Company. Null entries in the tag list are dropped, and a
	 * null tag list yields null tags; for example, tags ["a", null, "b"] become two TextTags. The
	 * final flag is true only when the user's status is ADMIN.
	 */
	private final Company company(com.dravono.apps.android.coreapi.fragment.Company company) {
		List<String> tags = company.getTags();
		ArrayList<TextTag> textTags = null;
		if (tags != null) {
			Iterable nonNullTags = CollectionsKt.filterNotNull(tags);
			if (nonNullTags != null) {
				// Sizes the list from the collection's size, or 10 when the size is not known.
				textTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullTags, 10));
				for (String tag : (Iterable<String>) nonNullTags) {
					textTags.add(new TextTag(tag, null, true, 2, null));
				}
			}
		}

		return new Company(company.getId(), company.getName(), company.getDescription(), company.getWebsiteUrl(),
				company.getIndustry(), company.getLogoUrl(), company.getSize(), textTags,
				company.getUserStatus() == Core_CompanyUserStatus.ADMIN);
	}

	private static final CursorPaginatedResponse getNextPageObservable$lambda$1(JoinCompanyViewModel this$0, CursorPaginatedResponse page) {
		Intrinsics.checkNotNullParameter((Object)this$0, "this$0");
		return page.mapItems(new CompanyToItemMapper(this$0));
	}

	private final void onJoinError(Throwable error) {
		Logger.d(error, "Error joining company");
		String message = getExceptionHandler().messageFor(error);
		// Mask 11 (1+2+8) keeps the current first, second and fourth fields, sets the third to
		// false and puts the error message in the fifth.
		BaseEventViewModel.postStateDefault(this, JoinCompanyViewState.copy$default(getState(), null, false, false, false, message, 11, null), null, 2, null);
	}

	@Override
	public Observable<CursorPaginatedResponse<CompanyListItem>> getNextPageObservable() {
		Observable items;
		String message;
		String query = this.search;
		// A null or blank query returns an empty page without calling the repository.
		boolean isEmpty = query == null || StringsKt.isBlank(query);
		if (isEmpty) {
			items = Observable.just(CursorPaginatedResponse.empty());
			message = "just(CursorPaginatedResponse.empty())";
		} else {
			// Uses the current page key as the cursor and maps each company of the returned page
			// through CompanyToItemMapper.
			items = this.userRepository.getCompany(this.search, getNextPageKey()).map(page -> getNextPageObservable$lambda$1(this, page));
			message = "userRepository.getCompanies(search, nextCursor)\n                .map { item ->\n                    item.mapNotNull { company ->\n                        CompanyWrapper(company(company)).takeIf { !it.wrapped.isEmpty } as? CompanyListItem\n                    }\n                }";
		}

		Intrinsics.checkNotNullExpressionValue((Object)items, message);
		return items;
	}

	@Override
	protected void onNextPageStart() {
		super.onNextPageStart();
		List items = getState().getItems();
		// Skips adding placeholders when the list already ends with one, so repeated page starts
		// do not stack them.
		if (!(CollectionsKt.lastOrNull(items) instanceof LoadingItem)) {
			// a full page of placeholders on refresh, a single one when loading more
			int count = isRefreshing() ? 7 : 1;
			// For example, a refresh of an empty list posts 7 placeholders, while loading more
			// onto 20 companies posts 21 items.
			items = CollectionsKt.plus(items, TimeFormatter.repeatValue(LoadingItem.INSTANCE, count));
		}

		// Mask 28 (4+8+16) replaces the items and the second field with isRefreshing() and keeps
		// the last three from the current state.
		BaseEventViewModel.postStateDefault(this, JoinCompanyViewState.copy$default(getState(), items, isRefreshing(), false, false, null, 28, null), null, 2, null);
	}

	@Override
	protected void submitItems(List<? extends CompanyListItem> items) {
		Intrinsics.checkNotNullParameter((Object)items, "items");
		// Loading placeholders are removed so that only company rows are submitted.
		ArrayList<CompanyListItem> filtered = new ArrayList<>();
		Iterator<? extends CompanyListItem> iterator = items.iterator();
		while (iterator.hasNext()) {
			CompanyListItem item = iterator.next();
			if (!(item instanceof LoadingItem)) {
				filtered.add(item);
			}
		}

		// Mask 30 leaves only the items as given, so the other four fields reset to their defaults
		// instead of being copied from the current state.
		BaseEventViewModel.postStateDefault(this, new JoinCompanyViewState(filtered, false, false, false, null, 30, null), null, 2, null);
	}

	@Override
	protected void onPageError(Throwable throwable) {
		Intrinsics.checkNotNullParameter((Object)throwable, "throwable");
		Logger.d(throwable, "Error fetching companies");
		String message = getExceptionHandler().messageFor(throwable);
		// Mask 13 (1+4+8) keeps the first, third and fourth fields, sets the second to false and
		// sets the fifth to the message.
		BaseEventViewModel.postStateDefault(this, JoinCompanyViewState.copy$default(getState(), null, false, false, false, message, 13, null), null, 2, null);
	}

	@Override
	public void onItemsInserted(int positionStart, int itemCount) {
	}

	public final Company getCompanyToJoin() {
		return this.companyToJoin;
	}

	@Override
	public JoinCompanyViewState getInitialState() {
		return this.initialState;
	}

	public final String getSearch() {
		return this.search;
	}

	public final void joinCompany(Company company) {
		Intrinsics.checkNotNullParameter((Object)company, "company");
		this.companyToJoin = company;
		// Mask 27 (1+2+8+16) keeps every field except the third, which is set to true before the
		// request starts.
		BaseEventViewModel.postStateDefault(this, JoinCompanyViewState.copy$default(getState(), null, false, true, false, null, 27, null), null, 2, null);

		// Wraps onJoinError as a Kotlin function so subscribeBy can call it; it reaches the
		// private method through the receiver and the static accessor.
		final class JoinErrorCallback extends FunctionReferenceImpl implements Function1 {
			JoinErrorCallback(JoinCompanyViewModel viewModel) {
				super(1, viewModel, JoinCompanyViewModel.class, "onJoinError", "onJoinError(Ljava/lang/Throwable;)V", 0);
			}

			@Override
			public Object invoke(Object o1) {
				onError((Throwable) o1);
				return Unit.INSTANCE;
			}

			public final void onError(Throwable p0) {
				Intrinsics.checkNotNullParameter(p0, "p0");
				JoinCompanyViewModel.access$onJoinError((JoinCompanyViewModel) receiver, p0);
			}
		}
		JoinErrorCallback onError = new JoinErrorCallback(this);
		// The join request is subscribed on the IO scheduler.
		Completable completable = this.userRepository.joinCompany(company.getId()).subscribeOn(getSchedulerProvider().getIoScheduler());
		Intrinsics.checkNotNullExpressionValue(completable, "userRepository.joinCompany(company.id)\n                .subscribeOn(schedulerProvider.ioScheduler)");

		final class JoinSuccessCallback extends Lambda implements Function0 {
			JoinSuccessCallback() {
				super(0);
			}

			public final void onJoined() {
				// Mask 19 (1+2+16) keeps the first, second and fifth fields, and sets the third to
				// false and the fourth to true.
				BaseEventViewModel.postStateDefault(JoinCompanyViewModel.this, JoinCompanyViewState.copy$default(getState(), null, false, false, true, null, 19, null), null, 2, null);
			}

			@Override
			public Object invoke() {
				onJoined();
				return Unit.INSTANCE;
			}
		}
		// The subscription is handed to trackDisposable, and exactly one of the two callbacks runs
		// for the completable.
		trackDisposable(SubscribersKt.subscribeBy(completable, onError, new JoinSuccessCallback()));
	}

	public final void setSearch(String search) {
		this.search = search;
		// The query is stored before onAction runs, so a page request made from it already sees
		// the new search.
		this.onAction();
	}

}
