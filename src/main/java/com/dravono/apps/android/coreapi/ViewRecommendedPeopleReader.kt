package com.dravono.apps.android.coreapi

import net.pelvevik.androidcolocator.c4.o

/**
 * Returns RecommendedPeople, the same type RecommendedPeopleMapper produces.
 */
object ViewRecommendedPeopleReader : (o) -> PeopleListQuery.RecommendedPeople {
  override fun invoke(reader: o): PeopleListQuery.RecommendedPeople =
      PeopleListQuery.RecommendedPeople.invoke(reader)
}
