/*
 * Immutable holder for one load of an event's people list: the mapped people, optional recommended
 * and online horizontal groups, filters, title, attendee-visibility flag, sort mode, paging info
 * and total count. PeopleListMapper.map builds it from a query response, and readers use the
 * getters only. The constructor null-checks only people and sortingType, so any of the other
 * reference fields may be null.
 */
package net.pelvevik.androidcolocator.peoplelist;

import com.dravono.apps.android.coreapi.fragment.EventFilter;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;

import java.util.List;

import net.pelvevik.androidcolocator.people.PeopleHorizontalList;
import net.pelvevik.androidcolocator.people.PersonListItem;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sort.SortMode;

public final class PeopleListData {
    private final List<PersonListItem> people;
    private final PeopleHorizontalList recommendedGroup;
    private final PeopleHorizontalList onlineGroup;
    private final List<EventFilter> filters;
    private final String title;
    private final boolean visibleAsAttendee;
    private final SortMode sortingType;
    private final PageInfoBis pageInfo;
    /**
     * Comes from the query's own total and is kept apart from people.size(), which counts only the
     * mapped nodes.
     */
    private final int totalCount;

    /**
     * The recommended group, online group, filters, title and pageInfoBis may all be null. A null
     * filter list means the view sent no filters, which is not the same as an empty list.
     */
    public PeopleListData(List<? extends PersonListItem> people, PeopleHorizontalList peopleHorizontalList, PeopleHorizontalList peopleHorizontalList2, List<EventFilter> list, String title, boolean visibleAsAttendee, SortMode sortingType, PageInfoBis pageInfoBis, int totalCount) {
        Intrinsics.checkNotNullParameter(people, "people");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        // The wildcard list is cast and kept as the same object, so later changes by the caller
        // show through getPeople.
        this.people = (List<PersonListItem>) people;
        this.recommendedGroup = peopleHorizontalList;
        this.onlineGroup = peopleHorizontalList2;
        this.filters = list;
        this.title = title;
        this.visibleAsAttendee = visibleAsAttendee;
        this.sortingType = sortingType;
        this.pageInfo = pageInfoBis;
        this.totalCount = totalCount;
    }

    public final List<PersonListItem> getPeople() {
        return this.people;
    }

    public final PeopleHorizontalList getRecommendedGroup() {
        return this.recommendedGroup;
    }

    public final PeopleHorizontalList getOnlineGroup() {
        return this.onlineGroup;
    }

    public final List<EventFilter> getFilters() {
        return this.filters;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isVisibleAsAttendee() {
        return this.visibleAsAttendee;
    }

    public final SortMode getSortingType() {
        return this.sortingType;
    }

    public final PageInfoBis getPageInfo() {
        return this.pageInfo;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }
}
