/*
 * Queues a file download through the system DownloadManager, saving it to the public Downloads
 * folder with a notification that stays visible after completion.
 */
package net.pelvevik.androidcolocator.helpers;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

public final class DownloadHelper {
    private final DownloadManager downloadManager;

    public DownloadHelper(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public void enqueueDownload(String url, String title) {
        // Only the extension is taken from the URL, so every download shares one base name; a URL
        // ending in report.pdf is saved as export.pdf.
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // The title argument is set as the request description; no request title is set.
        request.setDescription(title);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "export." + extension);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);
    }
}
