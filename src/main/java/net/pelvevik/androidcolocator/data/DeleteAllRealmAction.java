/*
 * Stateless Function1 callback that clear() hands to withRealm: given an open Realm, it wipes
 * every object in it inside one transaction and returns Unit.
 */
package net.pelvevik.androidcolocator.data;

import io.realm.Realm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DeleteAllRealmAction extends Lambda implements Function1 {

    public static final DeleteAllRealmAction INSTANCE = new DeleteAllRealmAction();

    DeleteAllRealmAction() {
        super(1);
    }

    private static final void deleteAllRealmObjects(Realm realm) {
        realm.deleteAll();
    }

    public final void deleteAllFromRealm(Realm it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Realm rejects writes made outside a transaction, so deleteAll runs inside
        // executeTransaction, which commits it.
        it.executeTransaction(realm -> deleteAllRealmObjects(realm));
    }

    @Override
    public Object invoke(Object o) {
        deleteAllFromRealm((Realm) o);
        return Unit.INSTANCE;
    }
}
