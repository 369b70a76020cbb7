/*
 * Each download call queues one request with the system DownloadManager and returns at once; the
 * system service carries out the transfer.
 */
package com.galrivo.app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

/**
 * Downloads an advertised app (APK) through the system DownloadManager; the finished download is
 * opened from its notification.
 */
public class DownloadUtil {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private final Context mContext;

    public DownloadUtil(Context context) {
        // Keeps the application context so that an activity passed in is not held.
        mContext = context.getApplicationContext();
    }

    public void download(String url, String title) {
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // When the service is unavailable, nothing is queued and no toast is shown.
        if (manager == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setMimeType(APK_MIME);
        // The notification stays after completion so the user can tap it to open the file.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves into the app's external Downloads folder. guessFileName takes the name from the
        // URL, so ".../app.apk" becomes "app.apk", with the apk MIME type as a hint for the
        // extension.
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, APK_MIME));
        manager.enqueue(request);
        // A null title shows only the fixed prefix.
        ToastUtils.showShort("开始下载" + (title == null ? "" : title));
    }
}
