/*
 * Shows a roundtable's streams as a three-column grid of participant tiles. render pushes each new
 * VonageViewState's streams into one ParticipantAdapter held as a field, and onViewCreated wires
 * that same adapter into the RecyclerView inside the inflated layout. Because the adapter outlives
 * the view, render calls made before or between view creations still update its item list.
 */
package net.pelvevik.androidcolocator.grid;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.viewbinding3.RecyclerListBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.participants.VonageViewState;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;

public final class AudioRoundtableFragment extends BaseListFragment implements RoundtableRenderer {
   /**
    * create() returns a fresh fragment with no arguments.
    */
   public static final Factory Companion = new Factory((DefaultConstructorMarker)null);
   private final ParticipantAdapter participantAdapter = new ParticipantAdapter();

   @Override
   public void render(VonageViewState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      // Mask 2 makes the adapter's own default replace the passed false for the second argument,
      // so only the stream list is chosen here.
      BaseRecyclerAdapter.setItems$default(this.participantAdapter, state.getStreams(), false, 2, (Object)null);
   }

   public final ParticipantAdapter getAdapter() {
      return this.participantAdapter;
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // Turns on options-menu callbacks here; onViewCreated later hides this fragment's menu items
      // with setMenuVisibility(false).
      this.setHasOptionsMenu(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_audio_roundtable_renderer, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_audio_roundtable_renderer, container, false)");
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Binds through the shared list binding, so the inflated layout must contain a view with id
      // recyclerView.
      RecyclerView recyclerView = RecyclerListBinding.bind(view).recyclerView;
      // Span count 3 places tiles three per row; seven streams give rows of 3, 3 and 1.
      recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
      recyclerView.setAdapter(this.getAdapter());
      this.setMenuVisibility(false);
   }

   public static final class Factory {
      public final AudioRoundtableFragment create() {
         return new AudioRoundtableFragment();
      }

      private Factory() {
      }

      // $FF: synthetic method
      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
