/*
 * Names the tabs that an Event's tab list can hold and maps the core API's tab values onto them
 * through the single Companion mapper.
 */
package com.dravono.apps.core.data.db.room.model.event;

import androidx.annotation.Keep;

import com.dravono.apps.android.coreapi.type.Core_MyVisitTab;

import kotlin.NoWhenBranchMatchedException;

@Keep
public enum MyVisitTabType {
    SCHEDULE,
    MEETINGS,
    PEOPLE,
    EXHIBITORS,
    PRODUCTS,
    MY_VIDEOS;

    public static final MyVisitTabType.MyVisitTabTypeMapper Companion = new MyVisitTabType.MyVisitTabTypeMapper();

    public static final class MyVisitTabTypeMapper {
       /**
        * SCHEDULE, MEETINGS and MY_VIDEOS map by name, while BOOKMARKED_EXHIBITORS becomes
        * EXHIBITORS, CONNECTED_EVENT_PEOPLE becomes PEOPLE and BOOKMARKED_PRODUCTS becomes
        * PRODUCTS. UNKNOWN__ returns null, so callers must handle null; any core value not listed
        * throws NoWhenBranchMatchedException, and a null tab throws NullPointerException.
        */
       public final MyVisitTabType fromCoreTab(Core_MyVisitTab tab) {
          MyVisitTabType result;
          switch (tab) {
             case SCHEDULE:
                result = MyVisitTabType.SCHEDULE;
                break;
             case BOOKMARKED_EXHIBITORS:
                result = MyVisitTabType.EXHIBITORS;
                break;
             case CONNECTED_EVENT_PEOPLE:
                result = MyVisitTabType.PEOPLE;
                break;
             case MEETINGS:
                result = MyVisitTabType.MEETINGS;
                break;
             case BOOKMARKED_PRODUCTS:
                result = MyVisitTabType.PRODUCTS;
                break;
             case MY_VIDEOS:
                result = MyVisitTabType.MY_VIDEOS;
                break;
             case UNKNOWN__:
                result = null;
                break;
             default:
                throw new NoWhenBranchMatchedException();
          }

          return result;
       }

       /**
        * Private, so Companion is the only mapper instance.
        */
       private MyVisitTabTypeMapper() {
       }
    }
}
