/*
 * Writes a list of GeneralInfoQuery.Node1 items through a ListItemWriter, making one writeObject
 * call per element, in list order.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PastNodesWriter : Function2<List<GeneralInfoQuery.Node1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GeneralInfoQuery.Node1?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (list != null){
      // A null list makes no calls. A null element still gets a call, with null, so [a, null, b]
      // gives three calls: a.marshaller(), null, b.marshaller().
      list.forEach{listItemWriter.writeObject(it?.marshaller())}
    }
  }
}
