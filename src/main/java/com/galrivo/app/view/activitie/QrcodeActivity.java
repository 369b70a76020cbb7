/*
 * Shows an invite screen with a randomly chosen background and a QR code built from a URL in the
 * launching intent, and lets the user share a snapshot of it. initView fills both the visible
 * views and a second share panel, rlShareImg, then measures and lays out that panel so it can be
 * drawn to a bitmap. Clicks wired by the binder reach onViewClicked, which copies the panel's
 * drawing cache and hands the bitmap to the WeChat, moments or QQ path. The QQ path stores the
 * image in the media store and sends it with an explicit intent to QQ's activity. initView writes
 * to the bound views, so it must run after ButterKnife.bind.
 */
package com.galrivo.app.view.activitie;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.util.TwoCodeUtil;
import com.tencent.tauth.Tencent;

import java.util.Random;

public class QrcodeActivity extends BaseActivity {
    Toolbar toolbar;
    ImageView ivQrcode;
    RelativeLayout rlPoster;
    ImageView ivShareQrcode;
    RelativeLayout rlShareImg;
    ImageView ivBg;
    ImageView ivShareBg;
    /**
     * Filled from the "intent_date_key" extra in initView; it stays null when there is no intent
     * or no such extra.
     */
    String url = null;

    Tencent mTencent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
    }

    @Override
    public BasePresenter getPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }

    @Override
    public void initView() {
        ToolBarUtils.showWhiteToolbar(this, toolbar, "面对面邀请", true);
        Random random = new Random();
        // nextInt(2) yields only 0 or 1, so each background has an equal chance: 0 picks bg1 and 1
        // picks bg2.
        int result = random.nextInt(2);
        String name;
        if(result == 0){
            name = "invite_face_to_face_bg1.jpg";
        }else{
            name = "invite_face_to_face_bg2.jpg";
        }
        // When getBitmap returns null, both views fall back to the bundled qr_invite_iv1, so the
        // on-screen and shared backgrounds always match.
        Bitmap bitmap = BitmapUtilis.getBitmap(mContext,name);
        if(bitmap != null){
            LogUtil.log("bitmap != null");
            ivBg.setImageBitmap(bitmap);
            ivShareBg.setImageBitmap(bitmap);
        }else{
            ivBg.setImageResource(R.mipmap.qr_invite_iv1);
            ivShareBg.setImageResource(R.mipmap.qr_invite_iv1);
        }
        if (getIntent() != null) {
            url = getIntent().getStringExtra("intent_date_key");
        }

        // TextUtils.isEmpty is true for both null and "", so a missing URL skips QR generation and
        // the QR views keep their layout content.
        if(!TextUtils.isEmpty(url)) {
            // The screen width in pixels sizes the generator; for example, a 1080-pixel-wide
            // display gives new TwoCodeUtil(this, 1080).
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int mWidthPixels = dm.widthPixels;
            TwoCodeUtil twoCodeUtil = new TwoCodeUtil(this, mWidthPixels);
            Bitmap mBitmap_twoCode = twoCodeUtil.createReshareImage(url);
            if (mBitmap_twoCode != null){
                ivQrcode.setImageBitmap(mBitmap_twoCode);
                ivShareQrcode.setImageBitmap(mBitmap_twoCode);
            }
        }
        // Measuring with UNSPECIFIED specs lets the panel take its content's natural size, and
        // layout places it at the origin with that size. This gives it real dimensions for
        // getDrawingCache before the normal layout pass.
        rlShareImg.setDrawingCacheEnabled(true);
        rlShareImg.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); //计算矩形中的内容
        rlShareImg.layout(0, 0, rlShareImg.getMeasuredWidth(), rlShareImg.getMeasuredHeight());
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Copies the snapshot on the main thread, which owns the view, and starts the share on a
     * worker thread; any exception is swallowed, so a failed share shows nothing.
     */
    private void shareImgToQQ(){
        // createBitmap copies the cache so the copy survives setDrawingCacheEnabled(false), which
        // releases the cache. A null cache makes createBitmap throw, and the method then returns
        // without sharing.
        final Bitmap share_bitmap;
        try {
            rlShareImg.setDrawingCacheEnabled(true);
            share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    startQQShareActivity(mContext, share_bitmap);
                } catch (Exception e) {

                }
            }
        }).start();


    }
    /**
     * Takes the same snapshot as the WeChat path and passes it to inviteReShare with four empty
     * strings. Any exception, including one from a null cache, is swallowed.
     */
    private void shareImgToPYQ(){
        try {
            rlShareImg.setDrawingCacheEnabled(true);
            Bitmap share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
            Sharing_tools.inviteReShare(mContext, "", "", "", "",share_bitmap);
        } catch (Exception e) {

        }
    }

    private void shareImgToWX(){
        try {
            rlShareImg.setDrawingCacheEnabled(true);
            Bitmap share_bitmap = Bitmap.createBitmap(rlShareImg.getDrawingCache());
            rlShareImg.setDrawingCacheEnabled(false);
            Sharing_tools.inviteReShareWX(mContext,share_bitmap);
        } catch (Exception e) {

        }
    }


    /**
     * Builds an explicit SEND intent aimed at QQ's JumpActivity with an image type. insertImage
     * writes the bitmap to the media store and returns a content URI string, or null on failure,
     * in which case bitmap2uri supplies the URI. The activity starts only if some URI was
     * obtained. If QQ is not installed, startActivity throws, and the caller's catch swallows it.
     */
    public void startQQShareActivity(Context context, Bitmap bitmap){
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType("image/*");
        if (bitmap != null && context.getContentResolver() != null) {
            Uri uri = null;
            if (bitmap != null && context.getContentResolver() != null) {
                String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                if (url != null) {
                    uri = Uri.parse(url);
                } else {
                    uri = Sharing_tools.bitmap2uri(bitmap, context);
                }
            }
            if (uri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                context.startActivity(shareIntent);
            }
        }
    }

    /**
     * Maps the three ids that the binder wires to their share paths; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_wx_out:
                shareImgToWX();
                break;
            case R.id.v_pyq_out:
                shareImgToPYQ();
                break;
            case R.id.v_qq_out:
                shareImgToQQ();
                break;
            default:
                break;
        }
    }


}
