/*
 * All the work starts in the constructor. It shows a horizontal 0–100 progress dialog, picks the
 * target file and starts a worker thread. The thread streams the HTTP body to disk and posts
 * progress to the main looper. When it finishes, the main thread dismisses the dialog and then
 * either starts the installer or shows a failure toast. Because the dialog is shown immediately,
 * construct this on the main thread.
 */
package com.galrivo.app.updateversion;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.galrivo.app.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new apk with a progress dialog (not cancelable for a forced update, type 2), then
 * hands the file to the package installer.
 */
public class ApkDownload {

    /**
     * Kept for install, which starts the installer from the main thread once the file is written.
     */
    private final Context mContext;
    /**
     * Bound to the main looper so the worker thread can hand dialog updates to the UI thread,
     * which is the only thread allowed to touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ProgressDialog mDialog;

    public ApkDownload(Context context, final String url, int updateType) {
        mContext = context;
        mDialog = new ProgressDialog(context);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setMessage("正在下载新版本");
        mDialog.setMax(100);
        // Any type other than 2 lets the back key dismiss the dialog.
        mDialog.setCancelable(updateType != 2);
        mDialog.show();
        // getExternalFilesDir returns null when shared storage is unavailable, and the cache dir
        // is then used instead. Each download overwrites the same update.apk.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir != null ? dir : context.getCacheDir(), "update.apk");
        // execute() blocks, so the transfer runs on its own thread rather than the main one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, file);
            }
        }).start();
    }

    private void download(String url, final File file) {
        try {
            // Uses a fresh client with OkHttp's default timeouts rather than NetHttpApi's, so no
            // token header is sent.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            OutputStream out = null;
            try {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException, so it takes the same
            // failure path as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length. In that case no progress is
            // posted and the bar stays at 0 until the end.
            long total = body.contentLength();
            InputStream in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // The multiplication is done in long before dividing, and integer division
                    // floors the result. For example, 3,000,000 of 12,000,000 bytes gives 25.
                    final int progress = (int) (done * 100 / total);
                    // One post per buffer of up to 8 KB; each runnable captures its own final
                    // progress value.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mDialog.setProgress(progress);
                        }
                    });
                }
            }
            out.close();
            in.close();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    response.close();
                }
            }
            // Reached only after the finally block completes without throwing, so install sees a
            // fully written and closed file.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    install(file);
                }
            });
        } catch (Exception e) {
            // Any failure, including the HTTP status thrown above, ends here. A partly written
            // file stays on disk.
            e.printStackTrace();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mDialog.dismiss();
                    ToastUtils.showShort("下载失败，请稍后重试");
                }
            });
        }
    }

    private void install(File file) {
        // No FileProvider is declared, so the file Uri is handed over as it is.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // ACTION_VIEW with the apk MIME type opens the system package installer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK allows mContext to be a non-activity context. The grant flag gives the
        // installer read access to the Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
