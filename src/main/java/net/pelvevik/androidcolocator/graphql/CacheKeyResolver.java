package net.pelvevik.androidcolocator.graphql;

import java.util.Map;

import net.pelvevik.androidcolocator.a4.o;
import net.pelvevik.androidcolocator.a4.s;
import net.pelvevik.androidcolocator.f4.d;
import net.pelvevik.androidcolocator.f4.e;
import kotlin.jvm.internal.Intrinsics;

public final class CacheKeyResolver extends e {

    // Missing or empty ids resolve to the "no key" value.
    private final d toCacheKey(String value) {
        if (value != null) {
            boolean notEmpty = true;
            if (0 == value.length()) {
                notEmpty = false;
            }
            if (notEmpty) {
                return d.b.a(value);
            }
        }
        return d.c;
    }

    @Override
    public d b(s field, o.c variables) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(variables, "variables");
        return toCacheKey((String) field.g("id", variables));
    }

    @Override
    public d c(s field, Map<String, ? extends Object> recordSet) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(recordSet, "recordSet");
        Object typenameValue = recordSet.get("__typename");
        String id = "";
        if (!(typenameValue instanceof String)) {
            typenameValue = null;
        }
        String typename = (String) typenameValue;
        if (typename == null) {
            typename = "";
        }
        Object idValue = recordSet.get("id");
        if (!(idValue instanceof String)) {
            idValue = null;
        }
        String idString = (String) idValue;
        if (idString != null) {
            id = idString;
        }
        boolean bothEmpty = false;
        if (typename.length() == 0) {
            if (id.length() == 0) {
                bothEmpty = true;
            }
            if (bothEmpty) {
                return toCacheKey(null);
            }
        }
        return toCacheKey(id);
    }
}
