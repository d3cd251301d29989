package com.dravono.apps.core.data.model.general

import java.io.Serializable

/** A chat channel attached to a program, with how many users have joined it. */
data class Discussion(
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val channelUserCount: Int
) : Serializable
