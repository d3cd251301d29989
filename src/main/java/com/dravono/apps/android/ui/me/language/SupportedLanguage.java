/*
 * Fixed set of seventeen languages the app offers, each holding a language code, a country code, a
 * display-name string resource and a native name. The native name drives sorting and selection
 * matching, and toString gives the "xx_YY" key compared with the event's translation languages.
 * matchesLocale decides which constant starts selected for a locale.
 */
package com.dravono.apps.android.ui.me.language;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.dravono.apps.android.confex.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public enum SupportedLanguage {
    AR_AE("ar", "AE", R.string.settings_language_ar_ae, "العربية"),
    EN_US("en", "US", R.string.settings_language_en_us, "English"),
    FR_FR("fr", "FR", R.string.settings_language_fr_fr, "Français"),
    FR_CA("fr", "CA", R.string.settings_language_fr_ca, "Français (Canada)"),
    IT_IT("it", "IT", R.string.settings_language_it_it, "Italiano"),
    PT_BR("pt", "BR", R.string.settings_language_pt_br, "Protuguês (Brasil)"),
    ES_ES("es", "ES", R.string.settings_language_es_es, "Español"),
    JA_JP("ja", "JP", R.string.settings_language_ja_jp, "日本語"),
    DE_DE("de", "DE", R.string.settings_language_de_de, "Deutsche"),
    ID_ID("id", "ID", R.string.settings_language_id_id, "Bahasa Indonesia"),
    NL_NL("nl", "NL", R.string.settings_language_nl_nl, "Nederlands"),
    ZH_CN("zh", "CN", R.string.language_code_zh, "中文"),
    CA_ES("ca", "ES", R.string.settings_language_ca_es, "Català"),
    VI_VN("vi", "VN", R.string.settings_language_vi_vn, "Tiếng Việt"),
    ET_EE("et", "EE", R.string.language_code_et, "Eestlane"),
    KO_KR("ko", "KR", R.string.settings_language_ko_kr, "한국어"),
    PL_PL("pl", "PL", R.string.settings_language_pl_pl, "Polski");

    /**
     * Two-letter lowercase language code, used both for matching and as the first half of the
     * "xx_YY" key.
     */
    @NonNull
    private final String languageCode;
    /**
     * Uppercase country code, which forms the second half of the key. AR_AE ignores it when
     * matching a locale.
     */
    @NonNull
    private final String languageCountry;
    /**
     * String resource id for the display name. The fragment resolves it with getString for the
     * restart prompt.
     */
    @StringRes
    private final int languageName;
    /**
     * Name written in the language itself. It is the sort key and the value markSelectedLanguage
     * compares, so it must stay unique across constants.
     */
    @NonNull
    private final String languageNameNative;

    SupportedLanguage(@NonNull String languageCode, @NonNull String languageCountry, @StringRes int languageName, @NonNull String languageNameNative) {
        this.languageCode = languageCode;
        this.languageCountry = languageCountry;
        this.languageName = languageName;
        this.languageNameNative = languageNameNative;
    }

    @NonNull
    public final String getLanguageCode() {
        return this.languageCode;
    }

    @NonNull
    public final String getLanguageCountry() {
        return this.languageCountry;
    }

    @StringRes
    public final int getLanguageName() {
        return this.languageName;
    }

    @NonNull
    public final String getLanguageNameNative() {
        return this.languageNameNative;
    }

    /**
     * Every constant except AR_AE needs both language and country to be equal, so fr_BE matches
     * neither FR_FR nor FR_CA. AR_AE checks only the language, so ar_EG matches it.
     */
    public final boolean matchesLocale(@NonNull Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        boolean match;
        if (this != AR_AE) {
            match = Intrinsics.areEqual(locale.getCountry(), this.languageCountry) && Intrinsics.areEqual(locale.getLanguage(), this.languageCode);
        } else {
            match = Intrinsics.areEqual(locale.getLanguage(), this.languageCode);
        }
        return match;
    }

    @NonNull
    @Override
    public String toString() {
        String code = this.languageCode;
        return code + "_" + this.languageCountry;
    }
}
