package com.dravono.apps.android.coreapi

import com.apollographql.apollo.api.internal.ResponseReader as o

/**
 * Stateless; reads through ProgramQuery.AsCore_EventChatroomView.invoke unchanged.
 */
internal object AsCoreEventChatroomViewReader : (o) -> ProgramQuery.AsCore_EventChatroomView {
    override fun invoke(reader: o): ProgramQuery.AsCore_EventChatroomView {
        return ProgramQuery.AsCore_EventChatroomView.invoke(reader)
    }
}
