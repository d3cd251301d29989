/*
 * Immutable state for the badge screen: a display name, an optional organization and an optional
 * error message. Equality, hashing and toString cover all three fields. The five-argument
 * constructor follows the Kotlin default-argument pattern, which the presenter uses to leave the
 * error unset on success.
 */
package net.pelvevik.androidcolocator.badge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

public final class BadgeViewState implements ViewState {
   /**
    * Never null; the constructor checks it. The presenter passes "" when loading fails.
    */
   private final String name;
   /**
    * May be null; equals and hashCode handle null here.
    */
   private final String organization;
   /**
    * Null means no error to show. It is exposed through the ViewState interface.
    */
   private final String errorMessage;

   public final String getName() {
      return this.name;
   }

   public final String getOrganization() {
      return this.organization;
   }

   @Override
   public String getErrorMessage() {
      return this.errorMessage;
   }

   public BadgeViewState(String name, String organization, String errorMessage) {
      super();
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.organization = organization;
      this.errorMessage = errorMessage;
   }

   // Default-argument constructor: bit 4 of the mask leaves errorMessage null
   public BadgeViewState(String name, String organization, String errorMessage, int mask, DefaultConstructorMarker marker) {
      // The marker argument is ignored. Only bit 4 is tested, so with mask 4 any errorMessage
      // passed in is dropped.
      this(name, organization, (mask & 4) != 0 ? null : errorMessage);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof BadgeViewState)) {
         return false;
      }
      BadgeViewState other = (BadgeViewState) o;
      if (!Intrinsics.areEqual(this.name, other.name)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.organization, other.organization)) {
         return false;
      }
      // Compares through the getter, which returns the same field.
      if (!Intrinsics.areEqual(this.getErrorMessage(), other.getErrorMessage())) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Example: name "a" with null organization and error gives 97*31 = 3007, then (3007 + 0)*31
      // + 0 = 93217.
      int result = this.name.hashCode() * 31;
      String organization = this.organization;
      return (result + (organization == null ? 0 : organization.hashCode())) * 31
              + (this.getErrorMessage() != null ? this.getErrorMessage().hashCode() : 0);
   }

   @Override
   public String toString() {
      return "BadgeViewState(name=" + this.name + ", organization=" + this.organization + ", errorMessage=" + this.getErrorMessage() + ")";
   }
}
