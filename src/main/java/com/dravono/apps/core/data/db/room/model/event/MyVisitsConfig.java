package com.dravono.apps.core.data.db.room.model.event;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Which "My visit" tabs an event offers, in the order they are shown. It travels in the extras of
 * the intent that opens My visit, so it is Serializable.
 */
@Keep
public final class MyVisitsConfig implements Serializable {
    private final List<MyVisitTabType> tabs;

    public MyVisitsConfig(List<MyVisitTabType> tabs) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        this.tabs = tabs;
    }

    public final List<MyVisitTabType> getTabs() {
        return tabs;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof MyVisitsConfig && tabs.equals(((MyVisitsConfig) other).tabs));
    }

    @Override
    public int hashCode() {
        return tabs.hashCode();
    }

    @Override
    public String toString() {
        return "MyVisitsConfig(tabs=" + tabs + ")";
    }
}
