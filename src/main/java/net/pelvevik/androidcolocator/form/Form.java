/*
 * Read-only contract for a form's metadata and state. FormInfo satisfies it directly, and the
 * concrete forms satisfy it by delegating to a FormInfo.
 */
package net.pelvevik.androidcolocator.form;

import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.base.Identifiable;

public interface Form extends Identifiable {
    boolean isLoading();

    boolean canVote();

    String getId();

    ZonedDateTime getStartTime();

    String getTitle();

    boolean isAllowedToManage();

    int getVotersCount();

    ZonedDateTime getCreatedAt();

    ZonedDateTime getEndTime();
}
