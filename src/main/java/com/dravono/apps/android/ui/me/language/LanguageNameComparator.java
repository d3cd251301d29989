package com.dravono.apps.android.ui.me.language;

import java.util.Comparator;

/**
 * a custom language name comparator which sorts the languages by their native name
 */
public final class LanguageNameComparator<T> implements Comparator<T> {
    /**
     * Orders languages by their native names rather than by enum order or localized names.
     */
    @Override
    public final int compare(T a, T b) {
        return net.pelvevik.androidcolocator.fk.a.a(((SupportedLanguage) a).getLanguageNameNative(),
                ((SupportedLanguage) b).getLanguageNameNative());
    }
}
