/*
 * Minimal person record built from an id, a display name and an optional image, serving as both
 * UserRef and Person. The whole name becomes the first name and the last name is empty. Position,
 * company, status and type are null, and isOnline is false. Value equality uses only id, name and
 * image.
 */
package net.pelvevik.androidcolocator.videocall;

import com.dravono.apps.core.ui.model.ConnectionStatus;

import net.pelvevik.androidcolocator.forms.model.Person;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.md.UserRef;

public final class BasicConnectionUser implements UserRef, Person {
    private final String id;
    private final String name;
    private final String image;
    private final String firstName;
    private final String lastName;

    public BasicConnectionUser(String id, String name, String image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.image = image;
        // Runs after name is assigned; placing it earlier would leave firstName null.
        this.firstName = getName();
        this.lastName = "";
    }

    @Override
    public String getPosition() {
        return null;
    }

    @Override
    public String getCompany() {
        return null;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public BasicConnectionUser withStatus(ConnectionStatus status) {
        // Ignores the status and returns this same object, so getStatus stays null afterwards.
        return this;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getUserId() {
        // Same value as getId, so both interfaces report one identifier.
        return getId();
    }

    @Override
    public ConnectionStatus getStatus() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public boolean matchesId(String id) {
        // Delegates to the shared Person default, passing this object.
        return Person.PersonDefaults.matchesId(this, id);
    }

    @Override
    public String toString() {
        return "BasicConnectionUser(id=" + getId() + ", name=" + getName() + ", image=" + getImage() + ')';
    }

    @Override
    public int hashCode() {
        // firstName and lastName are left out because both follow from name; a null image
        // contributes 0 as the last term.
        return ((getId().hashCode() * 31) + getName().hashCode()) * 31 + (getImage() == null ? 0 : getImage().hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicConnectionUser)) {
            return false;
        }
        BasicConnectionUser basicConnectionUser = (BasicConnectionUser) other;
        if (!Intrinsics.areEqual(getId(), basicConnectionUser.getId())) {
            return false;
        }
        if (!Intrinsics.areEqual(getName(), basicConnectionUser.getName())) {
            return false;
        }
        return Intrinsics.areEqual(getImage(), basicConnectionUser.getImage());
    }
}
