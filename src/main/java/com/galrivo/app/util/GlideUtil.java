/*
 * Loads images from a URL into an ImageView through Glide with preset request options. Every
 * method caches only the decoded, transformed result on disk and requests a one-tenth-size
 * thumbnail first, so a low-resolution preview appears while the full image loads. The methods
 * differ in scaling (centerCrop, fitCenter or none), in whether a default drawable covers loading
 * and failure, and in whether animation is turned off. All except glideVidio return without
 * loading when context is null.
 */
package com.galrivo.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galrivo.app.R;

public class GlideUtil {

    public static void glide(Context context, String imgUrl, ImageView imgIv) {
        if (context == null) {
            return;
        }
        // RESOURCE caches the decoded, transformed image rather than the source data, so a repeat
        // load with the same options and size is read from disk, while a different transform goes
        // back to the source.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.centerCrop();

        // One drawable serves as both placeholder and error image, so the default picture stays in
        // place whenever the load fails, including for a null URL.
        requestOptions.error(R.mipmap.morentupian);
        requestOptions.placeholder(R.mipmap.morentupian);
        // Turns off the fade-in, so a reused view swaps straight from the placeholder to the
        // loaded image.
        requestOptions.dontAnimate();


        Glide.with(context).load(imgUrl)
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(imgIv);
    }

    /**
     * Same options as glide but with the default head image as placeholder and error image.
     */
    public static void glideHeader(Context context, String imgUrl, ImageView imgIv) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.centerCrop();

        requestOptions.error(R.mipmap.default_head);
        requestOptions.placeholder(R.mipmap.default_head);
        requestOptions.dontAnimate();


        Glide.with(context).load(imgUrl)
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(imgIv);
    }

    /**
     * No scaling, placeholder or error image is set, so the view keeps its own scale type and
     * shows nothing until the image arrives.
     */
    public static void glideHomeDialog(Context context, String imgUrl, ImageView imgIv) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(imgUrl).apply(requestOptions).thumbnail(0.1f).into(imgIv);
    }

    public static void glideFitXY(Context context, String imgUrl, ImageView imgIv) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.fitCenter();
        Glide.with(context).load(imgUrl).apply(requestOptions).thumbnail(0.1f).into(imgIv);
    }

    public static void inviteImg(Context context, String imgUrl, ImageView imgIv) {
        if (context == null) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.fitCenter();
        Glide.with(context).load(imgUrl).apply(requestOptions).thumbnail(0.1f).into(imgIv);
    }

    /**
     * Has no null check on context, so callers must pass a non-null context.
     */
    public static void glideVidio(Context context, String imgUrl, ImageView imgIv) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestOptions.centerCrop();
        requestOptions.dontAnimate();
        Glide.with(context).load(imgUrl).apply(requestOptions).thumbnail(0.1f).into(imgIv);
    }
}
