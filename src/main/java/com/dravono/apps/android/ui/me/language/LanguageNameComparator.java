package com.dravono.apps.android.ui.me.language;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * a custom language name comparator which sorts the languages by their native name
 */
public final class LanguageNameComparator<T> implements Comparator<T> {
    /**
     * Orders languages by their native names rather than by enum order or localized names.
     */
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((SupportedLanguage) a).getLanguageNameNative(),
                ((SupportedLanguage) b).getLanguageNameNative());
    }
}
