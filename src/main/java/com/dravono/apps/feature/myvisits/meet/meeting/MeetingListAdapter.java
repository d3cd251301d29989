package com.dravono.apps.feature.myvisits.meet.meeting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.m;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.meetings.i;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.schedule.d;
import net.pelvevik.androidcolocator.schedule.f;
import net.pelvevik.androidcolocator.schedule.g;
import net.pelvevik.androidcolocator.schedule.h;
import net.pelvevik.androidcolocator.schedule.k;
import net.pelvevik.androidcolocator.schedule.l;
import net.pelvevik.androidcolocator.schedule.s;
import net.pelvevik.androidcolocator.schedule.u;
import net.pelvevik.androidcolocator.schedule.v;

/**
 * Each entry from I() gets one view type in getItemViewType, and onCreateViewHolder and
 * onBindViewHolder rely on that pairing to cast the holder, so the three methods must be changed
 * together.
 */
public final class MeetingListAdapter extends net.pelvevik.androidcolocator.uc.c<g, RecyclerView.ViewHolder> {
   private final MeetingListAdapter.Callbacks callbacks;

   static {
      new MeetingListAdapter.Companion((net.pelvevik.androidcolocator.ok.f)null);
   }

   public MeetingListAdapter(MeetingListAdapter.Callbacks callbacks) {
      j.h(callbacks, "callbacks");
      super();
      this.callbacks = callbacks;
   }

   /**
    * Type codes: l is 0, s is 1, h is 2, v is 3, ze.a is 4, and d is Integer.MAX_VALUE. Any other
    * entry throws m, so a new item class needs a branch here before it can be listed.
    */
   public int getItemViewType(int position) {
      g item = (g)this.I().get(position);
      int viewType;
      if (item instanceof l) {
         viewType = 0;
      } else if (item instanceof s) {
         viewType = 1;
      } else if (item instanceof h) {
         viewType = 2;
      } else if (item instanceof d) {
         // This must equal the 2147483647 case in onCreateViewHolder, or d rows fail with "Unknown
         // viewType".
         viewType = Integer.MAX_VALUE;
      } else if (item instanceof v) {
         viewType = 3;
      } else {
         if (!(item instanceof net.pelvevik.androidcolocator.ze.a)) {
            throw new m();
         }

         viewType = 4;
      }

      return viewType;
   }

   /**
    * The holder cast in each branch is safe only because getItemViewType and onCreateViewHolder
    * map that item class to this holder class. An item that matches no branch leaves the holder as
    * it was last bound.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      j.h(holder, "holder");
      g item = (g)this.I().get(position);
      View separator;
      boolean visible;
      if (item instanceof l) {
         i vh = (i)holder;
         vh.h0(((l)item).t(), this.F());
         separator = vh.G0();
         j.g(separator, "vh.separator");
         View currentSeparator = vh.G0();
         j.g(currentSeparator, "vh.separator");
         // the separator stays only if it is already shown and the row above is not a header
         visible = currentSeparator.getVisibility() == 0 && !this.d(position - 1);
         separator.setVisibility(visible ? 0 : 8);
      } else {
         if (item instanceof h) {
            k vh = (k)holder;
            vh.h0((h)item, this.F());
            separator = vh.v0();
            // This uses the same rule as the l branch: the separator can only be hidden here,
            // never shown again, because it stays visible only when it is visible already.
            visible = vh.v0().getVisibility() == 0 && !this.d(position - 1);
            separator.setVisibility(visible ? 0 : 8);
         } else if (item instanceof d) {
            f vh = (f)holder;
            vh.h0((d)item, this.F());
         } else if (item instanceof s) {
            net.pelvevik.androidcolocator.tc.g vh = (net.pelvevik.androidcolocator.tc.g)holder;
            vh.h0(this.F());
         } else if (item instanceof net.pelvevik.androidcolocator.ze.a) {
            net.pelvevik.androidcolocator.ze.c vh = (net.pelvevik.androidcolocator.ze.c)holder;
            vh.r0(((net.pelvevik.androidcolocator.ze.a)item).t(), this.F());
         } else if (item instanceof v) {
            net.pelvevik.androidcolocator.tc.d.i0((u)holder, item, null, 2, null);
         }

      }
   }

   /**
    * Types 0, 3 and 4 receive the whole Callbacks object. Types 2 and Integer.MAX_VALUE get a
    * one-argument listener that calls back through getCallbacks, so a click on h reaches
    * onItemAction and a click on d reaches onItemSelected.
    */
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      j.h(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      switch(viewType) {
      case 0:
         View meetingView = c0.O(parent, net.pelvevik.androidcolocator.ue.f.h, false, 2, null);
         viewHolder = new i(meetingView, this.callbacks, false);
         break;
      case 1:
         View skeletonView = c0.O(parent, net.pelvevik.androidcolocator.ue.f.i, false, 2, null);
         viewHolder = new net.pelvevik.androidcolocator.tc.g(skeletonView);
         break;
      case 2:
         net.pelvevik.androidcolocator.ve.j slotBinding = net.pelvevik.androidcolocator.ve.j.a(c0.O(parent, net.pelvevik.androidcolocator.ue.f.n, false, 2, null));
         j.g(slotBinding, "bind(view)");
         final class SlotClickListener extends net.pelvevik.androidcolocator.ok.k implements net.pelvevik.androidcolocator.nk.l {
            SlotClickListener() {
               super(1);
            }

            public final void onClick(h item) {
               j.h(item, "it");
               MeetingListAdapter.getCallbacks(MeetingListAdapter.this).onItemAction(item);
            }

            @Override
            public Object invoke(Object o) {
               this.onClick((h)o);
               return x.a;
            }
         }
         viewHolder = new k(slotBinding, new SlotClickListener());
         break;
      case 3:
         viewHolder = u.D.a(parent, this.callbacks);
         break;
      case 4:
         viewHolder = net.pelvevik.androidcolocator.ze.c.C.a(parent, this.callbacks);
         break;
      case 2147483647:
         net.pelvevik.androidcolocator.ve.h headerBinding = net.pelvevik.androidcolocator.ve.h.a(c0.O(parent, net.pelvevik.androidcolocator.ue.f.k, false, 2, null));
         j.g(headerBinding, "bind(view)");
         final class HeaderClickListener extends net.pelvevik.androidcolocator.ok.k implements net.pelvevik.androidcolocator.nk.l {
            HeaderClickListener() {
               super(1);
            }

            public final void onClick(d item) {
               j.h(item, "it");
               MeetingListAdapter.getCallbacks(MeetingListAdapter.this).onItemSelected(item);
            }

            @Override
            public Object invoke(Object o) {
               this.onClick((d)o);
               return x.a;
            }
         }
         viewHolder = new f(headerBinding, new HeaderClickListener());
         break;
      // Reached only when getItemViewType returns a code with no case here. For example, viewType
      // 5 fails with "Unknown viewType: 5".
      default:
         String message = j.n("Unknown viewType: ", viewType);
         throw new IllegalArgumentException(message);
      }

      return viewHolder;
   }

   public static final Callbacks getCallbacks(MeetingListAdapter adapter) {
      return adapter.callbacks;
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(net.pelvevik.androidcolocator.ok.f marker) {
         this();
      }
   }

   /**
    * One implementation covers the listener contracts of i, u and ze.c, because the same object is
    * handed to all of those holders.
    */
   public interface Callbacks extends i.a, u.a, net.pelvevik.androidcolocator.ze.c.a {
      void onItemSelected(d header);

      void onItemAction(h slot);
   }
}
