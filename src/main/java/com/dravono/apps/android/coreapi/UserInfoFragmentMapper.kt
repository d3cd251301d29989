package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

/** Reads the fragments of a user info entry from a response. */
class UserInfoFragmentMapper : m {
  /**
   * Reading is delegated entirely to Fragments.invoke with the same reader.
   */
  override fun map(responseReader: o): EventPersonQuery.UserInfo.Fragments =
    EventPersonQuery.UserInfo.Fragments.invoke(responseReader)
}
