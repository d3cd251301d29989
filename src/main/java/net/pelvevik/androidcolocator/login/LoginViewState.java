/*
 * Immutable login state: a loading flag, a logged-in flag and an optional error message. The
 * mask-taking constructor reads bit 1 as isLoading, 2 as didLogIn and 4 as errorMessage, putting
 * false or null in place of each set bit; the no-argument form passes 7 and so yields false,
 * false, null.
 */
package net.pelvevik.androidcolocator.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class LoginViewState implements ViewState {
   private final boolean isLoading;
   private final boolean didLogIn;
   private final String errorMessage;

   public LoginViewState() {
      this(false, false, null, 7, null);
   }

   public LoginViewState(boolean isLoading, boolean didLogIn, String errorMessage) {
      this.isLoading = isLoading;
      this.didLogIn = didLogIn;
      this.errorMessage = errorMessage;
   }

   public LoginViewState(boolean isLoading, boolean didLogIn, String errorMessage, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? false : didLogIn, (mask & 4) != 0 ? null : errorMessage);
   }

   @Override
   public String getErrorMessage() {
      return this.errorMessage;
   }

   /**
    * Two states are equal when both flags and the error message match, with two null messages
    * counted as equal.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoginViewState)) {
         return false;
      } else {
         LoginViewState state = (LoginViewState)other;
         if (this.isLoading != state.isLoading) {
            return false;
         } else if (this.didLogIn != state.didLogIn) {
            return false;
         } else {
            return Intrinsics.areEqual(this.getErrorMessage(), state.getErrorMessage());
         }
      }
   }

   public final boolean getDidLogIn() {
      return this.didLogIn;
   }

   @Override
   public int hashCode() {
      // Flags fold in as 1 or 0 with factor 31: loading true, not logged in and no error give
      // (1*31+0)*31+0 = 961.
      int loading = this.isLoading ? 1 : 0;
      int result = (loading != 0 ? 1 : loading) * 31;
      int loggedIn = this.didLogIn ? 1 : 0;
      return (result + (loggedIn == 0 ? loggedIn : 1)) * 31 + (this.getErrorMessage() == null ? 0 : this.getErrorMessage().hashCode());
   }

   @Override
   public String toString() {
      return "LoginViewState(isLoading=" + this.isLoading + ", didLogIn=" + this.didLogIn + ", errorMessage=" + this.getErrorMessage() + ")";
   }
}
