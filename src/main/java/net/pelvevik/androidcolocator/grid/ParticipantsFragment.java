/*
 * Renders a roundtable as a flexbox of stream chips plus a list of participant labels, and opens
 * the participants dialog when a label is tapped. render sends each VonageViewState's streams to
 * the ParticipantGrid chip adapter and its participants to the GroupAdapter, then toggles the
 * empty-call placeholder and the list by picture-in-picture mode. The layout binding comes from a
 * view-binding delegate built from BindingFunction, and coloring changes are forwarded to both
 * adapters.
 */
package net.pelvevik.androidcolocator.grid;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.dravono.apps.feature.chat.video.VideoParticipantsFragment;

import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.databinding.FragmentVideoRoundtableRendererBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.participants.VonageViewState;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import kotlin.reflect.KProperty;
import net.pelvevik.androidcolocator.theme.Coloring;

public final class ParticipantsFragment extends BaseListFragment implements RoundtableRenderer, LabelHolder.Callback {
   // $FF: synthetic field
   static final KProperty[] bindingDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParticipantsFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/chat/databinding/FragmentVideoRoundtableRendererBinding;"))};
   public static final Factory Companion = new Factory((DefaultConstructorMarker)null);
   /**
    * Chip adapter for streams; attached to the flexbox in onViewCreated.
    */
   private final ParticipantGrid chipAdapter = new ParticipantGrid();
   /**
    * Built with this fragment as its LabelHolder.Callback, so label taps arrive at onItemSelected.
    */
   private final GroupAdapter participantsAdapter = new GroupAdapter(this);
   private final FragmentViewBindingDelegate binding$delegate = ViewBindingExtensions.viewBinding(this, BindingFunction.INSTANCE);

   private FragmentVideoRoundtableRendererBinding getBinding() {
      return (FragmentVideoRoundtableRendererBinding)this.binding$delegate.getValue(this, bindingDelegates[0]);
   }

   /**
    * Returns false when there is no activity or it is not an MvvmActivity, so a detached fragment
    * counts as full-screen.
    */
   private boolean isPictureInPicture() {
      FragmentActivity lifecycleActivity = this.getActivity();
      MvvmActivity activity;
      if (lifecycleActivity instanceof MvvmActivity) {
         activity = (MvvmActivity)lifecycleActivity;
      } else {
         activity = null;
      }

      return activity == null ? false : activity.isInPictureInPictureMode();
   }

   @Override
   public void render(VonageViewState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      View callingGroup = this.getBinding().callingGroup;
      Intrinsics.checkNotNullExpressionValue(callingGroup, "binding.callingGroup");
      // The placeholder shows only for an empty call outside picture-in-picture: no streams and
      // full-screen gives VISIBLE, no streams in picture-in-picture gives GONE, and any stream
      // hides it.
      callingGroup.setVisibility(state.getStreams().isEmpty() && !this.isPictureInPicture() ? View.VISIBLE : View.GONE);
      this.chipAdapter.setItems(state.getStreams());
      // Mask 2 lets the adapter's default replace the passed false, as in the other adapters.
      BaseRecyclerAdapter.setItems$default(this.participantsAdapter, state.getParticipants(), false, 2, (Object)null);
      View participantsList = this.getBinding().participantsRecyclerView;
      Intrinsics.checkNotNullExpressionValue(participantsList, "binding.participantsRecyclerView");
      // The participant list is hidden in picture-in-picture and shown otherwise; the mode is read
      // again here rather than reused from above.
      participantsList.setVisibility(this.isPictureInPicture() ? View.GONE : View.VISIBLE);
      state.getLiveDiscussion();
   }

   @Override
   protected void onColoringChanged(Coloring coloring) {
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.onColoringChanged(coloring);
      this.chipAdapter.setColoring(coloring);
      this.participantsAdapter.setColoring(coloring);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_video_roundtable_renderer, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_video_roundtable_renderer, container, false)");
      return view;
   }

   private static final void relayoutChips(ParticipantsFragment this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Runs from the task posted in onPictureInPictureModeChanged and calls clear() on the chip
      // adapter.
      this$0.chipAdapter.clear();
   }

   @Override
   public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
      super.onPictureInPictureModeChanged(isInPictureInPictureMode);
      ParticipantsFragment fragment = this;
      FlexboxLayout flexbox = this.getBinding().flexbox;
      // Posting defers the clear to the flexbox's UI-thread queue, so it runs after the
      // mode-change callback returns rather than inside it.
      flexbox.post(() -> relayoutChips(fragment));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ParticipantGrid chips = this.chipAdapter;
      FlexboxLayout flexbox = this.getBinding().flexbox;
      Intrinsics.checkNotNullExpressionValue(flexbox, "binding.flexbox");
      // Attaches the chip adapter to this view's flexbox; a recreated view is attached again here.
      chips.attach(flexbox);
      RecyclerView participantsList = this.getBinding().participantsRecyclerView;
      // The flexbox layout manager wraps participant labels onto as many rows as they need.
      FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(view.getContext());
      layoutManager.setJustifyContent(2);
      layoutManager.setAlignItems(2);
      Unit unit = Unit.INSTANCE;
      participantsList.setLayoutManager(layoutManager);
      participantsList.setAdapter(this.participantsAdapter);
   }

   @Override
   public void onItemSelected(Participant item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Any selected participant opens the same VideoParticipantsFragment dialog with no tag; the
      // item itself is not passed on.
      VideoParticipantsFragment.Companion.newInstance().show(this.getChildFragmentManager(), (String)null);
   }

   public static final class Factory {
      public final ParticipantsFragment create() {
         return new ParticipantsFragment();
      }

      private Factory() {
      }

      // $FF: synthetic method
      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
