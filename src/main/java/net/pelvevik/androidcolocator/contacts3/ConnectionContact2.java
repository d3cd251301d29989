/*
 * Holds one contact connection as a value object keyed by contactId, which getTitle returns and
 * which getId, equals, hashCode and toString all read through getTitle. The nine constructor
 * values are final, and copy, copyDefaults$default and withStatus build new instances instead of
 * changing this one. shortText, isOnline and headerPosition are mutable extras that equals,
 * hashCode, toString and copy leave out, so a copy starts with shortText null, isOnline false and
 * headerPosition -1. Id matching and the full name are delegated to Person.PersonDefaults.
 */
package net.pelvevik.androidcolocator.contacts3;

import com.dravono.apps.core.ui.model.ConnectionStatus;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.Identifiable;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.md.Labelled;
import org.threeten.bp.ZonedDateTime;
/**
 * A contact keyed by contactId. getId returns contactId, while getUserId is resolved through
 * Person.PersonDefaults.
 */
public final class ConnectionContact2 implements Person, Labelled, Identifiable, ContactItem {
  private final String company;
  private final String contactId;
  private final ZonedDateTime connected;
  private final String firstName;
  private final String image;
  /**
   * Read by isOnline; it is not compared in equals and is not carried into copies.
   */
  private boolean isOnline;
  private final String lastName;
  private final String position;
  /**
   * Null until setShortText is called; excluded from equality and from the contact that copy
   * returns.
   */
  private String shortText;
  private final ConnectionStatus status;
  private final String type;

  /**
   * contactId, firstName and lastName are checked for null before any field is set; the other six
   * may be null, and hashCode counts a null one as 0.
   */
  public ConnectionContact2(String contactId, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, ZonedDateTime connected, String type) {
    Intrinsics.checkNotNullParameter(contactId, "contactId");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    this.contactId = contactId;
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
  public static ConnectionContact2 copyDefaults$default(ConnectionContact2 connectionContact2, String str, String str2, String str3, String str4, String str5, String str6, ConnectionStatus statusValue, ZonedDateTime dateTime, String str7, int i, Object obj) {
    // Bit 1 selects getTitle, that is contactId; the rest follow constructor order: 2 firstName, 4
    // lastName, 8 position, 16 company, 32 image, 64 status, 128 connected, 256 type. obj is never
    // read. The result still goes through copy, so a cleared bit paired with a null argument for
    // contactId, firstName or lastName fails that null check.
    return connectionContact2.copy((i & 1) != 0 ? connectionContact2.getTitle() : str, (i & 2) != 0 ? connectionContact2.getFirstName() : str2, (i & 4) != 0 ? connectionContact2.getLastName() : str3, (i & 8) != 0 ? connectionContact2.getPosition() : str4, (i & 16) != 0 ? connectionContact2.getCompany() : str5, (i & 32) != 0 ? connectionContact2.getImage() : str6, (i & 64) != 0 ? connectionContact2.getStatus() : statusValue, (i & 128) != 0 ? connectionContact2.getConnected() : dateTime, (i & 256) != 0 ? connectionContact2.getType() : str7);
  }

  @Override
  public boolean matchesId(String str) {
    // Decided entirely by Person.PersonDefaults, which receives this contact and the given string.
    return Person.PersonDefaults.matchesId(this, str);
  }


  @Override
  public String getTitle() {
    // contactId serves as the title, so changing this return changes getId, equals, hashCode and
    // toString together.
    return this.contactId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ConnectionContact2)) {
      return false;
    }
    ConnectionContact2 connectionContact2 = (ConnectionContact2) other;
    // Fields are checked in constructor order and the first mismatch returns false; shortText,
    // isOnline and headerPosition are skipped, so contacts that differ only in those count as
    // equal.
    if (!Intrinsics.areEqual(getTitle(), connectionContact2.getTitle())) {
      return false;
    }
    if (!Intrinsics.areEqual(getFirstName(), connectionContact2.getFirstName())) {
      return false;
    }
    if (!Intrinsics.areEqual(getLastName(), connectionContact2.getLastName())) {
      return false;
    }
    if (!Intrinsics.areEqual(getPosition(), connectionContact2.getPosition())) {
      return false;
    }
    if (!Intrinsics.areEqual(getCompany(), connectionContact2.getCompany())) {
      return false;
    }
    if (!Intrinsics.areEqual(getImage(), connectionContact2.getImage())) {
      return false;
    }
    // Status is compared by reference, unlike the other fields, which go through Intrinsics.areEqual.
    if (getStatus() != connectionContact2.getStatus()) {
      return false;
    }
    if (!Intrinsics.areEqual(getConnected(), connectionContact2.getConnected())) {
      return false;
    }
    if (!Intrinsics.areEqual(getType(), connectionContact2.getType())) {
      return false;
    }
    return true;
  }

  @Override
  public String getShortText() {
    return shortText;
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
    // The id is the contactId from getTitle, which may differ from what getUserId resolves.
    return getTitle();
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
    return Person.PersonDefaults.resolveUserId(this);
  }

  @Override
  public int hashCode(){
    // Uses the same nine fields as equals, so equal contacts hash alike. The three required
    // strings are hashed directly because the constructor rejects null for them; each nullable
    // field adds 0 when null. Each step multiplies the running value by 31 and adds the next
    // field, wrapping on int overflow.
    return ((((((( getTitle().hashCode() * 31
      + getFirstName().hashCode()) * 31
      + getLastName().hashCode()) * 31
      + (getPosition() == null ? 0 : getPosition().hashCode())) * 31
      + (getCompany() == null ? 0 : getCompany().hashCode())) * 31
      + (getImage() == null ? 0 : getImage().hashCode())) * 31
      + (getStatus() == null ? 0 : getStatus().hashCode())) * 31
      + (getConnected() == null ? 0 : getConnected().hashCode())) * 31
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

  public final ConnectionContact2 copy(String contactId, String firstName, String lastName, String position, String company, String image, ConnectionStatus status, ZonedDateTime connected, String type) {
    Intrinsics.checkNotNullParameter(contactId, "contactId");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    return new ConnectionContact2(contactId, firstName, lastName, position, company, image, status, connected, type);
  }

  @Override
  public String toString() {
    // Prints contactId through getTitle under the ConnectionContact label; the mutable fields are
    // not shown.
    return "ConnectionContact(contactId=" + getTitle() + ", firstName=" + getFirstName() + ", lastName=" + getLastName() + ", position=" + getPosition() + ", company=" + getCompany() + ", image=" + getImage() + ", status=" + getStatus() + ", connected=" + getConnected() + ", type=" + getType() + ")";
  }

  @Override
  public ConnectionContact2 withStatus(ConnectionStatus status) {
    // 447 is 256+128+32+16+8+4+2+1, every bit but 64, so every field is kept from this contact
    // except status, which takes the argument; the nulls passed for the others are ignored. The
    // new contact starts with fresh shortText, isOnline and headerPosition.
    return copyDefaults$default(this, null, null, null, null, null, null, status, null, null, 447, null);
  }

  /**
   * -1 until setHeaderPosition is called; not compared, hashed or copied.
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
