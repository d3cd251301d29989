package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicPersonInfo
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object AsCoreConnectionContactBasicPersonInfoReader : k<BasicPersonInfo>(1),
    l<o, BasicPersonInfo> {
  /**
   * Builds a new BasicPersonInfo fragment from the given reader on every call.
   */
  override fun invoke(reader: o): BasicPersonInfo = BasicPersonInfo(reader)
}
