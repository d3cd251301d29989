package net.pelvevik.androidcolocator.data;

import io.realm.Realm;

import net.pelvevik.androidcolocator.functions.Function1;
import net.pelvevik.androidcolocator.internal.Intrinsics;
import net.pelvevik.androidcolocator.internal.Lambda;
import net.pelvevik.androidcolocator.kotlin.Unit;

/**
 * Action run by clear() through withRealm, which opens and closes the realm. This class only acts
 * on the instance it receives.
 */
final class DeleteAllRealmAction extends Lambda implements Function1 {

    public static final DeleteAllRealmAction INSTANCE = new DeleteAllRealmAction();

    DeleteAllRealmAction() {
        super(1);
    }

    private static final void deleteAllRealmObjects(Realm realm) {
        realm.w();
    }

    public final void deleteAllFromRealm(Realm it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.A0(realm -> deleteAllRealmObjects(realm));
    }

    @Override
    public Object invoke(Object o) {
        deleteAllFromRealm((Realm) o);
        return Unit.INSTANCE;
    }
}
