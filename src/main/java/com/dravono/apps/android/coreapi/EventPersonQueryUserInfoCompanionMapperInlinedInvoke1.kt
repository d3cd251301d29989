package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o

public class EventPersonQueryUserInfoCompanionMapperInlinedInvoke1 : m<EventPersonQuery.UserInfo> {
  /**
   * Delegates to UserInfo's companion invoke; no extra mapping happens here.
   */
  override fun map(responseReader: o): EventPersonQuery.UserInfo =
      EventPersonQuery.UserInfo.invoke(responseReader)
}
