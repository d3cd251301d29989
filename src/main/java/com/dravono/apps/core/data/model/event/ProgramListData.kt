package com.dravono.apps.core.data.model.event

import com.dravono.apps.android.coreapi.fragment.ProgramBasicInfo
import net.pelvevik.androidcolocator.pagination.CursorPaginatedResponse

/**
 * A page of a program list view, the sessions it recommends (null when it has none) and whether
 * the view shows a grid.
 */
data class ProgramListData(
    val program: CursorPaginatedResponse<ProgramBasicInfo>,
    val recommendations: List<ProgramBasicInfo>?,
    val isGridView: Boolean
)
