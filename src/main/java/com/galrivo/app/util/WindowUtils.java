/*
 * Adds one ImageView to the WindowManager as an overlay window and removes it again. The window
 * manager and the view are held in static fields, so show and hide can be called from different
 * places. A tap on the icon starts the app's launch intent and then hides the icon. Shown state is
 * exactly sView being non-null, so a repeated show is ignored and a hide without a show does
 * nothing.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galrivo.app.R;

/**
 * A floating app icon shown over other apps (needs the overlay permission) while the user shares
 * the invitation elsewhere; a tap brings the app back.
 */
public class WindowUtils {
    /**
     * Set together only after addView succeeds, and cleared together in hidePopupWindow.
     */
    private static WindowManager sWindowManager;
    private static View sView;

    public static void showPopupWindow(Context context) {
        if (sView != null) {
            return;
        }
        // The application context is used for the view, the click and the window manager, so the
        // overlay does not depend on the activity that asked for it.
        final Context app = context.getApplicationContext();
        ImageView icon = new ImageView(app);
        icon.setImageResource(R.mipmap.logo);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                if (intent != null) {
                    // Starting an activity from a non-activity context needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(intent);
                }
                hidePopupWindow();
            }
        });
        // From Android O, apps may add overlays only with TYPE_APPLICATION_OVERLAY; older versions
        // use TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input with whatever is underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        WindowManager manager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // addView throws when the overlay permission is missing. The static fields then stay null,
        // so a later call tries again.
        try {
            manager.addView(icon, params);
            sWindowManager = manager;
            sView = icon;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void hidePopupWindow() {
        if (sView != null) {
            try {
                // The fields are cleared even when removeView throws, so the next show starts
                // fresh.
                sWindowManager.removeView(sView);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            sView = null;
            sWindowManager = null;
        }
    }
}
