/*
 * List entry that wraps an Activity2 for display. Its id is copied from the activity when it is
 * built, and equality and hashing rest on the activity alone. withSeen builds a fresh item rather
 * than changing this one.
 */
package net.pelvevik.androidcolocator.listitem;

import net.pelvevik.androidcolocator.inbox.Activity2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityItem extends ListItem {
   /**
    * Captured once in the constructor, so it reflects the activity's id at that moment.
    */
   private final String id;
   private final Activity2 activity;

   @Override
   public String getId() {
      return this.id;
   }

   /**
    * Returns a new item wrapping the activity's withSeen result, and the id is read again from
    * that result.
    */
   public final ActivityItem withSeen(boolean value) {
      return new ActivityItem(this.activity.withSeen(value));
   }

   public final Activity2 getActivity() {
      return this.activity;
   }

   public ActivityItem(Activity2 activity) {
      super(null);
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.activity = activity;
      // The activity must be assigned before its id is read.
      this.id = this.activity.getId();
   }

   @Override
   public String toString() {
      return "ActivityItem(activity=" + this.activity + ")";
   }

   @Override
   public int hashCode() {
      Activity2 activity = this.activity;
      // The activity is checked non-null in the constructor, so the 0 branch does not apply to
      // items built through it.
      return activity != null ? activity.hashCode() : 0;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ActivityItem) {
            ActivityItem other = (ActivityItem)o;
            // Equal when the wrapped activities are equal. The id is not compared separately,
            // because it is derived from the activity.
            if (Intrinsics.areEqual(this.activity, other.activity)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
