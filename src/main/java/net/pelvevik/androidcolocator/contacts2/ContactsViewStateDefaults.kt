@file:JvmName("ContactsViewStateDefaults")

package net.pelvevik.androidcolocator.contacts2

import net.pelvevik.androidcolocator.contacts3.ListElement

/**
 * The Kotlin defaults of ContactsViewState (a Java class): only items is required, as the
 * constructor with the default mask says; copy keeps every field not named.
 */
fun ContactsViewState(
    items: List<ListElement>,
    reordered: Boolean = false,
    isLoading: Boolean = false,
    message: Int? = null,
    contactUrl: String? = null,
    offlineScansCount: Int = 0,
    errorMessage: String? = null,
    @Suppress("UNUSED_PARAMETER") marker: Unit = Unit
): ContactsViewState =
    ContactsViewState(items, reordered, isLoading, message, contactUrl, offlineScansCount, errorMessage, 0, null)

fun ContactsViewState.copy(
    items: List<ListElement> = this.items,
    reordered: Boolean = this.isReordered,
    isLoading: Boolean = this.isLoading,
    message: Int? = this.message,
    contactUrl: String? = this.contactUrl,
    offlineScansCount: Int = this.offlineScansCount,
    errorMessage: String? = this.errorMessage
): ContactsViewState =
    copy(items, reordered, isLoading, message, contactUrl, offlineScansCount, errorMessage)
