/*
 * Contract for contact rows: a Person and ListElement that also carries a connection time, mutable
 * short text and a header position.
 */
package net.pelvevik.androidcolocator.contacts3;

import java.io.Serializable;

import net.pelvevik.androidcolocator.forms.model.Person;
import org.threeten.bp.ZonedDateTime;
public interface ContactItem extends ListElement, Person, Serializable {
  ZonedDateTime getConnected();
  String getShortText();
  void setShortText(String shortText);

  /**
   * Both implementing classes start this at -1 and keep it outside equality.
   */
  int getHeaderPosition();
  void setHeaderPosition(int position);
}
