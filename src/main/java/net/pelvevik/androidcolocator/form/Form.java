package net.pelvevik.androidcolocator.form;

import net.pelvevik.androidcolocator.time.DateTime;
import net.pelvevik.androidcolocator.base.Identifiable;

/**
 * Read-only form metadata. FormInfo stores the values; the concrete forms and the results wrapper
 * delegate to it.
 */
public interface Form extends Identifiable {
    boolean isLoading();

    boolean canVote();

    String getId();

    DateTime getStartTime();

    String getTitle();

    boolean isAllowedToManage();

    int getVotersCount();

    DateTime getCreatedAt();

    DateTime getEndTime();
}
