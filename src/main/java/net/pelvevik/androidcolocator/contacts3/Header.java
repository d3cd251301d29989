/*
 * A section header row in the contact list, holding a required display text, returned as getTitle,
 * and a required short text. Text colour and stickiness come from StickyItem.Defaults with this
 * header passed in. equals and hashCode use both strings; since neither can be null, hashCode
 * calls hashCode on each directly.
 */
package net.pelvevik.androidcolocator.contacts3;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.sticky.StickyItem;

public final class Header implements ListElement, StickyItem {
  private final String shortText;
  private final String text;

  public Header(String text, String shortText) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(shortText, "shortText");
    this.text = text;
    this.shortText = shortText;
  }

  @Override
  public String getTitle() {
    return this.text;
  }

  @Override
  public Integer getTextColor() {
    return StickyItem.Defaults.getDefaultTextColor(this);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Header)) {
      return false;
    }
    Header header = (Header) other;
    if (!Intrinsics.areEqual(getTitle(), header.getTitle())) {
      return false;
    }
    if (!Intrinsics.areEqual(this.shortText, header.shortText)) {
      return false;
    }
    return true;
  }

  public final String getShortText() {
    return this.shortText;
  }

  @Override
  public int hashCode() {
    return (getTitle().hashCode() * 31) + this.shortText.hashCode();
  }

  @Override
  public boolean isSticky() {
    return StickyItem.Defaults.isDefaultSticky(this);
  }

  @Override
  public String toString() {
    return "Header(text=" + getTitle() + ", shortText=" + this.shortText + ")";
  }
}
