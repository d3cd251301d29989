/*
 * Posted to the main looper on each live badge tick; it only calls
 * SessionSummaryViewHolder.runLiveBadgeRefresh for the holder it holds.
 */
package com.dravono.apps.feature.sessions.details.recycler;

public final class RefreshRunnable implements Runnable {
    final SessionSummaryViewHolder holder;

    public RefreshRunnable(SessionSummaryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SessionSummaryViewHolder.runLiveBadgeRefresh(this.holder);
    }
}
