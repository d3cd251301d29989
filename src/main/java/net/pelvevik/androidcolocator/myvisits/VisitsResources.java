package net.pelvevik.androidcolocator.myvisits;

import com.dravono.apps.android.confex.R;

/**
 * String resources of the My videos tab: its empty state and its error state.
 */
public final class VisitsResources {
    public static final int noResultsAnim = R.string.lottie_no_results;
    public static final int noResultsTitle = R.string.my_videos_no_results_title;
    public static final int noResultsMessage = R.string.my_videos_no_results_message;
    public static final int errorTitle = R.string.my_videos_error_title;
    public static final int errorMessage = R.string.my_videos_error_message;

    private VisitsResources() {
    }
}
