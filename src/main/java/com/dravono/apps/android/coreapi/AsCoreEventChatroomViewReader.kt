/*
 * Exposes the companion invoke of ProgramQuery.AsCore_EventChatroomView as a function value, so
 * that parse step can be passed wherever a lambda is expected.
 */
package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCoreEventChatroomViewReader : (ResponseReader) -> ProgramQuery.AsCore_EventChatroomView {
    override fun invoke(reader: ResponseReader): ProgramQuery.AsCore_EventChatroomView {
        return ProgramQuery.AsCore_EventChatroomView.invoke(reader)
    }
}
