package net.pelvevik.androidcolocator.xe;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import io.reactivex.rxjava3.core.Maybe;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.logging.Logger;

/**
 * Exports the user's visit of one event: as a calendar (download) or as a PDF (e-mail button).
 * The back end answers with a file URL, posted once in the state for the sheet to download or mail.
 */
public final class ExportMyVisitsViewModel extends BaseEventViewModel<ExportMyVisitsViewState> {
    private static final ExportMyVisitsViewState EMPTY = new ExportMyVisitsViewState(null, null, null);

    public ExportMyVisitsViewModel() {
        setState(EMPTY);
    }

    public final void setEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        setEventId(eventId);
    }

    /** The calendar of the visit: the confirmed meetings and the sessions, as asked (pending meetings stay out). */
    public final void exportCalendar(boolean includesConfirmedMeetings, boolean includesPlannings) {
        export(getEventsRepository().exportCalendar(getEventId(), includesConfirmedMeetings, false, includesPlannings), true);
    }

    /** The visit as a PDF document, for the sheet to mail. */
    public final void exportPdf() {
        export(getEventsRepository().fetchEventText(getEventId(), null), false);
    }

    private void export(Maybe<String> request, boolean calendar) {
        trackDisposable(request.subscribeOn(getSchedulerProvider().getIoScheduler()).subscribe(url -> {
            postState(calendar ? new ExportMyVisitsViewState(url, null, null) : new ExportMyVisitsViewState(null, url, null), null);
            // The URL is handed on once; a later state must not download it again.
            setState(EMPTY);
        }, this::onExportError));
    }

    private void onExportError(Throwable throwable) {
        Logger.d(throwable, "Error exporting my visit");
        postState(new ExportMyVisitsViewState(null, null, getExceptionHandler().messageFor(throwable)), throwable);
    }
}
