/*
 * Holds one required navigation argument, a non-null channel id, and reads it back from a Bundle.
 * fromBundle delegates to Companion.parse, which throws IllegalArgumentException when the key is
 * absent and also when it maps to null; equality, hash and string form depend on the channel id
 * alone.
 */
package net.pelvevik.androidcolocator.chatdetails;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatDetailsFragmentArgs {
   public static final ChatDetailsFragmentArgs.Companion Companion = new ChatDetailsFragmentArgs.Companion(null);
   private final String channelId;

   public ChatDetailsFragmentArgs(String channelId) {
      Intrinsics.checkNotNullParameter(channelId, "channelId");
      this.channelId = channelId;
   }

   public static final ChatDetailsFragmentArgs fromBundle(Bundle bundle) {
      return Companion.parse(bundle);
   }

   public final String getChannelId() {
      return this.channelId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatDetailsFragmentArgs)) {
         return false;
      } else {
         ChatDetailsFragmentArgs args = (ChatDetailsFragmentArgs)other;
         return Intrinsics.areEqual(this.channelId, args.channelId);
      }
   }

   @Override
   public int hashCode() {
      return this.channelId.hashCode();
   }

   @Override
   public String toString() {
      return "ChatDetailsFragmentArgs(channelId=" + this.channelId + ")";
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final ChatDetailsFragmentArgs parse(Bundle bundle) {
         Intrinsics.checkNotNullParameter(bundle, "bundle");
         // Sets this class's loader on the bundle before any read, so values inside it are
         // unparcelled with the app's classes.
         bundle.setClassLoader(ChatDetailsFragmentArgs.class.getClassLoader());
         // Absent and null are told apart: a bundle without the key reaches the missing-argument
         // error, one mapping it to null reaches the null-value error, and one holding "abc"
         // yields args with channelId "abc".
         if (bundle.containsKey("channelId")) {
            String channelId = bundle.getString("channelId");
            if (channelId == null) {
               throw new IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.");
            } else {
               return new ChatDetailsFragmentArgs(channelId);
            }
         } else {
            throw new IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue");
         }
      }
   }
}
