/*
 * Declares an Activity2 that also exposes a Person as its payload.
 */
package net.pelvevik.androidcolocator.inbox;

import net.pelvevik.androidcolocator.forms.model.Person;

public interface UrlActivityPayload extends Activity2 {
    Person getPayload();
}
