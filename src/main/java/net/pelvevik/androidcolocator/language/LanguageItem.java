/*
 * Holds an immutable value for one language row: the SupportedLanguage, whether it is the active
 * language, and whether the event supports it. Equality, hashing and toString use all three
 * fields. copy builds a changed instance, and copy$default chooses by bit mask which fields keep
 * the source's values. The masked constructor defaults the two flags to false.
 */
package net.pelvevik.androidcolocator.language;

import com.dravono.apps.android.ui.me.language.SupportedLanguage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem extends ListItem {

	private final SupportedLanguage languageEnum;

	private final boolean active;

	private final boolean isSupportedByEvent;

	public LanguageItem(SupportedLanguage supportedLanguage, boolean active, boolean isSupportedByEvent) {
		// The null marker reaches ListItem's public constructor, the only one a subclass can call.
		super(null);
		Intrinsics.checkNotNullParameter(supportedLanguage, "languageEnum");
		this.languageEnum = supportedLanguage;
		this.active = active;
		this.isSupportedByEvent = isSupportedByEvent;
	}

	/**
	 * A set bit keeps the source's field instead of the argument: 1 for languageEnum, 2 for
	 * active, 4 for isSupportedByEvent. The marker is ignored. Example: mask 6 replaces only
	 * languageEnum.
	 */
	public static LanguageItem copy$default(LanguageItem languageItem, SupportedLanguage supportedLanguage, boolean active, boolean isSupportedByEvent, int mask, Object marker) {
		if ((mask & 1) != 0) {
			supportedLanguage = languageItem.languageEnum;
		}
		if ((mask & 2) != 0) {
			active = languageItem.active;
		}
		if ((mask & 4) != 0) {
			isSupportedByEvent = languageItem.isSupportedByEvent;
		}
		return languageItem.copy(supportedLanguage, active, isSupportedByEvent);
	}

	public final LanguageItem copy(SupportedLanguage languageEnum, boolean active, boolean isSupportedByEvent) {
		Intrinsics.checkNotNullParameter(languageEnum, "languageEnum");
		return new LanguageItem(languageEnum, active, isSupportedByEvent);
	}

	public final boolean isActive() {
		return this.active;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof LanguageItem)) {
			return false;
		}
		LanguageItem languageItem = (LanguageItem) other;
		// Enum constants are compared by identity, which for enums is the same as equality.
		return this.languageEnum == languageItem.languageEnum && this.active == languageItem.active && this.isSupportedByEvent == languageItem.isSupportedByEvent;
	}

	public final SupportedLanguage getLanguageEnum() {
		return this.languageEnum;
	}

	public final boolean getIsSupportedByEvent() {
		return this.isSupportedByEvent;
	}

	@Override
	public int hashCode() {
		// Example: an active, unsupported language hashes to (h * 31 + 1) * 31 + 0, where h is the
		// enum's hash.
		int languageHash = this.languageEnum.hashCode() * 31;
		int activeHash = this.active ? 1 : 0;
		int result = (languageHash + activeHash) * 31;
		int supportedHash = this.isSupportedByEvent ? 1 : 0;
		return result + supportedHash;
	}

	@Override
	public String toString() {
		return "LanguageItem(languageEnum=" + this.languageEnum + ", active=" + this.active + ", isSupportedByEvent=" + this.isSupportedByEvent + ')';
	}

	/**
	 * No bit defaults languageEnum, so it is always taken as passed. Bits 2 and 4 replace active
	 * and isSupportedByEvent with false, and the marker is ignored.
	 */
	public LanguageItem(SupportedLanguage supportedLanguage, boolean active, boolean isSupportedByEvent, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this(supportedLanguage, (mask & 2) != 0 ? false : active, (mask & 4) != 0 ? false : isSupportedByEvent);
	}
}
