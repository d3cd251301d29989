/*
 * Carries the options for exporting an event agenda as iCalendar. Three flags choose whether
 * confirmed meetings, pending meetings and plannings are included.
 */
package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Each flag defaults to a defined value: confirmed meetings and plannings are true, and pending
 * meetings is false. A default instance therefore sends all three flags, and Input.absent() leaves
 * a flag out.
 */
data class Core_ExportEventAgendaAsICalendarInput(
  val includesConfirmedMeetings: Input<Boolean> = Input.fromNullable(true),
  val includesPendingMeetings: Input<Boolean> = Input.fromNullable(false),
  val includesPlannings: Input<Boolean> = Input.fromNullable(true)
) : InputType {
  // Only fields that were explicitly defined are written.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@Core_ExportEventAgendaAsICalendarInput.includesConfirmedMeetings.defined) {
      // The three checks are independent, so the written object holds anywhere from zero to three
      // of these keys.
      writer.writeBoolean("includesConfirmedMeetings",
          this@Core_ExportEventAgendaAsICalendarInput.includesConfirmedMeetings.value)
    }
    if (this@Core_ExportEventAgendaAsICalendarInput.includesPendingMeetings.defined) {
      writer.writeBoolean("includesPendingMeetings",
          this@Core_ExportEventAgendaAsICalendarInput.includesPendingMeetings.value)
    }
    if (this@Core_ExportEventAgendaAsICalendarInput.includesPlannings.defined) {
      writer.writeBoolean("includesPlannings",
          this@Core_ExportEventAgendaAsICalendarInput.includesPlannings.value)
    }
  }
}
