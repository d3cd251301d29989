/*
 * Local copy of the API's scan errors, kept by name in the offline scan table; from maps the three
 * matching API values across and sends every other one to UNKNOWN.
 */
package net.pelvevik.androidcolocator.data2

import com.dravono.apps.android.coreapi.type.Core_ScanCodeError

/**
 * Why the server refused a synced offline scan, kept with the scan.
 */
enum class ScanCodeError {
    CODE_NOT_FOUND,
    FEATURE_NOT_ALLOWED,
    USER_NOT_IN_EVENT,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(error: Core_ScanCodeError): ScanCodeError = when (error) {
            Core_ScanCodeError.CODE_NOT_FOUND -> CODE_NOT_FOUND
            Core_ScanCodeError.FEATURE_NOT_ALLOWED -> FEATURE_NOT_ALLOWED
            Core_ScanCodeError.USER_NOT_IN_EVENT -> USER_NOT_IN_EVENT
            else -> UNKNOWN
        }
    }
}
