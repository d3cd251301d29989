/*
 * A ScanOutcome variant that carries the event person named by a scanned code. Equality, hash and
 * text all come from that one person.
 */
package net.pelvevik.androidcolocator.scan;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;

/**
 * A code that names an event person with no user account: the scanner opens that person's page.
 */
public final class PersonScanResult extends ScanOutcome {
  private final SimpleEventPerson person;

  public PersonScanResult(SimpleEventPerson person) {
    super(null);
    // A null person throws before assignment, which lets hashCode and toString use the field
    // without checks.
    Intrinsics.checkNotNullParameter(person, "person");
    this.person = person;
  }

  public final SimpleEventPerson getPerson() {
    return this.person;
  }

  @Override
  public boolean equals(Object o) {
    // Two results are equal exactly when their SimpleEventPerson objects are equal by that class's
    // own equals.
    return this == o || (o instanceof PersonScanResult && Intrinsics.areEqual(this.person, ((PersonScanResult) o).person));
  }

  @Override
  public int hashCode() {
    return this.person.hashCode();
  }

  @Override
  public String toString() {
    return "PersonScanResult(person=" + this.person + ")";
  }
}
