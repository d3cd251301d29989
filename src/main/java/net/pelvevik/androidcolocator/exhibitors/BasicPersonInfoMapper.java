package net.pelvevik.androidcolocator.exhibitors;

import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.people.PersonItem;
import net.pelvevik.androidcolocator.ui.PersonMappers;

/**
 * Stateless shared mapper that turns each BasicEventPersonInfo of a fetched page into a PersonItem
 * through PersonMappers.toEventPerson. mapToPersonItems applies it to every entry.
 */
final class BasicPersonInfoMapper extends Lambda<PersonItem> implements Function1<BasicEventPersonInfo, PersonItem> {
    public static final BasicPersonInfoMapper INSTANCE = new BasicPersonInfoMapper();

    BasicPersonInfoMapper() {
        super(1);
    }

    @Override
    public final PersonItem invoke(BasicEventPersonInfo basicEventPersonInfo) {
        Intrinsics.h(basicEventPersonInfo, "basicUserInfo");
        return PersonMappers.toEventPerson(basicEventPersonInfo);
    }
}
