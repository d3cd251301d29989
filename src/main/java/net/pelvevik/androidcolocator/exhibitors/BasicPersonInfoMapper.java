package net.pelvevik.androidcolocator.exhibitors;

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.people.PersonListItem;
import net.pelvevik.androidcolocator.ui.PersonMappers;

/**
 * Stateless shared mapper that turns each BasicEventPersonInfo of a fetched page into a PersonListItem
 * through PersonMappers.toEventPerson. mapToPersonItems applies it to every entry.
 */
final class BasicPersonInfoMapper extends Lambda<PersonListItem> implements Function1<BasicEventPersonInfo, PersonListItem> {
    public static final BasicPersonInfoMapper INSTANCE = new BasicPersonInfoMapper();

    BasicPersonInfoMapper() {
        super(1);
    }

    @Override
    public final PersonListItem invoke(BasicEventPersonInfo basicEventPersonInfo) {
        Intrinsics.checkNotNullParameter(basicEventPersonInfo, "basicUserInfo");
        return PersonMappers.toEventPerson(basicEventPersonInfo);
    }
}
