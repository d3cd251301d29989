/*
 * Writes a nullable list of replies into an Apollo list writer, handing each item's fields to its
 * own marshaller.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each reply of the list as an object item. */
internal object ReplyListMarshaller : Function2<List<FormFragment.Reply>?, ResponseWriter.ListItemWriter, Unit> {
   public override operator fun invoke(list: List<FormFragment.Reply>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items at all.
        if (list != null) {
            for (item in list) {
                // Items are written in list order, each as a nested object.
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}
