package net.pelvevik.androidcolocator.program

import com.dravono.apps.android.coreapi.ProgramQuery
import com.dravono.apps.android.coreapi.fragment.BasicEventPersonInfo
import com.dravono.apps.core.data.model.general.Discussion
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse

/** A program with its first attendees and its discussion channels. */
data class ProgramQueryData(
    val data: ProgramQuery.Data,
    val attendees: CursorPaginatedResponse<BasicEventPersonInfo>,
    val discussions: List<Discussion>
)
