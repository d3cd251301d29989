/*
 * Lists the sort orders the people list knows and converts between them and the GraphQL API types.
 * fromListViewSort maps a server list-view sort to a SortMode. toSortInput builds the query's sort
 * argument for a given SortMode. Both conversions are reached through the static Companion
 * instance.
 */
package net.pelvevik.androidcolocator.sort;

import com.apollographql.apollo.api.Input;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleListViewSort;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleSortFieldEnum;
import com.dravono.apps.android.coreapi.type.Core_EventPeopleSortInput;
import com.dravono.apps.android.coreapi.type.Core_SortOrderEnum;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.pelvevik.androidcolocator.logging.Logger;

public enum SortMode {
    LAST_NAME,
    CREATED_AT,
    DEFAULT,
    TYPE;

    /**
     * Callers reach both conversion methods through this single holder instance.
     */
    public static final SortMode.Companion Companion = new SortMode.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SortMode fromListViewSort(Core_EventPeopleListViewSort type) {
            Intrinsics.checkNotNullParameter(type, "type");
            SortMode sortMode;
            // NAME maps to LAST_NAME. Any server value not named here is logged as an error and
            // then falls through into the DEFAULT case, so the method never returns null.
            switch(type) {
                case TYPE:
                    sortMode = SortMode.TYPE;
                    break;
                case CREATED_AT:
                    sortMode = SortMode.CREATED_AT;
                    break;
                case NAME:
                    sortMode = SortMode.LAST_NAME;
                    break;
                default:
                    Logger.logError("Not supported sorting type: " + type);
                    /* falls through */
                case DEFAULT:
                    sortMode = SortMode.DEFAULT;
            }

            return sortMode;
        }

        public final Core_EventPeopleSortInput toSortInput(SortMode sort) {
            Intrinsics.checkNotNullParameter(sort, "sort");
            switch (sort) {
                // DEFAULT and TYPE return null, so callers get no sort input for those modes.
                // LAST_NAME sorts by last name in ascending order, and CREATED_AT sorts by
                // creation time in descending order.
                default:
                    return null;
                case LAST_NAME:
                    return new Core_EventPeopleSortInput(Core_EventPeopleSortFieldEnum.LAST_NAME, Input.Companion.optional(Core_SortOrderEnum.ASC));
                case CREATED_AT:
                    return new Core_EventPeopleSortInput(Core_EventPeopleSortFieldEnum.CREATED_AT, Input.Companion.optional(Core_SortOrderEnum.DESC));
            }
        }
    }
}
