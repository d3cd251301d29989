package net.pelvevik.androidcolocator.graphql2

import org.threeten.bp.ZonedDateTime

/** Parses an ISO-8601 date-time of the API, see GraphQlExtensionsKt.parseOffsetDateTime. */
fun String.toDateTime(): ZonedDateTime = GraphQlExtensionsKt.parseOffsetDateTime(this)
