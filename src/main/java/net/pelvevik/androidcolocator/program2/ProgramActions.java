/*
 * Builds navigation directions for five program-related destinations: attendees, speakers, linked
 * exhibitors, linked programs and a live discussion. Callers go through the shared ActionFactory
 * in actions. Each factory method checks its required arguments and returns a private, immutable
 * NavDirections value. Each value pairs a fixed action resource id with a Bundle whose keys repeat
 * its field names, such as programId. Values compare and hash by their fields, so two directions
 * built from the same arguments are equal.
 */
package net.pelvevik.androidcolocator.program2;

import com.dravono.apps.android.confex.R;
import android.os.Bundle;
import android.os.Parcelable;

import com.dravono.apps.core.data.model.general.Discussion;
import com.dravono.apps.core.ui.adapter.vh.VideoStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDirections;
import java.io.Serializable;

public final class ProgramActions {
    /**
     * One factory instance shared by all callers. It holds no state, and the null marker only
     * selects the public constructor.
     */
    public static final ActionFactory actions = new ActionFactory(null);

    /**
     * Directions to the attendee list, carrying a program id and an event id. Both must be
     * non-null.
     */
    private static final class ActionAttendees implements NavDirections {
        private final String programId;
        private final String eventId;

        public ActionAttendees(String programId, String eventId) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            this.programId = programId;
            this.eventId = eventId;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so a caller that changes the returned bundle does
            // not affect later navigations.
            Bundle bundle = new Bundle();
            bundle.putString("programId", this.programId);
            bundle.putString("eventId", this.eventId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionAttendees;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionAttendees)) {
                return false;
            }
            ActionAttendees o = (ActionAttendees) other;
            // Equal only when both ids match. Intrinsics.areEqual would also treat two nulls as
            // equal, but the constructor rules out nulls here.
            if (!Intrinsics.areEqual(this.programId, o.programId)
                    || !Intrinsics.areEqual(this.eventId, o.eventId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes with the usual factor of 31. For example, ids hashing to 2
            // and 5 give 2 * 31 + 5 = 67. It reads the same fields as equals, so equal directions
            // hash alike.
            return this.programId.hashCode() * 31 + this.eventId.hashCode();
        }

        @Override
        public String toString() {
            return "ActionAttendees(programId=" + this.programId + ", eventId=" + this.eventId + ")";
        }
    }

    /**
     * Directions to the speaker list. Like ActionAttendees, but it also passes a title, and all
     * three strings are required.
     */
    private static final class ActionSpeakers implements NavDirections {
        private final String programId;
        private final String eventId;
        private final String title;

