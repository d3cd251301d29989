/*
 * Immutable record of one scanned code kept for offline use. It holds the scanned content and its
 * zoned timestamp, plus an optional event, user, note, tags, rating and error code, and validity
 * and synchronization flags. All state is set in the constructor and read through getters; a
 * changed scan is built as a new instance with copy or copy$default. Equality and hashing cover
 * all twelve fields, so two scans with the same id but different flags are not equal. The
 * mask-taking constructor fills defaults for selected fields before delegating to the main
 * constructor.
 */
package net.pelvevik.androidcolocator.data2;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.ZonedDateTime;

/**
 * Serialization succeeds only if the runtime DateTime, tags list and ScanCodeError values are
 * themselves serializable.
 */
public final class OfflineScan implements Serializable {
  private final long id;

  private final String content;

  private final ZonedDateTime timestamp;

  private final String eventId;

  private final String eventName;

  private final String note;

  private final List<String> tags;

  private final boolean isValid;

  private final boolean isSynchronized;

  private final String userId;

  private final ScanCodeError errorCode;

  private final Double rating;

  /**
   * content and timestamp must be non-null and are checked first; every other reference field may
   * be null.
   */
  public OfflineScan(long id, String content, ZonedDateTime timestamp, String eventId, String eventName, String note, List<String> tags, boolean isValid, boolean isSynchronized, String userId, ScanCodeError errorCode, Double rating) {
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
    this.id = id;
    this.content = content;
    this.timestamp = timestamp;
    this.eventId = eventId;
    this.eventName = eventName;
    this.note = note;
    this.tags = tags;
    this.isValid = isValid;
    this.isSynchronized = isSynchronized;
    this.userId = userId;
    this.errorCode = errorCode;
    this.rating = rating;
  }

  public final String getContent() {
    return this.content;
  }

  public final ScanCodeError getErrorCode() {
    return this.errorCode;
  }

  public final String getEventId() {
    return this.eventId;
  }

  public final String getEventName() {
    return this.eventName;
  }

  public final String getUserId() {
    return this.userId;
  }

  public final long getId() {
    return this.id;
  }

  public final String getNote() {
    return this.note;
  }

  public final Double getRating() {
    return this.rating;
  }

  public final List<String> getTags() {
    return this.tags;
  }

  public final ZonedDateTime getTimestamp() {
    return this.timestamp;
  }

  public final boolean isSynchronized() {
    return this.isSynchronized;
  }

  public final boolean isValid() {
    return this.isValid;
  }

  /**
   * Re-checks content and timestamp, so a copy can never carry a null into either field.
   */
  public final OfflineScan copy(long id, String content, ZonedDateTime timestamp, String eventId, String eventName, String note, List<String> tags, boolean isValid, boolean isSynchronized, String userId, ScanCodeError errorCode, Double rating) {
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(timestamp, "timestamp");
    return new OfflineScan(id, content, timestamp, eventId, eventName, note, tags, isValid, isSynchronized, userId, errorCode, rating);
  }

