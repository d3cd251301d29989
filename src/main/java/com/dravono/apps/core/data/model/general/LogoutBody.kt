package com.dravono.apps.core.data.model.general

/** Body of the logout call, naming the refresh token to revoke. */
data class LogoutBody(val refreshToken: String)
