/*
 * Writes each social network in a nullable list as one object item, in order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SocialNetworkListMarshaller : Function2<List<ExhibitorData.SocialNetwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ExhibitorData.SocialNetwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null or empty list writes no items to the writer.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
