/*
 * List entry grouping Requests for a horizontal row. It holds a group id and name, the requests,
 * and two counts. copy and copy$default follow the Kotlin data-class pattern, and withoutRequest
 * uses them to drop one request while keeping everything else. Equality and hashing cover all five
 * fields.
 */
package net.pelvevik.androidcolocator.listitem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.requests.Request;

public final class HorizontalRequestGroup extends ListItem {
   private final String id;
   private final String name;
   private final List<Request> requests;
   /**
    * Stored as given; none of the methods here recompute it from requests.
    */
   private final int allCount;
   /**
    * Stored as given, like allCount.
    */
   private final int unseenCount;

   @Override
   public String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final List<Request> getRequests() {
      return this.requests;
   }

   public final int getAllCount() {
      return this.allCount;
   }

   public final int getUnseenCount() {
      return this.unseenCount;
   }

   /**
    * Builds a new group from the arguments; this group is left unchanged.
    */
   public final HorizontalRequestGroup copy(String id, String name, List<? extends Request> requests, int allCount, int unseenCount) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(requests, "requests");
      return new HorizontalRequestGroup(id, name, requests, allCount, unseenCount);
   }

   // Default-argument copy: each set bit of the mask keeps the current value
   public static HorizontalRequestGroup copy$default(HorizontalRequestGroup group, String id, String name, List requests, int allCount, int unseenCount, int mask, Object marker) {
      // The mask bits are 1 id, 2 name, 4 requests, 8 allCount and 16 unseenCount.
      if ((mask & 1) != 0) {
         id = group.getId();
      }

      if ((mask & 2) != 0) {
         name = group.name;
      }

      if ((mask & 4) != 0) {
         requests = group.requests;
      }

      if ((mask & 8) != 0) {
         allCount = group.allCount;
      }

      if ((mask & 16) != 0) {
         unseenCount = group.unseenCount;
      }

      return group.copy(id, name, requests, allCount, unseenCount);
   }

   public HorizontalRequestGroup(String id, String name, List<? extends Request> requests, int allCount, int unseenCount) {
      super(null);
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(requests, "requests");
      this.id = id;
      this.name = name;
      // The list is kept by reference, not copied.
      this.requests = (List<Request>) requests;
      this.allCount = allCount;
      this.unseenCount = unseenCount;
   }

   /**
    * Drops every request whose id equals the given id, keeping the order of the rest. The result
    * is null when nothing is left.
    */
   public final HorizontalRequestGroup withoutRequest(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      Iterable source = (Iterable)this.requests;
      Collection remaining = (Collection)(new ArrayList());
      Iterator iterator = source.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Request it = (Request)element;
         if (!Intrinsics.areEqual(it.getId(), id)) {
            remaining.add(element);
         }
      }

      List requests = (List)remaining;
      // Mask 27 = 1+2+8+16 keeps the id, name and both counts, and takes only the new list.
      // Example: requests [a, b] with id "a" give a group holding [b] with unchanged counts; [a]
      // with id "a" gives null. If no id matches, an equal copy with a new list is returned.
      return requests.isEmpty() ? null : copy$default(this, (String)null, (String)null, requests, 0, 0, 27, (Object)null);
   }

   @Override
   public String toString() {
      return "HorizontalRequestGroup(id=" + this.getId() + ", name=" + this.name + ", requests=" + this.requests + ", allCount=" + this.allCount + ", unseenCount=" + this.unseenCount + ")";
   }

   @Override
   public int hashCode() {
      String id = this.getId();
      int result = (id != null ? id.hashCode() : 0) * 31;
      String name = this.name;
      result = (result + (name != null ? name.hashCode() : 0)) * 31;
      List requests = this.requests;
      result = (result + (requests != null ? requests.hashCode() : 0)) * 31;
      // Standard 31-multiplier combination over id, name, requests, allCount and unseenCount, in
      // that order.
      result = (result + Integer.hashCode(this.allCount)) * 31 + Integer.hashCode(this.unseenCount);
      return result;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof HorizontalRequestGroup) {
            HorizontalRequestGroup other = (HorizontalRequestGroup)o;
            // The two counts are checked only after id, name and requests match. Any difference
            // returns false.
            if (Intrinsics.areEqual(this.getId(), other.getId()) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.requests, other.requests)) {
               boolean result = false;
               if (this.allCount == other.allCount) {
                  result = false;
                  if (this.unseenCount == other.unseenCount) {
                     return true;
                  }
               }

               return result;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
