/*
 * Turns a PeopleListQuery.Data response into a PeopleListData. It reads the title and visibility
 * flag from the event config and the sort mode from the view. It maps the main people nodes to
 * SimpleEventPerson, dropping nulls, and copies the filter fragments. It builds the optional
 * recommended and online horizontal groups, taking their localized titles from the held Context.
 * The Context is used only for those string lookups, so map keeps no other state and can be called
 * repeatedly.
 */
package net.pelvevik.androidcolocator.peoplelist;

import com.dravono.apps.android.confex.R;

import android.content.Context;

import com.dravono.apps.android.coreapi.PeopleListQuery;
import com.dravono.apps.android.coreapi.fragment.PageInfoBis;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.people.PeopleHorizontalList;
import net.pelvevik.androidcolocator.people.PeopleType;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;
import net.pelvevik.androidcolocator.sort.SortMode;
import net.pelvevik.androidcolocator.ui.PersonMappers;

public final class PeopleListMapper {
    private final Context context;

    public PeopleListMapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PeopleListData map(PeopleListQuery.Data data) {
        PeopleHorizontalList peopleHorizontalList;
        Intrinsics.checkNotNullParameter(data, "data");
        String title = data.getEventConfig().getTitle();
        boolean isVisibleAsAttendee = data.getEventConfig().isVisibleAsAttendee();
        // The list-view sort value from the view becomes a SortMode through the companion's
        // fromListViewSort.
        SortMode fromValue = SortMode.Companion.fromListViewSort(data.getView().getEventPeopleListSort());
        PeopleListQuery.EventPeople eventPeople = data.getView().getEventPeople();
        Iterable<PeopleListQuery.Node> nodes = eventPeople.getNodes();
        ArrayList people = new ArrayList();
        // Nodes that toEventPerson maps to null are skipped here, so people can be shorter than
        // the node list.
        for (PeopleListQuery.Node node : nodes) {
            SimpleEventPerson eventPerson = PersonMappers.toEventPerson(node.getFragments().getBasicEventPersonInfo());
            if (eventPerson != null) {
                people.add(eventPerson);
            }
        }
        List<PeopleListQuery.Filter> filters = data.getView().getFilters();
        // Stays null when the view has no filters; PeopleListData passes that null through to
        // getFilters.
        ArrayList filterList = null;
        if (filters != null) {
            // collectionSizeOrDefault sizes the list to filters.size() when filters is a
            // Collection, and falls back to 10 otherwise.
            filterList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));
            for (PeopleListQuery.Filter filter : filters) {
                filterList.add(filter.getFragments().getEventFilter());
            }
        }
        PageInfoBis pageInfoBis = eventPeople.getPageInfo().getFragments().getPageInfoBis();
        int totalCount = eventPeople.getTotalCount();
        PeopleListQuery.RecommendedPeople recommendedPeople = data.getView().getRecommendedPeople();
        List<PeopleListQuery.Node2> nodes2 = recommendedPeople == null ? null : recommendedPeople.getNodes();
        // No recommended group is built when either recommendedPeople or its node list is null.
        if (nodes2 == null) {
            peopleHorizontalList = null;
        } else {
            ArrayList recommendedPeopleList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nodes2, 10));
            for (PeopleListQuery.Node2 node2 : nodes2) {
                // Unlike the main list, null results from toEventPerson are added here as they
                // are.
                recommendedPeopleList.add(PersonMappers.toEventPerson(node2.getFragments().getBasicEventPersonInfo()));
            }
            peopleHorizontalList = new PeopleHorizontalList(recommendedPeopleList, getContext().getString(R.string.recommended_title), PeopleType.RECOMMENDED, data.getView().getRecommendedPeople() == null ? 0 : data.getView().getRecommendedPeople().getTotalCount());
        }
        PeopleHorizontalList onlineGroup = null;
        // getOnlinePeople() is used without a null check, so the query must supply it. The group
        // exists only when the total is above 5: a total of 5 leaves onlineGroup null, and 6
        // builds it.
        if (data.getView().getOnlinePeople().getTotalCount() > 5) {
            List<PeopleListQuery.Node1> onlineNodes = data.getView().getOnlinePeople().getNodes();
            ArrayList onlinePeople = new ArrayList(CollectionsKt.collectionSizeOrDefault(onlineNodes, 10));
            for (PeopleListQuery.Node1 node1 : onlineNodes) {
                // Null mapping results are kept here too, as in the recommended group.
                onlinePeople.add(PersonMappers.toEventPerson(node1.getFragments().getBasicEventPersonInfo()));
            }
            onlineGroup = new PeopleHorizontalList(onlinePeople, this.context.getString(R.string.online_title), PeopleType.ONLINE, data.getView().getOnlinePeople().getTotalCount());
        }
        // Argument order follows the constructor: recommended group before online group.
        return new PeopleListData(people, peopleHorizontalList, onlineGroup, filterList, title, isVisibleAsAttendee, fromValue, pageInfoBis, totalCount);
    }

    public final Context getContext() {
        return this.context;
    }
}
