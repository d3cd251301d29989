/*
 * Function object of arity one that reads a Company fragment by passing the ResponseReader
 * unchanged to Company.invoke.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader
import com.dravono.apps.android.coreapi.fragment.Company
import kotlin.jvm.internal.Lambda

internal object CompanyFragmentsCompanyReader : Lambda<Company>(1), Function1<ResponseReader, Company> {
  override fun invoke(reader: ResponseReader): Company = Company.invoke(reader)
}
