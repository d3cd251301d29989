/*
 * Immutable paging view state for a meetings list: the schedule items, a meetings link, a count, a
 * refresh flag and an optional error message. Changes go through copy or copy$default, which build
 * a new state with the chosen fields replaced. equals, hashCode and toString cover all five
 * fields.
 */
package net.pelvevik.androidcolocator.schedule;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.paging.PagingViewState;

public final class MyMeetingsViewState implements PagingViewState<ScheduleItem> {
	private final List<ScheduleItem> items;

	private final int meetingsCount;

	private final String errorMessage;

	private final boolean isRefreshing;

	private final String meetingsUrl;

	public MyMeetingsViewState(List<? extends ScheduleItem> items, String meetingsUrl, int meetingsCount, boolean isRefreshing, String errorMessage) {
		Intrinsics.checkNotNullParameter(items, "items");
		// The list is kept by reference as given and cast to the non-wildcard element type; it is
		// not copied here.
		this.items = (List<ScheduleItem>) items;
		this.meetingsUrl = meetingsUrl;
		this.meetingsCount = meetingsCount;
		this.isRefreshing = isRefreshing;
		this.errorMessage = errorMessage;
	}

	// Each set bit in mask takes the current value of that property instead of the argument.
	public static MyMeetingsViewState copy$default(MyMeetingsViewState state, List list, String meetingsUrl, int meetingsCount, boolean isRefreshing, String errorMessage, int mask, Object marker) {
		// Bits map as 1 items, 2 url, 4 count, 8 refresh and 16 error. Example: mask 6 (2 plus 4)
		// keeps the current url and count, and takes the list, refresh flag and error from the
		// arguments.
		if ((mask & 1) != 0) {
			list = state.getItems();
		}
		if ((mask & 2) != 0) {
			meetingsUrl = state.meetingsUrl;
		}
		String url = meetingsUrl;
		if ((mask & 4) != 0) {
			meetingsCount = state.meetingsCount;
		}
		int count = meetingsCount;
		if ((mask & 8) != 0) {
			isRefreshing = state.isRefreshing();
		}
		boolean refreshing = isRefreshing;
		if ((mask & 16) != 0) {
			errorMessage = state.getErrorMessage();
		}
		// Delegates to copy, which rechecks items, so a null list with bit 1 clear throws.
		return state.copy(list, url, count, refreshing, errorMessage);
	}

	@Override
	public String getErrorMessage() {
		return this.errorMessage;
	}

	@Override
	public List<ScheduleItem> getItems() {
		return this.items;
	}

	@Override
	public boolean isRefreshing() {
		return this.isRefreshing;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MyMeetingsViewState)) {
			return false;
		}
		MyMeetingsViewState other = (MyMeetingsViewState) obj;
		// Items are compared with the list's equals, so states holding equal lists in the same
		// order compare equal.
		if (!Intrinsics.areEqual(getItems(), other.getItems()) || !Intrinsics.areEqual(this.meetingsUrl, other.meetingsUrl) || this.meetingsCount != other.meetingsCount || isRefreshing() != other.isRefreshing() || !Intrinsics.areEqual(getErrorMessage(), other.getErrorMessage())) {
			return false;
		}
		return true;
	}

	public final MyMeetingsViewState copy(List<? extends ScheduleItem> items, String meetingsUrl, int meetingsCount, boolean isRefreshing, String errorMessage) {
		Intrinsics.checkNotNullParameter(items, "items");
		return new MyMeetingsViewState(items, meetingsUrl, meetingsCount, isRefreshing, errorMessage);
	}

	@Override
	public int hashCode() {
		// Folds the fields with multiplier 31 in the order items, url, count, refresh, error; a
		// null url or error adds 0, and refreshing adds 1.
		int hashCode = getItems().hashCode() * 31;
		String url = this.meetingsUrl;
		int errorHash = 0;
		int combined = (((hashCode + (url == null ? 0 : url.hashCode())) * 31) + this.meetingsCount) * 31;
		boolean refreshing = isRefreshing();
		if (refreshing) {
			refreshing = true;
		}
		int result = (combined + (refreshing ? 1 : 0)) * 31;
		if (getErrorMessage() != null) {
			errorHash = getErrorMessage().hashCode();
		}
		return result + errorHash;
	}

	public final int getMeetingsCount() {
		return this.meetingsCount;
	}

	public final String getMeetingsUrl() {
		return this.meetingsUrl;
	}

	@Override
	public String toString() {
		return "MyMeetingsViewState(items=" + getItems() + ", meetingsUrl=" + this.meetingsUrl + ", meetingsCount=" + this.meetingsCount + ", isRefreshing=" + isRefreshing() + ", errorMessage=" + getErrorMessage() + ')';
	}

	// Each set bit in mask replaces that argument with its default value.
	public MyMeetingsViewState(List list, String meetingsUrl, int meetingsCount, boolean isRefreshing, String errorMessage, int mask, DefaultConstructorMarker marker) {
		// Bit 1 is not tested, so items always comes from the argument and must be non-null.
		// Example: mask 30 yields url null, count 0, refreshing false and error null.
		this(list, (mask & 2) != 0 ? null : meetingsUrl, (mask & 4) != 0 ? 0 : meetingsCount, (mask & 8) != 0 ? false : isRefreshing, (mask & 16) != 0 ? null : errorMessage);
	}
}
