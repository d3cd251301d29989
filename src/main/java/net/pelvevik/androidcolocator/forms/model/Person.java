/*
 * Declares the read contract that the person types in this package share, plus PersonDefaults, a
 * holder of static helpers that those classes call from their own getName, matchesId and
 * getUserId. Each shown implementation returns a new instance from withStatus instead of changing
 * itself. matchesId compares against whatever the class returns from getId.
 */
package net.pelvevik.androidcolocator.forms.model;

import java.io.Serializable;

import com.dravono.apps.core.ui.model.ConnectionStatus;
import net.pelvevik.androidcolocator.base.Identifiable;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.md.Entity;
import net.pelvevik.androidcolocator.md.UserProfile;
import net.pelvevik.androidcolocator.md.UserRef;

public interface Person extends Entity, PersonListItem, Identifiable, Serializable {
    String getCompany();

    String getFirstName();

    String getImage();

    String getLastName();

    String getName();

    String getPosition();

    ConnectionStatus getStatus();

    String getType();

    String getUserId();

    boolean isOnline();

    Person withStatus(ConnectionStatus status);

    boolean matchesId(String id);

    final class PersonDefaults {
        /**
         * Joins first and last name with one space, so "Ada" and "Lovelace" give "Ada Lovelace";
         * string concatenation would write a null part as the text null.
         */
        public static String getFullName(Person person) {
            Intrinsics.checkNotNullParameter(person, "this");
            return person.getFirstName() + " " + person.getLastName();
        }

        // Prefers the profile's user id, then falls back to the user reference's.
        public static String resolveUserId(Person person) {
            Intrinsics.checkNotNullParameter(person, "this");
            // The instanceof test sets the candidate to null when the person is not a UserProfile,
            // so the cast below cannot fail; a SimpleEventPerson, which implements UserProfile,
            // would take this branch and yield its userId field.
            Object profileCandidate = person;
            if (!(person instanceof UserProfile)) {
                profileCandidate = null;
            }

            UserProfile profile = (UserProfile)profileCandidate;
            String profileUserId;
            String userId;
            if (profile == null) {
                profileUserId = null;
            } else {
                profileUserId = profile.getUserId();
            }

            userId = profileUserId;
            // The reference lookup runs only when the profile branch gave null, because the person
            // is not a UserProfile or its user id is null; if neither interface applies, null is
            // returned.
            if (profileUserId == null) {
                Object refCandidate = person;
                if (!(person instanceof UserRef)) {
                    refCandidate = null;
                }

                UserRef ref = (UserRef)refCandidate;
                String refUserId;
                if (ref == null) {
                    refUserId = null;
                } else {
                    refUserId = ref.getUserId();
                }

                userId = refUserId;
            }

            return userId;
        }

        public static boolean matchesId(Person person, String id) {
            Intrinsics.checkNotNullParameter(person, "this");
            Intrinsics.checkNotNullParameter(id, "id");
            // Intrinsics.areEqual is null-safe, so a person whose getId returns null matches no
            // id, since id was checked non-null above.
            return Intrinsics.areEqual(person.getId(), id);
        }
    }
}
