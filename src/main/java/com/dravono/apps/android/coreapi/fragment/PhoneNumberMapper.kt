/*
 * Exposes ExhibitorData.PhoneNumber.invoke as an Apollo ResponseFieldMapper; map holds no state
 * and only delegates.
 */
package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PhoneNumberMapper : ResponseFieldMapper<ExhibitorData.PhoneNumber> {
  override fun map(responseReader: ResponseReader): ExhibitorData.PhoneNumber = ExhibitorData.PhoneNumber.invoke(responseReader)
}
