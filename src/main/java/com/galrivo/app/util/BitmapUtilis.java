/*
 * Static bitmap helpers: load an image from assets or a URL, shrink a photo for upload, and write
 * a bitmap to a JPEG file. Each helper closes the streams it opens. The loaders return null
 * instead of throwing, while saveFile passes IOExceptions on to the caller.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtilis {

    /** An image from the app's assets, null when it is missing. */
    public static Bitmap getBitmap(Context context, String assetName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            // decodeStream returns null for data it cannot decode, so null can also mean the asset
            // is unreadable.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs after the return value is computed, so the stream is closed on both the success
            // and the failure path.
            close(in);
        }
    }

    /** Loads an image over the network; call it off the main thread. Null on any failure. */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            // The cast holds for http and https URLs. Other schemes fail and are caught below,
            // giving null.
            conn = (HttpURLConnection) new URL(url).openConnection();
            // 10 s each for connecting and reading; a server that stalls yields null instead of
            // blocking without limit.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                close(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * A picture file made ready for upload: scaled down to fit 480x800 and then re-encoded as JPEG
     * until it is at most 100 KB.
     */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass reads only the dimensions and allocates no
        // pixels.
        BitmapFactory.decodeFile(path, options);
        // Integer division floors each ratio and the larger one wins. A 3000x4000 photo gives
        // max(6, 5) = 6, which the decoder rounds down to a power of two, 4. A smaller or
        // unreadable file, where outWidth is -1, gives 1.
        int sample = Math.max(1, Math.max(options.outWidth / 480, options.outHeight / 800));
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for a missing or undecodable file.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality drops in steps of 10 from 100 while the JPEG exceeds 100 KB, and never goes
        // below 10. For example, 180 KB at 100, 130 KB at 90 and 95 KB at 80 stops at 80. At 10
        // the loop ends even if the JPEG is still larger than 100 KB.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The decoded bytes carry the JPEG loss. If they fail to decode, the scaled bitmap without
        // recompression is returned instead.
        return compressed != null ? compressed : bitmap;
    }

    /** Writes the bitmap as a JPEG file dir/name, creating dir when needed. */
    public static File saveFile(Bitmap bitmap, String dir, String name) throws IOException {
        File folder = new File(dir);
        // mkdirs returning false while the folder is still missing means creation failed; an
        // existing folder skips this check.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, name);
        // Any existing file with that name is overwritten.
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            // The stream is closed even if compress or flush throws.
            out.close();
        }
        return file;
    }

    /**
     * A failure while closing is ignored, since the data has already been read by then.
     */
    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
