/*
 * Immutable chat details state: the section list shown by the adapter, a refreshing flag, a joined
 * flag and an optional error message. Values change only by building a new instance through copy
 * or copy$default, which, like the mask-taking constructor, read bits 1, 2, 4 and 8 as sections,
 * isRefreshing, isJoined and errorMessage. equals and hashCode cover all four fields.
 */
package net.pelvevik.androidcolocator.chatdetails;

import java.util.List;

import net.pelvevik.androidcolocator.messages.Section;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class ChatDetailsViewState implements ViewState {
   private final List<Section> sections;
   private final boolean isRefreshing;
   private final boolean isJoined;
   private final String errorMessage;

   public ChatDetailsViewState(List<? extends Section> sections, boolean isRefreshing, boolean isJoined, String errorMessage) {
      super();
      Intrinsics.checkNotNullParameter(sections, "sections");
      this.sections = (List<Section>) sections;
      this.isRefreshing = isRefreshing;
      this.isJoined = isJoined;
      this.errorMessage = errorMessage;
   }

   /**
    * Set bits replace arguments with defaults: 2 makes isRefreshing false, 4 makes isJoined false,
    * 8 makes errorMessage null; bit 1 changes nothing, since sections has no default and is always
    * taken as passed.
    */
   public ChatDetailsViewState(List sections, boolean isRefreshing, boolean isJoined, String errorMessage, int mask, DefaultConstructorMarker marker) {
      this(sections, (mask & 2) != 0 ? false : isRefreshing, (mask & 4) != 0 ? false : isJoined, (mask & 8) != 0 ? null : errorMessage);
   }

   /**
    * Here a set bit keeps the current field instead of the argument; e.g. mask 13 (1+4+8) keeps
    * sections, isJoined and errorMessage and takes only the new isRefreshing value.
    */
   public static ChatDetailsViewState copy$default(ChatDetailsViewState state, List sections, boolean isRefreshing, boolean isJoined, String errorMessage, int mask, Object marker) {
      if ((mask & 1) != 0) {
         sections = state.sections;
      }

      if ((mask & 2) != 0) {
         isRefreshing = state.isRefreshing;
      }

      if ((mask & 4) != 0) {
         isJoined = state.isJoined;
      }

      if ((mask & 8) != 0) {
         errorMessage = state.getErrorMessage();
      }

      return state.copy(sections, isRefreshing, isJoined, errorMessage);
   }

   @Override
   public String getErrorMessage() {
      return this.errorMessage;
   }

   public final boolean isRefreshing() {
      return this.isRefreshing;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatDetailsViewState)) {
         return false;
      } else {
         ChatDetailsViewState state = (ChatDetailsViewState)other;
         if (!Intrinsics.areEqual(this.sections, state.sections)) {
            return false;
         } else if (this.isRefreshing != state.isRefreshing) {
            return false;
         } else if (this.isJoined != state.isJoined) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getErrorMessage(), state.getErrorMessage());
         }
      }
   }

   public final ChatDetailsViewState copy(List<? extends Section> sections, boolean isRefreshing, boolean isJoined, String errorMessage) {
      Intrinsics.checkNotNullParameter(sections, "sections");
      return new ChatDetailsViewState(sections, isRefreshing, isJoined, errorMessage);
   }

   @Override
   public int hashCode() {
      // A 31-based fold with each flag counted as 1 or 0: sections hash h, refreshing true, joined
      // false and no error give ((h*31+1)*31+0)*31+0.
      int result = this.sections.hashCode() * 31;
      int refreshing = this.isRefreshing ? 1 : 0;
      result = (result + (refreshing != 0 ? 1 : refreshing)) * 31;
      int joined = this.isJoined ? 1 : 0;
      return (result + (joined == 0 ? joined : 1)) * 31 + (this.getErrorMessage() == null ? 0 : this.getErrorMessage().hashCode());
   }

   public final List<Section> getSections() {
      return this.sections;
   }

   @Override
   public String toString() {
      return "ChatDetailsViewState(sections=" + this.sections + ", isRefreshing=" + this.isRefreshing + ", isJoined=" + this.isJoined + ", errorMessage=" + this.getErrorMessage() + ")";
   }
}
