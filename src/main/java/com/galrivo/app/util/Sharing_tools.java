/*
 * Shares links and images to WeChat. It checks whether apps are installed by looking for their
 * launcher activities, and sends web-page messages through the WXShare wrapper with a thumbnail
 * that is downloaded and recompressed. Poster images are built by drawing a QR code and an amount
 * over a background bitmap, stored through MediaStore or as files, and handed to explicit
 * ACTION_SEND intents aimed at components in the com.tencent.mm package. State shared across calls
 * lives in MyApplication (the click-install and install-other-app flags and the share app list),
 * and results go out as the "share_success" broadcast. Most entry points run on a new worker
 * thread that casts the context to Activity, so callers must pass an Activity.
 */
package com.galrivo.app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.ShareAppBean;
import com.galrivo.app.widget.DefaultDialog;
import com.galrivo.app.widget.DownLoadAppDialog;
import com.galrivo.app.widget.ShareFailDialog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.wwangliw.wxshare.share.WXShare;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Sharing_tools {

    /**
     * Directory used by saveBitmap for its JPEG files, under the external storage root. It is
     * computed once, when the class loads, so a later change of the storage root is not picked up.
     */
    private final static String sdCardDir = Environment.getExternalStorageDirectory() + "/galrivo/";

    /**
     * 功能描述：微信分享
     */
    public static void share(final Context mContext, final String url, final String title, final String des,
                             final String Imgurl, final int flag, boolean isShareSuccess) {
        // This runs before any other check, so setNoviceThree(false) is called even when WeChat
        // turns out to be missing and the method returns early.
        if (!isShareSuccess) {
            MyApplication.getInstance().setNoviceThree(false);
        }
        // When WeChat has no launcher entry, the user gets a toast asking them to download WeChat
        // and nothing else happens: no dialog and no broadcast.
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        // Two ways to decide whether to share directly. When the click-install flag is set, the
        // code scans the application's share app list on every call. Otherwise it trusts the
        // install-other-app flag as stored.
        if (MyApplication.getInstance().isClickInstallApp()) {
            List<ShareAppBean> shareAppBeans = MyApplication.getInstance().getShareAppList();
            boolean isContains = false;
            // The scan stops at the first listed package that has a launcher activity. An empty
            // list leaves isContains false, which leads to the download dialog.
            for (ShareAppBean bean : shareAppBeans) {
                if (IsInstallBrowse(bean.getPackageName(), MyApplication.getInstance())) {
                    isContains = true;
                    break;
                }
            }
            if (!isContains) {
                // The dialog callback picks a fallback by flag. With 0 it starts the plain-text
                // share activity; with 1 it shows ShareFailDialog, posted to the UI thread because
                // the callback's thread is not fixed here. "share_success" is broadcast in every
                // case, including any other flag value.
                DownLoadAppDialog downLoadAppDialog = new DownLoadAppDialog(mContext, new DownLoadAppDialog.comebackener() {
                    @Override
                    public void comebacklistener(View v) {
                        if (flag == 0) {
                            startShareActivity(mContext, title, url);
                        } else if (flag == 1) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new ShareFailDialog(mContext).show();
                                }
                            });
                        }
                        mContext.sendBroadcast(new Intent("share_success"));
                    }
                });
                downLoadAppDialog.show();
                // Returning here skips customShare entirely, so the only share that can happen on
                // this path is the callback's fallback.
                return;
            } else {
                // The flag is cleared before sharing, so the next call skips the package scan and
                // takes the install-other-app branch instead.
                MyApplication.getInstance().setClickInstallApp(false);
                customShare(mContext, url, title, des, Imgurl, flag);
            }
        } else {
            if (MyApplication.getInstance().isInstallOtherApp()) {
                // Flags 0 and 1 both reach customShare, which chooses the scene from the flag. Any
                // other value sends nothing and shows no dialog on this path.
                if (flag == 0) {
                    customShare(mContext, url, title, des, Imgurl, flag);
                } else if (flag == 1) {
                    customShare(mContext, url, title, des, Imgurl, flag);
                }

            } else {
                // Same dialog and callback as in the click-install branch: flag 0 gives the text
                // share, flag 1 the failure dialog, and "share_success" is broadcast in every
                // case.
                DownLoadAppDialog downLoadAppDialog = new DownLoadAppDialog(mContext, new DownLoadAppDialog.comebackener() {
                    @Override
                    public void comebacklistener(View v) {
                        if (flag == 0) {
                            startShareActivity(mContext, title, url);
                        } else if (flag == 1) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new ShareFailDialog(mContext).show();
                                }
                            });
                        }
                        mContext.sendBroadcast(new Intent("share_success"));
                    }
                });
                downLoadAppDialog.show();
            }
        }
    }

    /**
     * 自定义分享
     *
     * @param mContext
     * @param url
     * @param title
     */
    private static void customShare(final Context mContext, final String url, final String title, final String des,
                                    final String Imgurl, final int flag) {
        // The message is built on the calling thread. The thumbnail is loaded on a new thread
        // because downloadBitmap does network I/O, which Android rejects on the main thread.
        final WXWebpageObject webpag = new WXWebpageObject();
        webpag.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpag);
        msg.title = title;
        msg.description = des;
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap;
                // Both an empty image URL and a failed or undecodable download end with the app
                // logo as the thumbnail, so compress below always gets a non-null bitmap if the
                // logo decodes.
                if (TextUtils.isEmpty(Imgurl)) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo);
                } else {
                    bitmap = downloadBitmap(Imgurl);
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo);
                }

                // The thumbnail is round-tripped through JPEG at quality 70 to shrink its encoded
                // size before setThumbImage stores it in the message.
                final Bitmap Share_bitmap = compress(bitmap);

                msg.setThumbImage(Share_bitmap);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction string is just a random double turned into text, for example
                // "0.4172...". It is not tracked anywhere in this class.
                req.transaction = "" + Math.random();
                req.message = msg;
                // Flag 0 selects the chat-session scene. Every other value, not just 1, selects
                // the timeline scene.
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                try {
                    // The cast needs an Activity. A ClassCastException here, or any other
                    // throwable from WXShare.share, is caught below and only logged, so the caller
                    // gets no callback and no broadcast.
                    WXShare.share(req, new WeakReference<Activity>((Activity) mContext),
                            new WXShare.OnShareListener() {
                                @Override
                                public void onSuccess() {
                                    mContext.sendBroadcast(new Intent("share_success"));
                                }

                                @Override
                                public void onFailure(int errCode) {
                                    // Only error code 10002 triggers a fallback. Other codes are
                                    // silently dropped. The fallback is the same as the
                                    // download-dialog callback: a text share for flag 0, the
                                    // failure dialog for flag 1, then the broadcast.
                                    if (errCode == 10002) {
                                        if (flag == 0) {
                                            startShareActivity(mContext, title, url);
                                        } else if (flag == 1) {
                                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    new ShareFailDialog(mContext).show();
                                                }
                                            });
                                        }
                                        mContext.sendBroadcast(new Intent("share_success"));
                                    }
                                }
                            });
                } catch (Throwable throwable) {
                    Log.e("rao", "error=====");
                }
            }
        }.start();
    }

    /**
     * Encodes the bitmap as JPEG at quality 70 into memory and decodes those bytes into a new
     * bitmap, leaving the input unchanged. The input must be non-null. The result is null only if
     * the JPEG bytes fail to decode.
     */
    public static Bitmap compress(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] bytes = baos.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect on its data. The bytes were already
            // copied out by toByteArray.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Only imgURL[0] is read. Calling with no arguments throws ArrayIndexOutOfBoundsException,
     * which the catch blocks below do not cover.
     */
    public static Bitmap downloadBitmap(String... imgURL) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            URL url = new URL(imgURL[0]);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading are each limited to 4000 ms.
            conn.setConnectTimeout(4000); // 设置超时时间
            conn.setReadTimeout(4000);
            // Any status other than 200 returns null at once. The finally block still runs, but in
            // is still null at that point so there is nothing to close.
            if (200 == (conn.getResponseCode())) {
                if (conn.getResponseCode() == 200) {
                    in = conn.getInputStream();
                }
                // BitmapFactory.decodeStream returns null for data that is not an image, so a 200
                // response can still produce null. customShare handles that by falling back to the
                // logo.
                bitmap = BitmapFactory.decodeStream(in);
            } else {
                return null;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // I/O failures, including the timeouts, are only printed. The method then returns the
            // null bitmap it started with.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 检测指定应用能否接收图片分享，不能时提示安装
     *
     * @param context
     * @param packageNames
     * @param url
     */
    public static boolean isShareAvaiable(Context context, String packageNames, final String url) {

        // A final copy of the parameter, so the anonymous dialog listener below can capture it.
        final Context contexts = context;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        List<ResolveInfo> resInfo = ((Activity) context).getPackageManager().queryIntentActivities(shareIntent, PackageManager.GET_RESOLVED_FILTER);
        List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
        for (ResolveInfo app : resInfo) {
            ActivityInfo activity = app.activityInfo;
            if (activity == null) {
                continue;
            }
            String name = activity.name;
            String pagaName = activity.packageName;
            // The package must equal packageNames exactly, and the activity must have a non-empty
            // class name. One such activity is enough for true.
            if (pagaName != null && pagaName.equals(packageNames)) {
                if (!TextUtils.isEmpty(name)) {
                    activities.add(app);
                }
            }
        }
        if (activities.size() > 0) {
            return true;
        }
        // When no activity matches, a dialog is shown and false is returned at once, without
        // waiting for the user. Confirming the dialog opens url with ACTION_VIEW. If nothing can
        // handle that URL, startActivity throws.
        DefaultDialog defaultDialog = new DefaultDialog(context, new DefaultDialog.OnClickListener() {
            @Override
            public void dologin() {
                Intent intenta = new Intent();
                intenta.setAction(Intent.ACTION_VIEW);
                intenta.setData(Uri.parse(url));
                contexts.startActivity(intenta);
            }
        }, "请先安装QQ", "安装成功后即可联系客服。", "取消", "确定");
        defaultDialog.show();
        return false;
    }

    /**
     * Counts a package as installed only if it has an ACTION_MAIN/CATEGORY_LAUNCHER activity, so
     * an installed app with no launcher entry reports false. The comparison is exact and
     * case-sensitive. A null packagename throws NullPointerException on the first entry, and an
     * empty launcher list gives false.
     */
    public static Boolean IsInstallBrowse(String packagename, Context context) {
        Boolean flag = false;
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> listLaucher = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : listLaucher) {
            if (packagename.equals(info.activityInfo.packageName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Sends plain text to a fixed activity class inside the com.tencent.mm package. If that
     * component does not exist, startActivity throws ActivityNotFoundException.
     */
    public static void startShareActivity(Context context, String mTextToShare, String mUrlToShare) {

        Intent it2 = new Intent();
        ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        it2.setComponent(comp2);
        it2.setAction(Intent.ACTION_SEND);
        it2.setType("text/plain");
        // Title and URL are joined with no separator: a title "Hi" and a URL "abc" give "Hiabc".
        // The second putExtra writes the same key and value again.
        it2.putExtra(Intent.EXTRA_TEXT, mTextToShare + mUrlToShare);
        it2.putExtra(Intent.EXTRA_TEXT, mTextToShare + mUrlToShare);
        context.startActivity(it2);
    }

    /**
     * Builds a poster on a worker thread: a QR code for url, sized from the screen width, drawn
     * over the caller's bitmap or a default background together with the amount. The poster is
     * recompressed, given a URI, and sent to the image share activity with request code 20002, so
     * the result comes back to the Activity's onActivityResult.
     */
    public static void startImgShareActivity(final Context context, final String url, final float money, final Bitmap resoursebitmap) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                TwoCodeUtil mCodeUtil = new TwoCodeUtil(context, screenWidth);
                Bitmap bitmap_twoCode = mCodeUtil.createImage(url);
                Bitmap bitmap_bg;
                if (resoursebitmap == null) {
                    bitmap_bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_box_share_redbag);
                } else {
                    bitmap_bg = resoursebitmap;
                }
                // Truncates the amount to one decimal place. For money 12.39f: as a double that is
                // about 12.39000034, times 10 is about 123.90000343, floor gives 123, and dividing
                // by 10 gives 12.3. Concatenation with "" then gives "12.3", and a whole amount of
                // 5 gives "5.0".
                double sfs = Math.floor((double) money * 10) / 10;
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImageShare(bitmap_bg, bitmap_twoCode, sfs + "");


                // Recompressing at quality 70 keeps the image passed through MediaStore smaller
                // than the full-quality poster.
                final Bitmap Share_bitmap = compress(bitmap);
                Intent it2 = new Intent();
                ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                it2.setComponent(comp2);
                it2.setAction(Intent.ACTION_SEND);
                Uri uri = null;
                if (Share_bitmap != null && context.getContentResolver() != null) {
                    if (android.os.Build.BRAND.equals("Xiaomi")) {
                        File share_file = saveBitmap(Share_bitmap);
                        String url = null;
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DATA, share_file.getAbsolutePath());
                            contentValues.put("mime_type", "image/jpeg");
                            Uri uris = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            url = uris.toString();
                        } catch (Exception e) {
                            bitmap2uri(bitmap_bg, context);
                        }
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            // Uri.parse on an absolute path produces a URI with no scheme, holding
                            // only the path.
                            uri = Uri.parse(share_file.getAbsolutePath());
                        }
                    } else {
                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), Share_bitmap, null, null);
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            Uri localUri = bitmap2uri(Share_bitmap, context);
                            if (localUri != null) {
                                uri = localUri;
                            }
                        }
                    }
                }

                // uri stays null when the bitmap or the content resolver is null, and the intent
                // is still started with that null stream.
                it2.putExtra("android.intent.extra.STREAM", uri);
                it2.setType("image/*");
                ((Activity) context).startActivityForResult(it2, 20002);
            }
        }.start();
    }

    /**
     * 检测微信是否安装
     */
    public static boolean isInstallationWX() {
        // Uses the application context, so it can be called without an Activity. The check is
        // whatever IsInstallBrowse decides for the com.tencent.mm package.
        return IsInstallBrowse("com.tencent.mm", MyApplication.getInstance());
    }

    public static boolean isInstallation() {
        // All six lookups run before the OR is evaluated, so there are always six separate package
        // manager queries. The result is true if at least one of the fixed packages has a launcher
        // activity.
        Boolean isInstallAutonavi = IsInstallBrowse("com.autonavi.minimap", MyApplication.getInstance());
        Boolean isInstallEasyNetworking = IsInstallBrowse("com.snda.wifilocating", MyApplication.getInstance());
        Boolean isInstallTencentVideo = IsInstallBrowse("com.tencent.qqlive", MyApplication.getInstance());
        Boolean isInstallBaiduMap = IsInstallBrowse("com.baidu.BaiduMap", MyApplication.getInstance());
        Boolean isInstallTencentNews = IsInstallBrowse("com.tencent.news", MyApplication.getInstance());
        Boolean isInstallQQ = IsInstallBrowse("com.tencent.mobileqq", MyApplication.getInstance());
        return isInstallAutonavi || isInstallEasyNetworking || isInstallTencentVideo || isInstallBaiduMap ||
                isInstallTencentNews || isInstallQQ;
    }

    /**
     * Sends one image to WeChat's timeline share component, with the text and URL joined into the
     * "Kdescription" extra. It runs on whatever thread the caller uses; in this class that is
     * always a worker thread. Nothing is started if no image URI could be produced.
     */
    public static void Photoshare(Context context, String mTextToShare,
                                  final String mText, String mUrlToShare, final String mImageUrl, final Bitmap mBitmap, boolean isneedwhichq) {
        Intent it2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        it2.setComponent(comp2);
        // setAction replaces the ACTION_IMAGE_CAPTURE passed to the constructor, so the intent is
        // sent as ACTION_SEND.
        it2.setAction(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work with a non-Activity context.
        // FLAG_GRANT_READ_URI_PERMISSION passes read access for the stream URI to the receiver.
        it2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        it2.setType("image/*");
        it2.putExtra("Kdescription", mTextToShare + mUrlToShare);


        // Several URIs can be collected, but only the one at index 0 is ever sent.
        ArrayList<Uri> imageUris = new ArrayList<>();
        if (mBitmap != null && context.getContentResolver() != null) {
            String url = null;
            // Same brand-specific path as in startImgShareActivity: a saved file plus a MediaStore
            // row pointing at it, with the raw file path as the fallback.
            if (android.os.Build.BRAND.equals("Xiaomi")) {
                File file = saveBitmap(mBitmap);
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    contentValues.put("mime_type", "image/jpeg");
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    url = uri.toString();
                } catch (Exception e) {
                }
                if (url != null) {
                    Uri localUri = Uri.parse(url);
                    if (localUri != null) {
                        imageUris.add(localUri);
                    }
                } else {
                    Uri localUri = Uri.parse(file.getAbsolutePath());
                    if (localUri != null) {
                        imageUris.add(localUri);
                    }
                }
            } else {
                // When insertImage throws IllegalStateException, the catch adds a file URI.
                // Because url is then still null, the else branch below adds a second one, and the
                // first of the two is the one sent.
                try {
                    url = MediaStore.Images.Media.insertImage(context.getContentResolver(), mBitmap, null, null);
                } catch (IllegalStateException e) {
                    Uri imageTempUri = bitmap2uri(mBitmap, context);
                    if (imageTempUri != null) {
                        imageUris.add(imageTempUri);
                    }
                }
                if (url != null) {
                    Uri localUri = Uri.parse(url);
                    if (localUri != null) {
                        imageUris.add(localUri);
                    }
                } else {
                    Uri localUri = bitmap2uri(mBitmap, context);
                    if (localUri != null) {
                        imageUris.add(localUri);
                    }
                }
            }
        }
        // With either value of isneedwhichq the same thing happens: the first URI is attached and
        // the activity is started, or nothing happens when the list is empty.
        if (!isneedwhichq) {
            if (imageUris.size() != 0) {
                it2.putExtra("android.intent.extra.STREAM", imageUris.get(0));
                context.startActivity(it2);
            }
        } else {
            if (imageUris.size() != 0) {
                it2.putExtra("android.intent.extra.STREAM", imageUris.get(0));
                context.startActivity(it2);
            }
        }

    }

    /**
     * Builds an invite poster on a worker thread: the reshare QR code, the caller's background or
     * the invite default, the amount truncated to one decimal, and the invite code. It then calls
     * Photoshare with empty title and text, so the description extra holds only url.
     */
    public static void shareSign(final Context context, final String url, final float money, final Bitmap bitmap, final String inviteCode) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                TwoCodeUtil mCodeUtil = new TwoCodeUtil(context, screenWidth);
                Bitmap bitmap_twoCode = mCodeUtil.createReshareImage(url);
                Bitmap bitmap_bg;
                if (bitmap == null) {
                    bitmap_bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_share_invite);
                } else {
                    bitmap_bg = bitmap;
                }
                double sfs = Math.floor((double) money * 10) / 10;
                // This local name hides the captured bitmap parameter. From here on, bitmap means
                // the finished poster, not the background.
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImageShare2(bitmap_bg, bitmap_twoCode, sfs + "", inviteCode);
                Photoshare(context, "", "", url, "", bitmap, true);
            }
        }.start();
    }


    /**
     * Same poster as the overload above, but title, content and imgUrl are passed through to
     * Photoshare. The description extra is therefore title followed directly by url.
     */
    public static void shareSign(final Context context, String title, String content, final String url, final String imgUrl, final float money, final Bitmap bitmap, final String inviteCode) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                TwoCodeUtil mCodeUtil = new TwoCodeUtil(context, screenWidth);
                Bitmap bitmap_twoCode = mCodeUtil.createReshareImage(url);
                Bitmap bitmap_bg;
                if (bitmap == null) {
                    bitmap_bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_share_invite);
                } else {
                    bitmap_bg = bitmap;
                }
                double sfs = Math.floor((double) money * 10) / 10;
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImageShare2(bitmap_bg, bitmap_twoCode, sfs + "", inviteCode);
                Photoshare(context, title, content, url, imgUrl, bitmap, true);
            }
        }.start();
    }


    public static Uri bitmap2uri(Bitmap b, Context context) {
        File file = Environment.getExternalStorageDirectory();
        file = new File(file.getAbsolutePath() + "/.temp/");
        // mkdir creates only this last folder and its result is ignored. If the folder cannot be
        // created, createTempFile throws IOException and the code moves to the internal-storage
        // branch.
        file.mkdir();
        File imageTemp = null;
        try {
            // createTempFile inserts generated characters between "SharePicture" and ".jpg", so
            // repeated calls do not overwrite each other in this folder.
            imageTemp = File.createTempFile("SharePicture", ".jpg", file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmapData = baos.toByteArray();
            FileOutputStream fos = new FileOutputStream(imageTemp);
            try {
                fos.write(bitmapData);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            imageTemp = null;
        }
        if (imageTemp != null) {
            Uri uri = Uri.fromFile(imageTemp);
            return uri;
        } else {
            // This branch is reached when createTempFile or the temp file write threw. The file then
            // goes to the app's internal files directory under a fixed name, and each such call
            // overwrites the previous one.
            Uri uri = null;
            try {
                File b_file = context.getFilesDir();
                imageTemp = new File(b_file, "SharePicture.jpg");  // 外部存储不可用时改存到应用内部目录
                // createNewFile returns false when the file already exists. The FileOutputStream
                // below truncates it either way.
                imageTemp.createNewFile();                   // 生成文件
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] bitmapData = baos.toByteArray();
                FileOutputStream fos = new FileOutputStream(imageTemp);
                try {
                    fos.write(bitmapData);
                    fos.flush();
                } finally {
                    fos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            uri = Uri.fromFile(imageTemp);
            return uri;
        }
    }

    /**
     * Builds the red-bag poster (the QR code for url over the fixed background, with no amount) on
     * a worker thread and sends it through Photoshare with title and content.
     */
    public static void shareBox(final Context context, final String title, final String content, final String url, final String imgUrl) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                TwoCodeUtil mCodeUtil = new TwoCodeUtil(context, screenWidth);
                Bitmap bitmap_twoCode = mCodeUtil.createImage(url);
                Bitmap bitmap_bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_box_share_redbag);
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImage(bitmap_bg, bitmap_twoCode);
                Photoshare(context, title, content, url, imgUrl, bitmap, true);
            }
        }.start();
    }

    /**
     * Builds the same red-bag poster as shareBox but sends it the way startImgShareActivity does:
     * recompressed, given a brand-specific URI, and sent to the image share activity with request
     * code 20002.
     */
    public static void shareMillionRedBag(final Context context, final String url) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                TwoCodeUtil mCodeUtil = new TwoCodeUtil(context, screenWidth);
                Bitmap bitmap_twoCode = mCodeUtil.createImage(url);
                Bitmap bitmap_bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_box_share_redbag);
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImage(bitmap_bg, bitmap_twoCode);
                Bitmap Share_bitmap = compress(bitmap);
                Intent it2 = new Intent();
                ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                it2.setComponent(comp2);
                it2.setAction(Intent.ACTION_SEND);
                Uri uri = null;
                if (Share_bitmap != null && context.getContentResolver() != null) {
                    if (android.os.Build.BRAND.equals("Xiaomi")) {
                        File share_file = saveBitmap(Share_bitmap);
                        String url = null;
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DATA, share_file.getAbsolutePath());
                            contentValues.put("mime_type", "image/jpeg");
                            Uri uris = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            url = uris.toString();
                        } catch (Exception e) {
                            bitmap2uri(bitmap_bg, context);
                        }
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            uri = Uri.parse(share_file.getAbsolutePath());
                        }
                    } else {
                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), Share_bitmap, null, null);
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            Uri localUri = bitmap2uri(Share_bitmap, context);
                            if (localUri != null) {
                                uri = localUri;
                            }
                        }
                    }
                }
                it2.putExtra("android.intent.extra.STREAM", uri);
                it2.setType("image/*");
                ((Activity) context).startActivityForResult(it2, 20002);
            }
        }.start();
    }

    /**
     * Shares a fixed drawable as is, without recompressing it, through the same URI logic and
     * request code 20002. The context must be an Activity.
     */
    public static void shareGzh(final Context context) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap_bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_gongzhonghao);
                Bitmap Share_bitmap = bitmap_bg;
                Intent it2 = new Intent();
                ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                it2.setComponent(comp2);
                it2.setAction(Intent.ACTION_SEND);
                Uri uri = null;
                if (Share_bitmap != null && context.getContentResolver() != null) {
                    if (android.os.Build.BRAND.equals("Xiaomi")) {
                        File share_file = saveBitmap(Share_bitmap);
                        String url = null;
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DATA, share_file.getAbsolutePath());
                            contentValues.put("mime_type", "image/jpeg");
                            Uri uris = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            url = uris.toString();
                        } catch (Exception e) {
                            bitmap2uri(Share_bitmap, context);
                        }
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            uri = Uri.parse(share_file.getAbsolutePath());
                        }
                    } else {
                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), Share_bitmap, null, null);
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            Uri localUri = bitmap2uri(Share_bitmap, context);
                            if (localUri != null) {
                                uri = localUri;
                            }
                        }
                    }
                }
                it2.putExtra("android.intent.extra.STREAM", uri);
                it2.setType("image/*");
                ((Activity) context).startActivityForResult(it2, 20002);
            }
        }.start();
    }

    /**
     * The null check runs only inside the worker thread. A null context still gets past the WeChat
     * check, which uses the application context. The caller's bitmap goes to Photoshare unchanged.
     */
    public static void inviteReShare(final Context context, final String title, final String content, final String url, final String imgUrl, final Bitmap bitmap) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                DisplayMetrics dm = new DisplayMetrics();
                if (context == null) {
                    return;
                }

                Photoshare(context, title, content, url, imgUrl, bitmap, true);
            }
        }.start();
    }

    /**
     * Sends the caller's bitmap unchanged to the image share activity, using startActivity, so no
     * result comes back. The context must be a non-null Activity.
     */
    public static void inviteReShareWX(final Context context, final Bitmap bitmap) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                Intent it2 = new Intent();
                ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                it2.setComponent(comp2);
                it2.setAction(Intent.ACTION_SEND);
                Uri uri = null;
                if (bitmap != null && context.getContentResolver() != null) {
                    if (android.os.Build.BRAND.equals("Xiaomi")) {
                        File share_file = saveBitmap(bitmap);
                        String url = null;
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DATA, share_file.getAbsolutePath());
                            contentValues.put("mime_type", "image/jpeg");
                            Uri uris = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            url = uris.toString();
                        } catch (Exception e) {
                            bitmap2uri(bitmap, context);
                        }
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            uri = Uri.parse(share_file.getAbsolutePath());
                        }
                    } else {
                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            Uri localUri = bitmap2uri(bitmap, context);
                            if (localUri != null) {
                                uri = localUri;
                            }
                        }
                    }
                }
                it2.putExtra("android.intent.extra.STREAM", uri);
                it2.setType("image/*");
                ((Activity) context).startActivity(it2);
            }
        }.start();
    }

    /**
     * Same flow as startImgShareActivity but with the reshare QR code, the invite background and
     * the invite code drawn in. The poster is not recompressed, so the full-quality image goes to
     * MediaStore or to the file.
     */
    public static void shareImgToWX(final Context context, final String url, final float money, final Bitmap resoursebitmap, final String inviteCode) {
        if (!isInstallationWX()) {
            ToastUtils.showLong("请先下载微信");
            return;
        }
        new Thread() {
            @Override
            public void run() {

                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;

                TwoCodeUtil mCodeUtil = new TwoCodeUtil(context, screenWidth);
                Bitmap bitmap_twoCode = mCodeUtil.createReshareImage(url);
                Bitmap bitmap_bg;
                if (resoursebitmap == null) {
                    bitmap_bg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_share_invite);
                } else {
                    bitmap_bg = resoursebitmap;
                }
                double sfs = Math.floor((double) money * 10) / 10;
                Bitmap bitmap = AddWatermarkUtil.createWaterMaskImageShare2(bitmap_bg, bitmap_twoCode, sfs + "", inviteCode);
                final Bitmap Share_bitmap = bitmap;
                Intent it2 = new Intent();
                ComponentName comp2 = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                it2.setComponent(comp2);
                it2.setAction(Intent.ACTION_SEND);
                Uri uri = null;
                if (Share_bitmap != null && context.getContentResolver() != null) {
                    if (android.os.Build.BRAND.equals("Xiaomi")) {
                        File share_file = saveBitmap(Share_bitmap);
                        String url = null;
                        try {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DATA, share_file.getAbsolutePath());
                            contentValues.put("mime_type", "image/jpeg");
                            Uri uris = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            url = uris.toString();
                        } catch (Exception e) {
                            bitmap2uri(bitmap_bg, context);
                        }
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            uri = Uri.parse(share_file.getAbsolutePath());
                        }
                    } else {

                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), Share_bitmap, null, null);
                        if (url != null) {
                            uri = Uri.parse(url);
                        } else {
                            Uri localUri = bitmap2uri(Share_bitmap, context);
                            if (localUri != null) {
                                uri = localUri;
                            }
                        }
                    }
                }

                it2.putExtra("android.intent.extra.STREAM", uri);
                it2.setType("image/*");
                ((Activity) context).startActivityForResult(it2, 20002);
            }
        }.start();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a new file in sdCardDir and returns it. It
     * returns null when the file cannot be opened or written, including when the folder could not
     * be created. bmp must be non-null.
     */
    public static File saveBitmap(Bitmap bmp) {
        File f = null;
        try {
            File file = new File(sdCardDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A UUID string is 36 characters including four dashes. Removing the dashes leaves 32
            // hex digits, so each call gets a new name such as 32 hex digits followed by ".jpg".
            String fileName = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            f = new File(sdCardDir, fileName);
            FileOutputStream out = new FileOutputStream(f);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // The stream is closed in finally, so it is released even when compress or flush
                // throws. The IOException is then caught below and turned into null.
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return f;
    }
}