  /**
   * A set mask bit keeps that field from scan and ignores the argument. Bits follow parameter
   * order, from 1 for id to 0x800 for rating. For example, mask 0xEFF sets every bit but 0x100, so
   * the result equals scan except isSynchronized, which takes the argument. The marker is never
   * read.
   */
  public static OfflineScan copy$default(OfflineScan scan, long id, String content, ZonedDateTime timestamp, String eventId, String eventName, String note, List tags, boolean isValid, boolean isSynchronized, String userId, ScanCodeError errorCode, Double rating, int mask, Object marker) {
    return scan.copy((mask & 1) != 0 ? scan.id : id, (mask & 2) != 0 ? scan.content : content,
        (mask & 4) != 0 ? scan.timestamp : timestamp, (mask & 8) != 0 ? scan.eventId : eventId,
        (mask & 0x10) != 0 ? scan.eventName : eventName, (mask & 0x20) != 0 ? scan.note : note,
        (mask & 0x40) != 0 ? scan.tags : tags, (mask & 0x80) != 0 ? scan.isValid : isValid,
        (mask & 0x100) != 0 ? scan.isSynchronized : isSynchronized, (mask & 0x200) != 0 ? scan.userId : userId,
        (mask & 0x400) != 0 ? scan.errorCode : errorCode, (mask & 0x800) != 0 ? scan.rating : rating);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OfflineScan)) return false;
    OfflineScan that = (OfflineScan) other;
    // id is a primitive long compared by value; the nullable fields go through areEqual, which
    // treats two nulls as equal.
    if (this.id != that.id) return false;
    if (!Intrinsics.areEqual(this.content, that.content)) return false;
    if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) return false;
    if (!Intrinsics.areEqual(this.eventId, that.eventId)) return false;
    if (!Intrinsics.areEqual(this.eventName, that.eventName)) return false;
    if (!Intrinsics.areEqual(this.note, that.note)) return false;
    if (!Intrinsics.areEqual(this.tags, that.tags)) return false;
    if (this.isValid != that.isValid) return false;
    if (this.isSynchronized != that.isSynchronized) return false;
    if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
    // errorCode is compared by reference with != rather than through areEqual.
    if (this.errorCode != that.errorCode) return false;
    if (!Intrinsics.areEqual(this.rating, that.rating)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Long.hashCode folds the two 32-bit halves of id together. content and timestamp are hashed
    // directly because the constructor forbids null in both.
    int temp = Long.hashCode(this.id);
    int result = temp * 31 + this.content.hashCode();
    result = result * 31 + this.timestamp.hashCode();
    result = result * 31 + (this.eventId == null ? 0 : this.eventId.hashCode());
    result = result * 31 + (this.eventName == null ? 0 : this.eventName.hashCode());
    result = result * 31 + (this.note == null ? 0 : this.note.hashCode());
    result = result * 31 + (this.tags == null ? 0 : this.tags.hashCode());
    // Each flag adds 1 if true and 0 if false after the multiply; isValid true and isSynchronized
    // false contribute (h * 31 + 1) * 31 + 0.
    result = result * 31;
    temp = this.isValid ? 1 : 0;
    result += temp;
    result = result * 31;
    temp = this.isSynchronized ? 1 : 0;
    result += temp;
    result = result * 31 + (this.userId == null ? 0 : this.userId.hashCode());
    result = result * 31 + (this.errorCode == null ? 0 : this.errorCode.hashCode());
    result = result * 31 + (this.rating == null ? 0 : this.rating.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "OfflineScan(id=" + this.id + ", content=" + this.content + ", timestamp=" + this.timestamp + ", eventId=" + this.eventId + ", eventName=" + this.eventName + ", note=" + this.note + ", tags=" + this.tags + ", isValid=" + this.isValid + ", isSynchronized=" + this.isSynchronized + ", userId=" + this.userId + ", errorCode=" + this.errorCode + ", rating=" + this.rating + ')';
  }

  /**
   * Here a set bit selects a default instead of the argument: 1 gives id 0, 0x80 gives isValid
   * true, 0x100 gives isSynchronized false, and 0x200, 0x400 and 0x800 give null userId, errorCode
   * and rating. Bits 0x2 to 0x40 are not consulted, so content through tags always come from the
   * arguments. For example, mask 0xF81 yields id 0, valid, unsynchronized, with no user, error or
   * rating.
   */
  public OfflineScan(long id, String content, ZonedDateTime timestamp, String eventId, String eventName, String note, List tags, boolean isValid, boolean isSynchronized, String userId, ScanCodeError errorCode, Double rating, int mask, DefaultConstructorMarker marker)  {
    this((mask & 1) != 0 ? 0L : id, content, timestamp, eventId, eventName, note, tags,
        (mask & 0x80) != 0 ? true : isValid, (mask & 0x100) != 0 ? false : isSynchronized,
        (mask & 0x200) != 0 ? null : userId, (mask & 0x400) != 0 ? null : errorCode,
        (mask & 0x800) != 0 ? null : rating);
  }
}
