/*
 * Composes share and display images from bitmaps. Each create method copies src onto a new
 * ARGB_8888 bitmap of the same size, scales the overlay bitmaps through scaleWithWH to fractions
 * of src, and draws them and any text at fractional offsets, so the layout follows the src size.
 * createReshare instead uses fixed pixel offsets and text sizes. The input bitmaps are not
 * modified: drawTextToBitmap draws on a mutable copy, and the other methods return a new bitmap.
 */
package com.galrivo.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class AddWatermarkUtil {

    /**
     * 首页图片加红包logo
     *
     * @param src       原图片位图
     * @param watermark 水印位图
     * @return 已经添加好水印的图片
     */

    public static Bitmap createWaterMaskImage(Bitmap src, Bitmap watermark) {
        // A null src returns null before any allocation.
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Example: a 1000x800 src scales the watermark to 400x200 and draws it with its top-left
        // at (300, 542.4).
        watermark = scaleWithWH(watermark, w * 0.4, h * 0.25);
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src //原图
        cv.drawBitmap(watermark, (float) (w * 0.3), (float) (h * 0.678), null);//红包
        // The drawing is already in newb; the save and restore pair around nothing leaves it
        // unchanged.
        cv.save(Canvas.ALL_SAVE_FLAG);// 保存
        cv.restore();// 恢复
        return newb;
    }

    /**
     * 查看大图
     *
     * @param src       原图片位图
     * @param watermark 水印位图
     * @return 已经添加好水印的图片
     */

    public static Bitmap createWaterMaskImage2(Bitmap src, Bitmap watermark) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Example: a 1000x800 src scales the watermark to 450x200 and draws it at (280, 536),
        // slightly wider and further left than createWaterMaskImage.
        watermark = scaleWithWH(watermark, w * 0.45, h * 0.25);
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src //原图
        cv.drawBitmap(watermark, (float) (w * 0.28), (float) (h * 0.67), null);//红包
        cv.save(Canvas.ALL_SAVE_FLAG);// 保存
        cv.restore();// 恢复
        return newb;
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleWithWH(Bitmap src, double w, double h) {
        // A zero target size or null src returns src unchanged.
        if (w == 0 || h == 0 || src == null) {
            return src;
        } else {
            // 记录src的宽高
            int width = src.getWidth();
            int height = src.getHeight();
            // 创建一个matrix容器
            Matrix matrix = new Matrix();
            // 计算缩放比例
            float scaleWidth = (float) (w / width);
            // Each axis is scaled separately, so aspect ratio is not kept. Example: a 200x100 src
            // with w=400 and h=25 gets factors 2.0 and 0.25 and becomes 400x25, filtered because
            // of the true argument.
            float scaleHeight = (float) (h / height);
            // 开始缩放
            matrix.postScale(scaleWidth, scaleHeight);
            // 创建缩放后的图片
            return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        }
    }


    /**
     * 加文字到bitmap
     */
    public static Bitmap drawTextToBitmap(Bitmap bitmap, String gText) {

        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // getConfig can return null for some bitmaps, and copy needs a concrete config, so
        // ARGB_8888 is used then.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);


        Canvas canvas = new Canvas(bitmap);
        // new antialiased Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF0000"));
        // text size in pixels
        paint.setTextSize((int) (w * 0.08));
        paint.setDither(true);// 获取跟清晰的图像采样
        paint.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
        paint.setFilterBitmap(true);// 过滤一些

        Rect bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);

        int textW = bounds.width();
        int textH = bounds.height();
        // The x position centres the text, with textW / 2 using integer division, and the y value
        // is the baseline at 42.2% of the height. Example: w=1000, h=800, textW=241 gives
        // x=500-120=380 and y=337.
        canvas.drawText(gText, (int) (w * 0.5 - textW / 2), (int) (h * 0.422), paint);

        return bitmap;
    }

    /**
     * 分享图片加金额
     *
     * @param src
     * @param watermark
     * @return
     */
    public static Bitmap createWaterMaskImageShare(Bitmap src, Bitmap watermark, String gText) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Example: a 1000x800 src scales the watermark to 355x160, drawn at (328, 452).
        watermark = scaleWithWH(watermark, w * 0.355, h * 0.2);
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src //原图
        cv.drawBitmap(watermark, (float) (w * 0.328), (float) (h * 0.565), null);//红包


        String yuan = "元";
        String moneYuan = gText + yuan;
        //设置 paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF0000"));
        // text size in pixels
        paint.setTextSize((int) (w * 0.08));
        paint.setDither(true);// 获取跟清晰的图像采样
        paint.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
        paint.setFilterBitmap(true);// 过滤一些

        Rect bounds = new Rect();
        // textW is measured on the amount plus 元, so the whole pair is centred even though only
        // gText is drawn with this paint.
        paint.getTextBounds(moneYuan, 0, moneYuan.length(), bounds);

        int textW = bounds.width();
        int textH = bounds.height();
        cv.drawText(gText, (int) (w * 0.5 - textW / 2), (int) (h * 0.422), paint);


        //设置元的 paint
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.parseColor("#FF0000"));
        // text size in pixels
        paint2.setTextSize((int) (w * 0.043));
        paint2.setDither(true);// 获取跟清晰的图像采样
        paint2.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
        paint2.setFilterBitmap(true);// 过滤一些
        Rect bounds2 = new Rect();
        // This reuses bounds with the large paint, so textW2 is the width of the amount alone,
        // which places 元 right after it.
        paint.getTextBounds(gText, 0, gText.length(), bounds);

        int textW2 = bounds.width();
        paint2.getTextBounds(yuan, 0, yuan.length(), bounds2);
        int textH2 = bounds2.width();

        // 元 is drawn at the centred start plus the amount's width plus a 15 px gap, in the smaller
        // 4.3%-of-width paint. Example: w=1000, combined textW=300 and amount width 240 give
        // 350+240+15=605. Its baseline is 0.42h, not 0.422h.
        cv.drawText(yuan, (int) (w * 0.5 - textW / 2) + textW2 + 15, (int) (h * 0.42), paint2);


        cv.save(Canvas.ALL_SAVE_FLAG);// 保存
        cv.restore();// 恢复
        return newb;
    }

    /**
     * 分享图片加金额
     *
     * @param src       底图
     * @param watermark 上图
     * @param inviteCode 邀请码
     * @return 新图
     */
    public static Bitmap createWaterMaskImageShare2(Bitmap src, Bitmap watermark, String gText,  String inviteCode) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Both target sides use w, so the overlay is a square 32% of the src width. Example: w=750
        // gives 240x240 drawn at (262.5, 0.35h).
        watermark = scaleWithWH(watermark, w * 0.32, w * 0.32);
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src //原图
        //中间布局图片
        cv.drawBitmap(watermark, (float) (w * 0.35), (float) (h * 0.35), null);


        String yuan = "元";
        String moneYuan = gText + yuan;
        //设置 paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FFE384"));
        // text size in pixels
        paint.setTextSize((int) (w * 0.1));
        paint.setDither(true);// 获取跟清晰的图像采样
        paint.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
        paint.setFilterBitmap(true);// 过滤一些

        Rect bounds = new Rect();
        paint.getTextBounds(moneYuan, 0, moneYuan.length(), bounds);

        int textW = bounds.width();
        int textH = bounds.height();
        cv.drawText(gText, (int) (w * 0.5 - textW / 2), (int) (h * 0.24), paint);


        //设置元的 paint
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.parseColor("#FFE384"));
        // text size in pixels
        paint2.setTextSize((int) (w * 0.1));
        paint2.setDither(true);// 获取跟清晰的图像采样
        paint2.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
        paint2.setFilterBitmap(true);// 过滤一些
        Rect bounds2 = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);

        int textW2 = bounds.width();
        paint2.getTextBounds(yuan, 0, yuan.length(), bounds2);
        int textH2 = bounds2.width();

        cv.drawText(yuan, (int) (w * 0.5 - textW / 2) + textW2 + 15, (int) (h * 0.24), paint2);


        cv.save(Canvas.ALL_SAVE_FLAG);// 保存
        cv.restore();// 恢复
        return newb;
    }


    /**
     * @param src       原图片位图
     * @param watermark 水印位图
     */
    public static Bitmap createReshare(Bitmap head, Bitmap src, Bitmap watermark, String title, int hour) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // The head bitmap becomes a square 20% of the src width. It is drawn at a fixed (44, 27)
        // px, so its offset does not follow the src size.
        head = scaleWithWH(head, w * 0.2, w * 0.2);

        // The code overlay is scaled to 68% of the width by 61% of the height and placed at
        // (0.16w, 0.28h).
        watermark = scaleWithWH(watermark, w * 0.68, h * 0.61);
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src //原图
        //头像
        cv.drawBitmap(head, 44, 27, null);
        //二维码
        cv.drawBitmap(watermark, (float) (w * 0.16), (float) (h * 0.28), null);


        //设置 paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#000000"));
        // text size in pixels
        paint.setTextSize(30);
        paint.setDither(true);// 获取跟清晰的图像采样
        paint.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
        paint.setFilterBitmap(true);// 过滤一些
//标题
        cv.drawText(title, 170, 90, paint);


        //设置定义文本的 paint
        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setColor(Color.parseColor("#7e7e7e"));
        // text size in pixels
        paint2.setTextSize(20);
        paint2.setDither(true);// 获取跟清晰的图像采样
        paint2.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
        paint2.setFilterBitmap(true);// 过滤一些
//定义文本
        String hourInt = "该二维码" + hour + "小时内有效，请在有效时间内使用";
        cv.drawText(hourInt, (float) (w * 0.1), (float) (h * 0.96), paint2);


        cv.save(Canvas.ALL_SAVE_FLAG);// 保存
        cv.restore();// 恢复
        return newb;
    }
}
