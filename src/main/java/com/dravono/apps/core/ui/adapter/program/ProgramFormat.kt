package com.dravono.apps.core.ui.adapter.program

import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum

/** How a program (session) is held: on demand, live stream, roundtable, pre-recorded or on site. */
enum class ProgramFormat {
    ON_DEMAND, LIVE_STREAM, ROUNDTABLE, PRE_RECORDED, PHYSICAL, UNKNOWN;

    companion object {
        /** The format of an API planning format; an unknown one gives UNKNOWN. */
        fun from(format: Core_PlanningFormatEnum?): ProgramFormat = when (format) {
            Core_PlanningFormatEnum.ON_DEMAND -> ON_DEMAND
            Core_PlanningFormatEnum.LIVE_STREAM -> LIVE_STREAM
            Core_PlanningFormatEnum.ROUNDTABLE -> ROUNDTABLE
            Core_PlanningFormatEnum.PRE_RECORDED -> PRE_RECORDED
            Core_PlanningFormatEnum.PHYSICAL -> PHYSICAL
            else -> UNKNOWN
        }

        /** The API planning format of a format; UNKNOWN gives the API's UNKNOWN__. */
        fun toPlanningFormat(format: ProgramFormat): Core_PlanningFormatEnum = when (format) {
            ON_DEMAND -> Core_PlanningFormatEnum.ON_DEMAND
            LIVE_STREAM -> Core_PlanningFormatEnum.LIVE_STREAM
            ROUNDTABLE -> Core_PlanningFormatEnum.ROUNDTABLE
            PRE_RECORDED -> Core_PlanningFormatEnum.PRE_RECORDED
            PHYSICAL -> Core_PlanningFormatEnum.PHYSICAL
            UNKNOWN -> Core_PlanningFormatEnum.UNKNOWN__
        }
    }
}
