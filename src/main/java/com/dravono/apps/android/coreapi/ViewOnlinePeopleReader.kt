package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Stateless singleton; parsing is left entirely to OnlinePeople.invoke.
 */
object ViewOnlinePeopleReader : (o) -> PeopleListQuery.OnlinePeople {
  override fun invoke(reader: o): PeopleListQuery.OnlinePeople =
      PeopleListQuery.OnlinePeople.invoke(reader)
}
