/*
 * Schedule item carrying a meetings link and a meetings count, with value equality over both; the
 * no-argument constructor yields a null link and a count of 0.
 */
package net.pelvevik.androidcolocator.schedule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TeamMeetings extends ScheduleItem {
	private final String meetingsUrl;

	private final int meetingsCount;

	public TeamMeetings() {
		// Mask 3 sets both bits, so this yields url null and count 0.
		this(null, 0, 3, null);
	}

	public TeamMeetings(String meetingsUrl, int meetingsCount) {
		// Passes null to the ScheduleItem constructor, as Idle does.
		super(null);
		this.meetingsUrl = meetingsUrl;
		this.meetingsCount = meetingsCount;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof TeamMeetings)) {
			return false;
		}
		TeamMeetings other = (TeamMeetings) obj;
		if (!Intrinsics.areEqual(this.meetingsUrl, other.meetingsUrl) || this.meetingsCount != other.meetingsCount) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String url = this.meetingsUrl;
		// Example: a null url with count 5 hashes to 5.
		return ((url == null ? 0 : url.hashCode()) * 31) + this.meetingsCount;
	}

	public final int getMeetingsCount() {
		return this.meetingsCount;
	}

	@Override
	public String toString() {
		return "TeamMeetings(meetingsUrl=" + this.meetingsUrl + ", meetingsCount=" + this.meetingsCount + ')';
	}

	// Each set bit in mask replaces that argument with its default value.
	public TeamMeetings(String meetingsUrl, int meetingsCount, int mask, DefaultConstructorMarker marker) {
		// Bit 1 defaults the url to null and bit 2 defaults the count to 0; the marker is not
		// read.
		this((mask & 1) != 0 ? null : meetingsUrl, (mask & 2) != 0 ? 0 : meetingsCount);
	}

	public final String getMeetingsUrl() {
		return this.meetingsUrl;
	}
}
