/*
 * Reads the required "tag" argument of the tag contacts screen from a Bundle, failing at once when
 * it is absent or null, and exposes it with value equality. Instances come only from fromBundle,
 * since the constructor is private.
 */
package net.pelvevik.androidcolocator.contacts2;

import android.os.Bundle;

import java.util.HashMap;

public class TagContactsFragmentArgs {
    private final HashMap arguments = new HashMap();

    private TagContactsFragmentArgs() {
    }

    public static TagContactsFragmentArgs fromBundle(Bundle bundle) {
        TagContactsFragmentArgs tagContactsFragmentArgs = new TagContactsFragmentArgs();
        bundle.setClassLoader(TagContactsFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null are rejected with different messages, so the
        // exception text tells which case happened.
        if (!bundle.containsKey("tag")) {
            throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("tag");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
        } else {
            // Once fromBundle returns, the map always holds a non-null tag.
            tagContactsFragmentArgs.arguments.put("tag", string);
            return tagContactsFragmentArgs;
        }
    }

    public String getTag() {
        return (String) this.arguments.get("tag");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TagContactsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        TagContactsFragmentArgs tagContactsFragmentArgs = (TagContactsFragmentArgs) obj;
        if (this.arguments.containsKey("tag") != tagContactsFragmentArgs.arguments.containsKey("tag")) {
            return false;
        }
        if (getTag() != null) {
            if (!getTag().equals(tagContactsFragmentArgs.getTag())) {
                return false;
            }
        } else if (tagContactsFragmentArgs.getTag() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a tag whose hash is 5 gives 36, and a null tag would give 31.
        return 31 + (getTag() != null ? getTag().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TagContactsFragmentArgs{tag=" + getTag() + "}";
    }
}
