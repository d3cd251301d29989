/*
 * Supplies carousel pages from a list of Person objects. Each position becomes a UserFragment for
 * that person and the shared eventId, and each page id is a long hash of the person's id. It
 * implements Serializable, as the value placed in PeopleCarouselFragmentArgs, and @Keep stops code
 * shrinking from removing or renaming it. remove swaps in a filtered copy instead of editing the
 * list, so a list passed in by a caller is not modified. getItemId and contains both use
 * hashAsLong, so the ids they compare agree.
 */
package com.dravono.apps.feature.people;

import androidx.annotation.Keep;

import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.util.StringUtils;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.userprofile.UserFragment;

@Keep
public final class PeopleFragmentFactory implements FragmentFactory, Serializable {
    public static final Companion Companion = new Companion(null);

    /**
     * Not final: remove replaces this reference. eventId may be null.
     */
    private List<? extends Person> users;
    private String eventId;

    public PeopleFragmentFactory(List<? extends Person> users, String eventId) {
        Intrinsics.checkNotNullParameter(users, "users");
        this.users = users;
        this.eventId = eventId;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PeopleFragmentFactory create(List<String> userIds, String eventId) {
            Intrinsics.checkNotNullParameter(userIds, "userIds");
            Iterable<String> iterable = userIds;
            // collectionSizeOrDefault returns the list size because a List is a Collection, so the
            // new list is presized exactly.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                String userId = (String) it.next();
                // Placeholder user with only the id set; the other fields are empty, null or
                // false.
                arrayList.add(new SimpleUser(userId, "", "", null, null, null, null, false, null));
            }
            return new PeopleFragmentFactory((List) arrayList, eventId);
        }
    }

    @Override
    public UserFragment createFragment(int position) {
        // No bounds check: List.get throws for positions outside 0 to getCount() - 1.
        return UserFragment.Companion.newInstance(this.users.get(position), this.eventId);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public long getItemId(int position) {
        // Example: with 3 users, position 3 or -1 returns -1 instead of throwing.
        if (position < 0 || position > users.size() - 1) {
            return -1L;
        }
        return StringUtils.hashAsLong(users.get(position).getId());
    }

    @Override
    public void remove(int position) {
        // Example: [a, b, c] with remove(1) becomes [a, c]; an out-of-range position leaves the
        // same contents in a new list.
        Iterable<? extends Person> iterable = users;
        Collection arrayList = new ArrayList();
        int i = 0;
        for (Object next : iterable) {
            int index = i + 1;
            // The index can only be negative after the int counter wraps past its maximum.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Person user = (Person) next;
            if (!(i == position)) {
                arrayList.add(next);
            }

            i = index;
        }
        users = (List) arrayList;
    }

    @Override
    public boolean contains(long id) {
        boolean anyMatch;
        Iterable<? extends Person> iterable = users;
        // An empty list returns false without iterating.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            anyMatch = false;
        } else {
            anyMatch = false;
            for (Person user : iterable) {
                // Compares with the same hash that getItemId returns, stopping at the first match.
                if (id == StringUtils.hashAsLong(user.getId())) {
                    anyMatch = true;
                    if (anyMatch) {
                        break;
                    }
                }
            }
        }
        return anyMatch;
    }

}
