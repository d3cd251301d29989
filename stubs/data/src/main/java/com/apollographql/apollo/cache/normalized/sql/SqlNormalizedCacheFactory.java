// Stands in for com.apollographql.apollo.cache.normalized.sql.SqlNormalizedCacheFactory
// (apollo-normalized-cache-sqlite 2.x, not served): it hands on to the served in-memory LRU
// cache, so records last as long as the process instead of being kept in a SQLite database.
package com.apollographql.apollo.cache.normalized.sql;

import android.content.Context;

import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory;
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter;
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy;
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCache;

public final class SqlNormalizedCacheFactory extends NormalizedCacheFactory<LruNormalizedCache> {

    public SqlNormalizedCacheFactory(Context context, String name) {
    }

    @Override
    public LruNormalizedCache create(RecordFieldJsonAdapter recordFieldAdapter) {
        return new LruNormalizedCache(EvictionPolicy.Companion.builder().build());
    }
}
