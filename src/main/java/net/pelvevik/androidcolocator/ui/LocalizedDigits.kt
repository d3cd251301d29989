@file:JvmName("LocalizedDigitsKt")

package net.pelvevik.androidcolocator.ui

import android.content.Context
import java.text.DecimalFormatSymbols

/** The string with its ASCII digits written in the digits of the context's locale (Arabic-Indic, for example). */
fun String.localizeDigits(context: Context): String {
    val zero = DecimalFormatSymbols.getInstance(context.resources.configuration.locales[0]).zeroDigit
    if (zero == '0') return this
    return map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")
}
