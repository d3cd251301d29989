/*
 * Function object that parses a SocialNetwork by handing the reader to SocialNetwork's companion
 * invoke.
 */
package com.dravono.apps.android.coreapi.fragment

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object SocialNetworkReader : Lambda<SocialNetwork>(1),
    Function1<ResponseReader, SocialNetwork> {
  override fun invoke(reader: ResponseReader): SocialNetwork = SocialNetwork.invoke(reader)
}
