/*
 * Parses a UserFragment from a ResponseReader by delegating to UserFragment.invoke, packaged as a
 * Function1 object.
 */
package com.dravono.apps.android.chatapi.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object User1FragmentReader : Function1<ResponseReader, UserFragment> {
  override fun invoke(reader: ResponseReader): UserFragment = UserFragment.invoke(reader)
}