        public ActionSpeakers(String programId, String eventId, String title) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(title, "title");
            this.programId = programId;
            this.eventId = eventId;
            this.title = title;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("programId", this.programId);
            bundle.putString("eventId", this.eventId);
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionSpeakers;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionSpeakers)) {
                return false;
            }
            ActionSpeakers o = (ActionSpeakers) other;
            if (!Intrinsics.areEqual(this.programId, o.programId)
                    || !Intrinsics.areEqual(this.eventId, o.eventId)
                    || !Intrinsics.areEqual(this.title, o.title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the three hashes from left to right. With hashes 1, 2 and 3 the result is (1 *
            // 31 + 2) * 31 + 3 = 1026.
            return (this.programId.hashCode() * 31 + this.eventId.hashCode()) * 31
                    + this.title.hashCode();
        }

        @Override
        public String toString() {
            return "ActionSpeakers(programId=" + this.programId + ", eventId=" + this.eventId + ", title=" + this.title + ")";
        }
    }

    /**
     * Directions to the exhibitors linked to a program, carrying only the program id.
     */
    private static final class ActionLinkedExhibitors implements NavDirections {
        private final String programId;

        public ActionLinkedExhibitors(String programId) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            this.programId = programId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("programId", this.programId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionLinkedExhibitors;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionLinkedExhibitors)) {
                return false;
            }
            ActionLinkedExhibitors o = (ActionLinkedExhibitors) other;
            if (!Intrinsics.areEqual(this.programId, o.programId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With a single field, the hash is that field's own hash, which keeps it consistent
            // with equals.
            return this.programId.hashCode();
        }

        @Override
        public String toString() {
            return "ActionLinkedExhibitors(programId=" + this.programId + ")";
        }
    }

    /**
     * Directions to linked programs, carrying the program id and a display label. Both are
     * required.
     */
    private static final class ActionLinkedPrograms implements NavDirections {
        private final String programId;
        private final String label;

        public ActionLinkedPrograms(String programId, String label) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            Intrinsics.checkNotNullParameter(label, "label");
            this.programId = programId;
            this.label = label;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("programId", this.programId);
            bundle.putString("label", this.label);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionLinkedPrograms;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionLinkedPrograms)) {
                return false;
            }
            ActionLinkedPrograms o = (ActionLinkedPrograms) other;
            if (!Intrinsics.areEqual(this.programId, o.programId)
                    || !Intrinsics.areEqual(this.label, o.label)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.programId.hashCode() * 31 + this.label.hashCode();
        }

        @Override
        public String toString() {
            return "ActionLinkedPrograms(programId=" + this.programId + ", label=" + this.label + ")";
        }
    }

    /**
     * Directions to a live discussion. Only discussion is required; videoStream and imageUrl may
     * be null.
     */
    private static final class ActionLiveDiscussion implements NavDirections {
        private final Discussion discussion;
        private final VideoStream videoStream;
        private final String imageUrl;

        public ActionLiveDiscussion(Discussion discussion, VideoStream videoStream, String imageUrl) {
            Intrinsics.checkNotNullParameter(discussion, "discussion");
            this.discussion = discussion;
            this.videoStream = videoStream;
            this.imageUrl = imageUrl;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Decides at run time how to store discussion by checking its declared class.
            // Parcelable is tried first, then Serializable. Any other type throws
            // UnsupportedOperationException when the arguments are built, not when the directions
            // are created.
            if (Parcelable.class.isAssignableFrom(Discussion.class)) {
                bundle.putParcelable("discussion", (Parcelable) (Object) this.discussion);
            } else if (Serializable.class.isAssignableFrom(Discussion.class)) {
                bundle.putSerializable("discussion", this.discussion);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Discussion.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // Makes the same choice for videoStream. The check looks at the class, not the value,
            // so a null videoStream still goes through putParcelable or putSerializable.
            if (Parcelable.class.isAssignableFrom(VideoStream.class)) {
                bundle.putParcelable("videoStream", (Parcelable) (Object) this.videoStream);
            } else if (Serializable.class.isAssignableFrom(VideoStream.class)) {
                bundle.putSerializable("videoStream", this.videoStream);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(VideoStream.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // imageUrl is stored as a plain string and may be null.
            bundle.putString("imageUrl", this.imageUrl);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionLiveDiscussion;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionLiveDiscussion)) {
                return false;
            }
            ActionLiveDiscussion o = (ActionLiveDiscussion) other;
            if (!Intrinsics.areEqual(this.discussion, o.discussion)
                    || !Intrinsics.areEqual(this.videoStream, o.videoStream)
                    || !Intrinsics.areEqual(this.imageUrl, o.imageUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // discussion is non-null, so it is hashed directly, while each nullable field
            // contributes 0 when null. With a discussion hash of 4 and both other fields null, the
            // result is (4 * 31 + 0) * 31 + 0 = 3844.
            int result = this.discussion.hashCode() * 31;
            VideoStream videoStream = this.videoStream;
            int result2 = (result + (videoStream
                    == null ? 0 : videoStream.hashCode())) * 31;
            String imageUrl = this.imageUrl;
            return result2 + (imageUrl == null ? 0 : imageUrl.hashCode());
        }

        @Override
        public String toString() {
            return "ActionLiveDiscussion(discussion=" + this.discussion + ", videoStream=" + this.videoStream + ", imageUrl=" + this.imageUrl + ")";
        }
    }

    /**
     * The public entry point for building directions. The concrete types stay private, so callers
     * only ever see NavDirections.
     */
    public static final class ActionFactory {
        private ActionFactory() {
        }

        public ActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Checks both ids before construction, so a null fails here with the parameter's name.
         */
        public final NavDirections attendeesAction(String programId, String eventId) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            return new ActionAttendees(programId, eventId);
        }

        public final NavDirections linkedExhibitorsAction(String programId) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            return new ActionLinkedExhibitors(programId);
        }

        public final NavDirections linkedProgramsAction(String programId, String label) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            Intrinsics.checkNotNullParameter(label, "label");
            return new ActionLinkedPrograms(programId, label);
        }

        /**
         * Checks only discussion. A null videoStream or imageUrl passes through and ends up in the
         * bundle as null.
         */
        public final NavDirections liveDiscussionAction(Discussion discussion, VideoStream videoStream, String imageUrl) {
            Intrinsics.checkNotNullParameter(discussion, "discussion");
            return new ActionLiveDiscussion(discussion, videoStream, imageUrl);
        }

        /**
         * Requires all three strings, including title, which becomes the third bundle entry.
         */
        public final NavDirections speakersAction(String programId, String eventId, String title) {
            Intrinsics.checkNotNullParameter(programId, "programId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(title, "title");
            return new ActionSpeakers(programId, eventId, title);
        }
    }
}
