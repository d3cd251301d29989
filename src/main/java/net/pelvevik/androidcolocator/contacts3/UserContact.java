/*
 * Holds one contact as a value object keyed by userId, which getUserId returns directly and getId
 * forwards. The nine constructor values are final; copy, copyDefaults$default and withStatus
 * return new instances instead of changing this one. shortText, isOnline and headerPosition are
 * mutable and lie outside equals, hashCode, toString and copy, so a copy starts with shortText
 * null, isOnline false and headerPosition -1. Id matching and the full name go through
 * Person.PersonDefaults.
 */
package net.pelvevik.androidcolocator.contacts3;

import com.dravono.apps.core.ui.model.ConnectionStatus;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.md.UserRef;
import org.threeten.bp.ZonedDateTime;
public final class UserContact implements Person, UserRef, Identifiable, ContactItem {
  private final String company;
  private final ZonedDateTime connected;
  private final String firstName;
  private final String image;
  /**
   * Read by isOnline; not compared in equals and not passed on by copy.
   */
  private boolean isOnline;
  private final String lastName;
  private final String position;
  /**
   * Null until setShortText runs; a copy or a withStatus result starts with null again.
   */
  private String shortText;
  private final ConnectionStatus status;
  private final String type;
  private final String userId;

  /**
   * userId, firstName and lastName must be non-null and are checked first; position, company,
   * image, status, connected and type may be null.
   */
  public UserContact(String userId, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, ZonedDateTime connected, String type) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    this.userId = userId;
    this.firstName = firstName;
    this.lastName = lastName;
    this.position = position;
    this.company = company;
    this.image = image;
    this.status = status;
    this.connected = connected;
    this.type = type;
  }

  // Each bit of the mask selects the current value instead of the passed argument.
  public static UserContact copyDefaults$default(UserContact userContact, String userId, String firstName, String lastName, String position, String company, String image, ConnectionStatus statusValue, ZonedDateTime dateTime, String type, int mask, Object marker) {
    // Mask bits in field order: 1 userId, 2 firstName, 4 lastName, 8 position, 16 company, 32
    // image, 64 status, 128 connected, 256 type. marker is never read.
    return userContact.copy((mask & 1) != 0 ? userContact.getUserId() : userId, (mask & 2) != 0 ? userContact.getFirstName() : firstName, (mask & 4) != 0 ? userContact.getLastName() : lastName, (mask & 8) != 0 ? userContact.getPosition() : position, (mask & 16) != 0 ? userContact.getCompany() : company, (mask & 32) != 0 ? userContact.getImage() : image, (mask & 64) != 0 ? userContact.getStatus() : statusValue, (mask & 128) != 0 ? userContact.getConnected() : dateTime, (mask & 256) != 0 ? userContact.getType() : type);
  }


  @Override
  public boolean matchesId(String id) {
    // The match rule lives in Person.PersonDefaults, which is handed this contact and the given
    // id.
    return Person.PersonDefaults.matchesId(this, id);
  }

  @Override
  public String getCompany() {
    return this.company;
  }

  @Override
  public String getFirstName() {
    return this.firstName;
  }

  @Override
  public String getId() {
    // Same value as getUserId, so id lookups and user lookups agree for this type.
    return getUserId();
  }

  @Override
  public String getImage() {
    return this.image;
  }

  @Override
  public String getLastName() {
    return this.lastName;
  }

  @Override
  public String getName() {
    return Person.PersonDefaults.getFullName(this);
  }

  @Override
  public String getPosition() {
    return this.position;
  }

  @Override
  public ConnectionStatus getStatus() {
    return this.status;
  }

  @Override
  public String getType() {
    return this.type;
  }

  @Override
  public String getUserId() {
    // Returned as stored, with no lookup through Person.PersonDefaults.
    return this.userId;
  }

  @Override
  public int hashCode() {
    // Folds the nine fields that equals compares, multiplying by 31 before each addition and
    // wrapping on int overflow. userId, firstName and lastName are hashed directly because the
    // constructor rejects null for them; a null optional field adds 0.
    return (((((((((((((((getUserId().hashCode() * 31)
      + getFirstName().hashCode())
      * 31)
      + getLastName().hashCode())
      * 31)
      + (getPosition() == null ? 0 : getPosition().hashCode()))
      * 31)
      + (getCompany() == null ? 0 : getCompany().hashCode()))
      * 31)
      + (getImage() == null ? 0 : getImage().hashCode()))
      * 31)
      + (getStatus() == null ? 0 : getStatus().hashCode()))
      * 31)
      + (getConnected() == null ? 0 : getConnected().hashCode()))
      * 31)
      + (getType() == null ? 0 : getType().hashCode());
  }

  @Override
  public boolean isOnline() {
    return this.isOnline;
  }

  @Override
  public ZonedDateTime getConnected() {
    return this.connected;
  }

  @Override
  public void setShortText(String shortText) {
    this.shortText = shortText;
  }

  public final UserContact copy(String userId, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, ZonedDateTime connected, String type) {
    Intrinsics.checkNotNullParameter(userId, "userId");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    return new UserContact(userId, firstName, lastName, position, company, image, status, connected, type);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UserContact)) {
      return false;
    }
    UserContact userContact = (UserContact) other;
    // Stops at the first differing field, in constructor order; the mutable fields never take
    // part.
    if (!Intrinsics.areEqual(getUserId(), userContact.getUserId())) {
      return false;
    }
    if (!Intrinsics.areEqual(getFirstName(), userContact.getFirstName())) {
      return false;
    }
    if (!Intrinsics.areEqual(getLastName(), userContact.getLastName())) {
      return false;
    }
    if (!Intrinsics.areEqual(getPosition(), userContact.getPosition())) {
      return false;
    }
    if (!Intrinsics.areEqual(getCompany(), userContact.getCompany())) {
      return false;
    }
    if (!Intrinsics.areEqual(getImage(), userContact.getImage())) {
      return false;
    }
    // Status is compared by reference rather than through Intrinsics.areEqual.
    if (getStatus() != userContact.getStatus()) {
      return false;
    }
    if (!Intrinsics.areEqual(getConnected(), userContact.getConnected())) {
      return false;
    }
    if (!Intrinsics.areEqual(getType(), userContact.getType())) {
      return false;
    }
    return true;
  }

  @Override
  public String getShortText() {
    return this.shortText;
  }

  @Override
  public UserContact withStatus(ConnectionStatus status) {
    // 447 sets every mask bit except 64 (256+128+32+16+8+4+2+1), so copyDefaults$default keeps all
    // current values but takes status from the argument. The other null arguments are never used.
    return copyDefaults$default(this, null, null, null, null, null, null, status, null, null, 447, null);
  }

  @Override
  public String toString() {
    return "UserContact(userId=" + getUserId() + ", firstName=" + getFirstName() + ", lastName=" + getLastName() + ", position=" + getPosition() + ", company=" + getCompany() + ", image=" + getImage() + ", status=" + getStatus() + ", connected=" + getConnected() + ", type=" + getType() + ")";
  }

  /**
   * Starts at -1 and changes only through setHeaderPosition.
   */
  private int headerPosition = -1;
  @Override
  public int getHeaderPosition() {
    return this.headerPosition;
  }

  @Override
  public void setHeaderPosition(int position) {
    this.headerPosition = position;
  }
}
