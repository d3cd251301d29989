/*
 * Drives the sticky people list, which mixes headers, skeleton dividers, person rows and
 * horizontal people rows in one RecyclerView. getItemViewType maps each item, together with
 * showAction, to a view type. onCreateViewHolder turns that type back into a layout and holder,
 * and onBindViewHolder casts by item class. The adapter is itself the callbacks for its person and
 * horizontal holders, so clicks come back here, and onPersonClick builds one ordered list before
 * forwarding to the outer callbacks.
 */
package net.pelvevik.androidcolocator.people;

import com.dravono.apps.android.confex.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.forms.model.Person;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.sticky.TitleViewHolder;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public class PeopleListAdapter extends StickyAdapter<PersonListItem, RecyclerView.ViewHolder> implements PeopleHorizontalViewHolder.Callbacks {
    /**
     * Folded into view types 4 and 5, so a change must rebuild every holder, which the setter
     * forces with notifyDataSetChanged.
     */
    private boolean showAction;
    private final Callbacks callbacks;

    static {
        // The static block only creates a Companion, which has no members and is not stored.
        new Companion(null);
    }

    public PeopleListAdapter(Callbacks callbacks) {
        Intrinsics.checkNotNullParameter(callbacks, "callbacks");
        this.callbacks = callbacks;
    }

    public final boolean isShowAction() {
        return this.showAction;
    }

    public final void setShowAction(boolean showAction) {
        // Skipping an unchanged value avoids a full rebind when the same flag is set again.
        if (this.showAction != showAction) {
            this.showAction = showAction;
            notifyDataSetChanged();
        }
    }

    /**
     * Mapping: 0 divider, 1 person, 2 recommended row, 3 online row, Integer.MAX_VALUE header, with
     * 4 divider and 5 person when showAction is set. Any other item class, or any other PeopleType,
     * throws.
     */
    @Override
    public int getItemViewType(int position) {
        PersonListItem personListItem = (PersonListItem) getItems().get(position);
        if (personListItem instanceof DividerItem) {
            return this.showAction ? 4 : 0;
        }
        if (personListItem instanceof Person) {
            return this.showAction ? 5 : 1;
        }
        if (personListItem instanceof Header) {
            return Integer.MAX_VALUE;
        }
        if (!(personListItem instanceof PeopleHorizontalList)) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Item type not supported here: ", personListItem.getClass().getName()));
        }
        switch (((PeopleHorizontalList) personListItem).getPeopleType()) {
            case RECOMMENDED:
                return 2;
            case ONLINE:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onPeopleTypeClick(PeopleType peopleType) {
        Intrinsics.checkNotNullParameter(peopleType, "peopleType");
        this.callbacks.onPeopleTypeClick(peopleType);
    }

    @Override
    public void onPersonClick(Person person) {
        Intrinsics.checkNotNullParameter(person, "person");
        // Builds the order the list shows: recommended-row people, then online-row people, then
        // standalone person rows. Example: with 2 recommended, 3 online and 4 listed people,
        // clicking the second online person gives index 3 in a list of 9.
        List orderedPeople = new ArrayList();
        Iterable<PersonListItem> items = getItems();
        Collection horizontalLists = new ArrayList();
        for (PersonListItem item : items) {
            if (item instanceof PeopleHorizontalList) {
                horizontalLists.add(item);
            }
        }
        Object onlineMatch = null;
        PeopleHorizontalList recommendedMatch = null;
        // Only the first recommended horizontal row is used; if there is none it contributes an
        // empty list.
        Iterator iterator = horizontalLists.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object candidate = iterator.next();
            if (((PeopleHorizontalList) candidate).getPeopleType() == PeopleType.RECOMMENDED) {
                recommendedMatch = (PeopleHorizontalList) candidate;
                break;
            }
        }
        PeopleHorizontalList recommendedList = recommendedMatch;
        List<Person> recommendedPeople = recommendedList == null ? null : recommendedList.getPeople();
        if (recommendedPeople == null) {
            recommendedPeople = CollectionsKt.emptyList();
        }
        Iterable<PersonListItem> onlineItems = getItems();
        Collection onlineLists = new ArrayList();
        for (PersonListItem item : onlineItems) {
            if (item instanceof PeopleHorizontalList) {
                onlineLists.add(item);
            }
        }
        // The same scan repeats for the first online row.
        Iterator onlineIterator = onlineLists.iterator();
        while (true) {
            if (!onlineIterator.hasNext()) {
                break;
            }
            Object candidate = onlineIterator.next();
            if (((PeopleHorizontalList) candidate).getPeopleType() == PeopleType.ONLINE) {
                onlineMatch = candidate;
                break;
            }
        }
        PeopleHorizontalList onlineList = (PeopleHorizontalList) onlineMatch;
        List<Person> onlinePeople = onlineList == null ? null : onlineList.getPeople();
        if (onlinePeople == null) {
            onlinePeople = CollectionsKt.emptyList();
        }
        Iterable<PersonListItem> listItems = getItems();
        Collection listedPeople = new ArrayList();
        for (PersonListItem item : listItems) {
            Object personItem = null;
            if (item instanceof Person) {
                personItem = item;
            }
            Person listedPerson = (Person) personItem;
            // Items that are not Person, including the horizontal rows, are skipped here.
            if (listedPerson != null) {
                listedPeople.add(listedPerson);
            }
        }
        orderedPeople.addAll(recommendedPeople);
        orderedPeople.addAll(onlinePeople);
        orderedPeople.addAll(listedPeople);
        // indexOf returns the first equal entry, so a person found both in a horizontal row and in
        // the list resolves to the earlier position. It gives -1 only when the person appears in
        // none of the three sources.
        int indexOf = orderedPeople.indexOf(person);
        // The selection, with its list and index, is reported before the plain click.
        this.callbacks.onPersonSelectedInList(person, orderedPeople, indexOf);
        this.callbacks.onPersonClick(person);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PersonListItem personListItem = (PersonListItem) getItems().get(position);
        // The dispatch by item class mirrors getItemViewType, so each cast matches the holder
        // onCreateViewHolder built. Unsupported items throw in getItemViewType before they reach
        // this point.
        if (personListItem instanceof DividerItem) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (personListItem instanceof Person) {
            PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            personViewHolder.bind((Person) getItems().get(position), getLayoutConfig());
            int visibility = View.VISIBLE;
            // Hidden after the last row and before a header
            boolean showHighlight = getItemCount() > position + 1 && !(getItems().get(position + 1) instanceof Header);
            // Example: for items [Person, Header, Person], both people hide their highlight, the
            // first because a header follows and the last because no item follows.
            View highlightView = personViewHolder.getHighlightView();
            if (highlightView != null) {
                if (!showHighlight) {
                    visibility = View.GONE;
                }
                highlightView.setVisibility(visibility);
            }
        } else if (personListItem instanceof Header) {
            ((TitleViewHolder) holder).bind((Header) getItems().get(position), getLayoutConfig());
        } else if (personListItem instanceof PeopleHorizontalList) {
            ((PeopleHorizontalViewHolder) holder).bind((PeopleHorizontalList) getItems().get(position), getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Skeleton and person rows both choose their layout from the view type, which carries showAction.
        if (viewType == 0 || viewType == 4) {
            return new SkeletonViewHolder(ViewExtensionsKt.inflate(viewGroup, viewType == 4 ? R.layout.skeleton_person_with_action : R.layout.skeleton_person, false));
        } else if (viewType == 1 || viewType == 5) {
            // Large person holders are used when showAction is set and standard ones otherwise.
            // Both get this adapter as callbacks, so their clicks route through onPersonClick
            // above.
            return viewType == 5 ? PersonViewHolder.Companion.createLarge(viewGroup, this) : PersonViewHolder.Companion.create(viewGroup, this);
        } else if (viewType == 2 || viewType == 3) {
            // Type 2 builds a recommended row and type 3 an online row, each with its own header
            // string, color, icon and PeopleType fixed into the holder.
            return PeopleHorizontalViewHolder.Companion.create(viewGroup, this, viewType == 2 ? viewGroup.getContext().getString(R.string.attendees_first_matchmaking_header) : viewGroup.getContext().getString(R.string.common_online_people), viewType == 2 ? ViewExtensionsKt.getContextColor(viewGroup.getContext(), R.color.recommended_header_color) : ViewExtensionsKt.getContextColor(viewGroup.getContext(), R.color.online_header_color), viewType == 2 ? R.drawable.ic_recommended_header : R.drawable.ic_online_header, viewType == 2 ? PeopleType.RECOMMENDED : PeopleType.ONLINE);
        } else if (viewType == Integer.MAX_VALUE) {
            // Mask 2 leaves the factory's second argument at its default.
            return TitleViewHolder.Factory.create$default(TitleViewHolder.FACTORY, viewGroup, null, 2, null);
        } else {
            // Any view type that getItemViewType never returns ends here.
            throw new IllegalArgumentException(Intrinsics.stringPlus("Not supported view type: ", Integer.valueOf(viewType)));
        }
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface Callbacks extends PeopleHorizontalViewHolder.Callbacks {
        /**
         * Receives the clicked person, the combined ordered list from onPersonClick and the
         * person's index in it, which is -1 if the person is absent.
         */
        void onPersonSelectedInList(Person person, List<? extends Person> people, int position);

        @Override
        void onPeopleTypeClick(PeopleType peopleType);

        @Override
        void onPersonClick(Person person);

        /**
         * These default bodies only check their arguments for null and do nothing else.
         */
        final class DefaultImpls {
            public static void onPeopleTypeClick(Callbacks callbacks, PeopleType peopleType) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(peopleType, "peopleType");
            }

            public static void onPersonClick(Callbacks callbacks, Person person) {
                Intrinsics.checkNotNullParameter(callbacks, "this");
                Intrinsics.checkNotNullParameter(person, "person");
            }
        }
    }
}
