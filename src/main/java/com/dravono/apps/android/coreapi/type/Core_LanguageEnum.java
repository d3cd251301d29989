/*
 * Maps language and locale codes to enum constants and back. getRawValue returns each constant's
 * code for Apollo's EnumValue, and safeValueOf resolves a code, or gives UNKNOWN__ when none
 * matches. The raw codes mix two-letter upper-case forms with locale forms like fr_FR.
 */
package com.dravono.apps.android.coreapi.type;

import com.apollographql.apollo.api.EnumValue;
import kotlin.jvm.internal.Intrinsics;

public enum Core_LanguageEnum implements EnumValue {
    FR("FR"),
    EN("EN"),
    ES("ES"),
    /**
     * The constant name is upper case but the raw value keeps the lower-case language part, so
     * only "fr_FR" resolves to FR_FR and "FR_FR" falls to UNKNOWN__.
     */
    FR_FR("fr_FR"),
    EN_US("en_US"),
    ES_ES("es_ES"),
    PT_BR("pt_BR"),
    IT_IT("it_IT"),
    AR_QA("ar_QA"),
    JA_JP("ja_JP"),
    FR_CA("fr_CA"),
    AR_AE("ar_AE"),
    DE_DE("de_DE"),
    ZH_CN("zh_CN"),
    ID_ID("id_ID"),
    NL_NL("nl_NL"),
    CA_ES("ca_ES"),
    VI_VN("vi_VN"),
    KO_KR("ko_KR"),
    ET_EE("et_EE"),
    PL_PL("pl_PL"),
    UNKNOWN__("UNKNOWN__");

    private final String rawValue;

    Core_LanguageEnum(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public String getRawValue() {
        return this.rawValue;
    }

    /**
     * Static form of Companion.safeValueOf, so Kotlin callers can write Core_LanguageEnum.safeValueOf(..).
     */
    public static Core_LanguageEnum safeValueOf(String rawValue) {
        return Companion.safeValueOf(rawValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Core_LanguageEnum safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            Core_LanguageEnum[] values = Core_LanguageEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    return Core_LanguageEnum.UNKNOWN__;
                }
                Core_LanguageEnum value = values[i];
                // Compares with String equality, so there is no case folding or trimming: "EN"
                // yields EN, while "en" yields UNKNOWN__.
                if (Intrinsics.areEqual(value.getRawValue(), rawValue)) {
                    return value;
                }
                i++;
            }
        }
    }

    /**
     * Shared instance behind the static safeValueOf.
     */
    public static final Companion Companion = new Companion(null);
}
