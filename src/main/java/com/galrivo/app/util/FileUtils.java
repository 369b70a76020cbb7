package com.galrivo.app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
    /** The app's own files folder, on external storage when it is mounted. */
    public static File getRootPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        return dir != null ? dir : context.getFilesDir();
    }
}
