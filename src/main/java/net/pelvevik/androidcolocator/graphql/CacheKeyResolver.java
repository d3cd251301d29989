/*
 * Maps Apollo GraphQL fields to normalized-cache keys built from an object's id. A key comes
 * either from the field's "id" argument before a response exists, or from the "id" entry of a
 * returned record. Both paths end in toCacheKey, which turns a null or empty id into
 * CacheKey.NO_KEY so the record is stored without a key of its own.
 */
package net.pelvevik.androidcolocator.graphql;

import java.util.Map;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.cache.normalized.CacheKey;
import kotlin.jvm.internal.Intrinsics;

public final class CacheKeyResolver extends com.apollographql.apollo.cache.normalized.CacheKeyResolver {

    // Missing or empty ids resolve to the "no key" value.
    private final CacheKey toCacheKey(String value) {
        if (value != null) {
            boolean notEmpty = true;
            if (0 == value.length()) {
                notEmpty = false;
            }
            if (notEmpty) {
                return CacheKey.from(value);
            }
        }
        return CacheKey.NO_KEY;
    }

    @Override
    public CacheKey fromFieldArguments(ResponseField field, Operation.Variables variables) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(variables, "variables");
        // The resolved argument is cast to String, so a null argument gives NO_KEY while a value
        // of another type throws ClassCastException.
        return toCacheKey((String) field.resolveArgument("id", variables));
    }

    @Override
    public CacheKey fromFieldRecordSet(ResponseField field, Map<String, Object> recordSet) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(recordSet, "recordSet");
        Object typenameValue = recordSet.get("__typename");
        String id = "";
        // Non-string __typename or id values are treated as absent, falling back to empty strings.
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
        // The typename only matters when both are empty, and then the result equals
        // toCacheKey(""); so the key is the bare id, e.g. {__typename: "User", id: "42"} keys as
        // "42".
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
