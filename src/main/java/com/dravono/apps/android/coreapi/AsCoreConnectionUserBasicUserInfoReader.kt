package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BasicUserInfo
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.nk.l
import net.pelvevik.androidcolocator.ok.k

internal object AsCoreConnectionUserBasicUserInfoReader : k<BasicUserInfo>(1),
    l<o, BasicUserInfo> {
  /**
   * Builds a new BasicUserInfo fragment from the given reader on every call.
   */
  override fun invoke(reader: o): BasicUserInfo = BasicUserInfo(reader)
}
