package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each form field of the list as an object item. */
internal object FormFieldListMarshaller : Function2<List<FormFragment.FormField>?, ResponseWriter.ListItemWriter, Unit> {
   public override operator fun invoke(list: List<FormFragment.FormField>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing, the same as an empty list.
        if (list != null) {
            for (item in list) {
                // Each field writes itself through its own marshaller, in list order.
                listItemWriter.writeObject(item.marshaller())
            }
        }
    }
}
