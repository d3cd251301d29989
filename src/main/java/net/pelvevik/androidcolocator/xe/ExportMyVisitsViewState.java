package net.pelvevik.androidcolocator.xe;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.base.ViewState;

/**
 * State of the export sheet: the URL of a file ready to be downloaded (the visit's calendar or its
 * PDF), or an error message. Each URL is handed on once and then cleared.
 */
public final class ExportMyVisitsViewState implements ViewState {
    private final String calendarUrl;
    private final String pdfUrl;
    private final String errorMessage;

    public ExportMyVisitsViewState(String calendarUrl, String pdfUrl, String errorMessage) {
        this.calendarUrl = calendarUrl;
        this.pdfUrl = pdfUrl;
        this.errorMessage = errorMessage;
    }

    public final String getCalendarUrl() {
        return calendarUrl;
    }

    public final String getPdfUrl() {
        return pdfUrl;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportMyVisitsViewState)) {
            return false;
        }
        ExportMyVisitsViewState state = (ExportMyVisitsViewState) other;
        return Intrinsics.areEqual(calendarUrl, state.calendarUrl) && Intrinsics.areEqual(pdfUrl, state.pdfUrl)
                && Intrinsics.areEqual(errorMessage, state.errorMessage);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(calendarUrl, pdfUrl, errorMessage);
    }

    @Override
    public String toString() {
        return "ExportMyVisitsViewState(calendarUrl=" + calendarUrl + ", pdfUrl=" + pdfUrl + ", errorMessage=" + errorMessage + ')';
    }
}
