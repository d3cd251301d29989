package net.pelvevik.androidcolocator.pellatro;

/**
 * Used only by PellatroApi.reportIssue, which reports through three separate methods.
 */
public interface PellatroListener {

    public void onItem(io.pellatro.mapwizesdk.api.ApiError apiError);

    public void onIssue(Issue issue);

    public void onError(Throwable error);

}
