/*
 * Abstract, serializable participant identity that exposes an image and a name, with Identifiable
 * supplying the id. Its companion turns a UserFragment into a concrete Profile by checking the
 * fragment's external resource for user, event, bot and exhibitor data, in that order. The first
 * one present wins and later ones are not read. If none is present, or the resource or its
 * fragments are missing, the result is null even though the return type is Profile.
 */
package net.pelvevik.androidcolocator.messages;

import com.dravono.apps.android.chatapi.fragment.ExternalBotFragment;
import com.dravono.apps.android.chatapi.fragment.ExternalEventFragment;
import com.dravono.apps.android.chatapi.fragment.ExternalExhibitorFragment;
import com.dravono.apps.android.chatapi.fragment.ExternalUser;
import com.dravono.apps.android.chatapi.fragment.UserFragment;
import com.dravono.apps.core.ui.model.ConnectionStatus;

import java.io.Serializable;

import net.pelvevik.androidcolocator.base.Identifiable;
import net.pelvevik.androidcolocator.forms.model.SimpleUser;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Profile implements Identifiable, Serializable {
    /**
     * Single holder of fromUserFragment, reached as Profile.Companion.
     */
    public static final Companion Companion = new Companion(null);


    public abstract String getImage();

    public abstract String getName();

    private Profile() {
    }

    /**
     * Subclasses pass null; the marker is not read.
     */
    public Profile(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Profile fromUserFragment(UserFragment userFragment) {
            Intrinsics.checkNotNullParameter(userFragment, "userFragment");
            UserFragment.ExternalRessource externalRessource = userFragment.getExternalRessource();
            // If either level is missing, fragments stays null, every branch below is skipped, and
            // the method returns null.
            UserFragment.ExternalRessource.Fragments fragments = externalRessource != null ? externalRessource.getFragments() : null;
            Profile simpleUser = null;
            ExternalUser externalUser = fragments != null ? fragments.getExternalUser() : null;
            if (externalUser != null) {
                String firstName = externalUser.getFirstName();
                // Missing first or last names become empty strings before reaching SimpleUser;
                // jobTitle, organization and pictureUrl pass through unchanged, null or not.
                if (firstName == null) {
                    firstName = "";
                }
                String lastName = externalUser.getLastName();
                if (lastName == null) {
                    lastName = "";
                }
                // The last three SimpleUser arguments are fixed values, not read from
                // externalUser.
                simpleUser = new UserParticipant(new SimpleUser(
                        externalUser.getId(),
                        firstName,
                        lastName,
                        externalUser.getJobTitle(),
                        externalUser.getOrganization(),
                        externalUser.getPictureUrl(),
                        ConnectionStatus.CONNECTED,
                        false,
                        null
                ));
            }
            // Example: fragments holding both event and bot data give an EventProfile, and the bot
            // is never built.
            if (simpleUser == null) {
                Profile eventProfile = null;
                ExternalEventFragment externalEventFragment = fragments != null ? fragments.getExternalEventFragment() : null;
                if (externalEventFragment != null) {
                    eventProfile = new EventProfile(externalEventFragment.getId(), externalEventFragment.getDisplayName(), externalEventFragment.getPictureUrl());
                }
                if (eventProfile == null) {
                    Profile bot = null;
                    ExternalBotFragment externalBotFragment = fragments != null ? fragments.getExternalBotFragment() : null;
                    if (externalBotFragment != null) {
                        bot = new Bot(externalBotFragment.getId(), externalBotFragment.getDisplayName(), externalBotFragment.getPictureUrl());
                    }
                    if (bot == null) {
                        Profile exhibitor = null;
                        ExternalExhibitorFragment externalExhibitorFragment = fragments != null ? fragments.getExternalExhibitorFragment() : null;
                        if (externalExhibitorFragment != null) {
                            exhibitor = new Exhibitor(externalExhibitorFragment.getId(), externalExhibitorFragment.getDisplayName(), externalExhibitorFragment.getPictureUrl());
                        }
                        // Null when no exhibitor data is present either.
                        return exhibitor;
                    }
                    return bot;
                }
                return eventProfile;
            }
            return simpleUser;
        }
    }
}
