// Stand-in for Album 1.x com.yanzhenjie.album.Album: hands picking to the device's camera or
// gallery app; parseResult reads the KEY_OUTPUT_IMAGE_LIST paths, else the returned URI's path.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.util.ArrayList;

public class Album {
    public static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";

    public static Builder camera(Activity activity) {
        return new Builder(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    public static Builder albumRadio(Activity activity) {
        return new Builder(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
        if (paths == null) {
            paths = new ArrayList<>();
            if (data != null && data.getData() != null && data.getData().getPath() != null)
                paths.add(data.getData().getPath());
        }
        return paths;
    }

    public static class Builder {
        private final Activity activity;
        private final Intent intent;

        Builder(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public Builder toolBarColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder title(String title) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
            return this;
        }

        public Builder columnCount(int count) {
            return this;
        }

        public Builder camera(boolean hasCamera) {
            return this;
        }

        public void start(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
