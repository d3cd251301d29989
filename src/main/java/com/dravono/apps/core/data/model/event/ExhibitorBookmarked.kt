package com.dravono.apps.core.data.model.event

/** The bookmark state an exhibitor was given. */
data class ExhibitorBookmarked(val exhibitorId: String, val isBookmarked: Boolean)
