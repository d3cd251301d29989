/*
 * Apollo response mapper that builds a PeopleListQuery.View by handing the reader straight to that
 * type's invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ViewMapper : ResponseFieldMapper<PeopleListQuery.View> {
  override fun map(responseReader: ResponseReader): PeopleListQuery.View =
      PeopleListQuery.View.invoke(responseReader)
}
