/*
 * Fills a SmallUserInfoView with the best identity data a Participant offers and reports taps on
 * it. bind tries sources in a fixed order and stops at the first that yields data: a chat
 * participant's full Person, then a chat participant's profile name and image, then a simple
 * participant's event person data, and finally the bare participant name with no image.
 * Factory.create inflates the person layout and the constructor wires the click listener once, so
 * taps go to the Callbacks given at creation.
 */
package net.pelvevik.androidcolocator.grid;

import com.dravono.apps.android.confex.R;
import android.view.View;
import android.view.ViewGroup;

import com.dravono.apps.core.ui.widget.SmallUserInfoView;
import com.dravono.apps.feature.chat.video.client.EventPersonData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.messages.Profile;
import net.pelvevik.androidcolocator.messages.UserParticipant;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.participants.ChatParticipant;
import net.pelvevik.androidcolocator.participants.Participant;
import net.pelvevik.androidcolocator.participants.VonageSimpleParticipant;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class PersonViewHolder extends BaseViewHolder<Participant> {
   public static final Factory Factory = new Factory((DefaultConstructorMarker)null);
   private final Callbacks callbacks;
   private final SmallUserInfoView userInfoView;

   @Override
   public void bind(Participant item, Coloring coloring) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(coloring, "coloring");
      super.bind(item, coloring);
      // Only a ChatParticipant whose profile is a UserParticipant with a non-null Person binds the
      // full Person; a UserParticipant whose Person is null falls through to the profile name and
      // image below.
      boolean isChatParticipant = item instanceof ChatParticipant;
      ChatParticipant chatParticipant = isChatParticipant ? (ChatParticipant)item : null;
      Profile profile = chatParticipant == null ? null : chatParticipant.getParticipant();
      UserParticipant userParticipant = profile instanceof UserParticipant ? (UserParticipant)profile : null;
      if (userParticipant != null) {
         Person person = userParticipant.component1();
         if (person != null) {
            this.userInfoView.bindPerson(person);
            return;
         }
      }

      ChatParticipant otherChatParticipant = isChatParticipant ? (ChatParticipant)item : null;
      if (otherChatParticipant != null) {
         Profile participantProfile = otherChatParticipant.getParticipant();
         if (participantProfile != null) {
            this.userInfoView.bind(participantProfile.getName(), participantProfile.getImage(), null, null, false);
            return;
         }
      }

      // Reached by non-chat items and by chat items without a profile; a VonageSimpleParticipant
      // without person data falls through to the fallback.
      VonageSimpleParticipant simpleParticipant = item instanceof VonageSimpleParticipant ? (VonageSimpleParticipant)item : null;
      if (simpleParticipant != null) {
         EventPersonData personData = simpleParticipant.getPersonData();
         if (personData != null) {
            this.userInfoView.bind(personData.getName(), personData.getPictureUrl(), null, null, false);
            return;
         }
      }

      // Fallback for any other participant: name only, with no image.
      this.userInfoView.bind(item.getName(), (String)null, null, null, false);
   }

   private PersonViewHolder(View view, Callbacks callbacks) {
      super(view);
      this.callbacks = callbacks;
      this.userInfoView = (SmallUserInfoView)view.findViewById(R.id.userInfo);
      // Set once per holder; the listener reads getItem() when tapped, so it reports whatever item
      // the holder exposes then rather than one captured here.
      this.userInfoView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         public final void onClick(View it) {
            PersonViewHolder.onItemClick(PersonViewHolder.this, it);
         }
      }));
   }

   private static final void onItemClick(PersonViewHolder this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.callbacks.onClick(this$0.getItem());
   }

   // $FF: synthetic method
   public PersonViewHolder(View view, Callbacks callbacks, DefaultConstructorMarker $constructor_marker) {
      this(view, callbacks);
   }

   public static final class Factory {
      public final PersonViewHolder create(ViewGroup parent, Callbacks callbacks) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(callbacks, "callbacks");
         View view = ViewExtensionsKt.inflate(parent, R.layout.person);
         return new PersonViewHolder(view, callbacks, (DefaultConstructorMarker)null);
      }

      private Factory() {
      }

      // $FF: synthetic method
      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Single hook PersonAdapter passes to each holder; onClick receives the tapped row's
    * participant.
    */
   public interface Callbacks {
      void onClick(Participant item);
   }
}
