/*
 * Backs a carousel with a list of offline scans: the page count, per-position ids, one
 * OfflineScanFragment per page and removal by position. remove builds a new list instead of
 * editing the current one, so the list given to the constructor keeps all its items.
 */
package com.dravono.apps.feature.scan.offline.details;

import androidx.annotation.Keep;

import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.data2.OfflineScan;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.offlinescan.OfflineScanFragment;

@Keep
public final class ScansFragmentFactory implements FragmentFactory, Serializable {
   private List<OfflineScan> scans;

   public ScansFragmentFactory(List<OfflineScan> scans) {
      Intrinsics.checkNotNullParameter(scans, "scans");
      this.scans = scans;
   }

   @Override
   public boolean contains(long id) {
      for (OfflineScan scan : this.scans) {
         if (id == scan.getId()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public OfflineScanFragment createFragment(int position) {
      // Has no range check, so an out-of-range position throws from List.get, unlike getItemId.
      return OfflineScanFragment.Factory.create(this.scans.get(position));
   }

   @Override
   public int getCount() {
      return this.scans.size();
   }

   @Override
   public long getItemId(int position) {
      // Out-of-range positions give -1: with three scans, positions 0 to 2 give ids, while 3 or -1
      // give -1, as does any position on an empty list.
      if (position >= 0 && position <= this.scans.size() - 1) {
         return this.scans.get(position).getId();
      } else {
         return -1L;
      }
   }

   /**
    * Keeps every scan whose index differs from position: [a, b, c] with position 1 becomes [a, c],
    * and an out-of-range position keeps all three.
    */
   @Override
   public void remove(int position) {
      List<OfflineScan> remaining = new ArrayList<>();
      int index = 0;

      for (OfflineScan scan : this.scans) {
         int next = index + 1;
         // Guards against the int counter wrapping past Integer.MAX_VALUE.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         if (index != position) {
            remaining.add(scan);
         }

         index = next;
      }

      this.scans = remaining;
   }
}
