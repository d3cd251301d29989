/*
 * Exposes one shared function object that converts a BasicEventPersonInfo into a PersonListItem by
 * delegating to PersonMappers.toEventPerson. MyConnectionsViewModel applies it to every item on
 * each page it receives.
 */
package net.pelvevik.androidcolocator.myconnections;

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.ui.PersonMappers;

final class PersonMapper extends Lambda<PersonListItem> implements Function1<BasicEventPersonInfo, PersonListItem> {

    public static final PersonMapper instance = new PersonMapper();

    PersonMapper() {
        // Declares a function that takes one argument.
        super(1);
    }

    @Override
    public final PersonListItem invoke(BasicEventPersonInfo basicEventPersonInfo) {
        // A null input throws here, before any mapping is attempted.
        Intrinsics.checkNotNullParameter(basicEventPersonInfo, "item");
        return PersonMappers.toEventPerson(basicEventPersonInfo);
    }
}
