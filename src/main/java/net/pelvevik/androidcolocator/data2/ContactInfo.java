/*
 * Immutable contact record with a required id and an optional rating, note and tags. equals and
 * hashCode both cover all four fields, so equal instances hash alike, and a null field equals only
 * another null.
 */
package net.pelvevik.androidcolocator.data2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfo {
  private final String id;

  private final Double rating;

  private final String note;

  private final List<String> tags;

  public ContactInfo(String id, Double rating, String note,
      List<String> tags) {
    // Throws at construction if id is null, which lets hashCode call id.hashCode() without a
    // check.
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.rating = rating;
    this.note = note;
    this.tags = tags;
  }

  public final String getId() {
    return id;
  }

  public final String getNote() {
    return note;
  }

  public final Double getRating() {
    return rating;
  }

  public final List<String> getTags() {
    return tags;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ContactInfo)) return false;
    ContactInfo that = (ContactInfo) other;
    if (!Intrinsics.areEqual(id, that.id)) return false;
    if (!Intrinsics.areEqual(rating, that.rating)) return false;
    if (!Intrinsics.areEqual(note, that.note)) return false;
    if (!Intrinsics.areEqual(tags, that.tags)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = id.hashCode();
    // Each null optional field adds 0, so with all three null the hash is id.hashCode() * 29791
    // (31 cubed).
    result = result * 31 + (rating == null ? 0 : rating.hashCode());
    result = result * 31 + (note == null ? 0 : note.hashCode());
    result = result * 31 + (tags == null ? 0 : tags.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "ContactInfo(id=" + this.id + ", rating=" + this.rating + ", note=" + this.note + ", tags=" + this.tags + ')';
  }
}
