/*
 * Converts images between Bitmap and Base64 text, and loads an image from a content Uri shrunk to
 * roughly screen size. The Base64 methods are inverses in format only: bitmapToBase64 always
 * writes JPEG, so base64ToBitmap gets back a JPEG-decoded copy rather than the original pixels.
 * ImageSizeCompress reads the Uri twice, once for the size and once for the pixels.
 */
package com.example.managementsystem.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapBase64Util {


    /**
     * 将Base64编码转换为Bitmap图片
     */
    public static Bitmap base64ToBitmap(String base64String) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decode = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * 将bitmap转成base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Stays null, and is returned as null, when bitmap is null or compression throws.
        String base64String = null;
        ByteArrayOutputStream m_out = null;
        try {
            if (bitmap != null) {
                // JPEG at quality 100 drops any alpha channel, so transparent areas do not survive
                // the round trip.
                m_out = new ByteArrayOutputStream();
                // 按相应格式压缩图片流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, m_out);
                // 刷新输出流
                m_out.flush();
                // 关闭输出流
                m_out.close();
                // ByteArrayOutputStream keeps its buffer after close, so reading the bytes here
                // still works; DEFAULT encoding inserts line breaks into the output.
                byte[] bt = m_out.toByteArray();
                // Base64编码
                base64String = Base64.encodeToString(bt, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so this second flush and close after
            // the one in the try block is harmless.
            if (m_out != null) {
                try {
                    m_out.flush();
                    m_out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64String;
    }

    /**
     * 按屏幕尺寸缩小读取图片，失败时返回null
     */
    public static Bitmap ImageSizeCompress(Context context, Uri uri) {
        Bitmap compressBitmap = null;
        InputStream inputStream = null;
        InputStream secondInputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int maxHeight = displayMetrics.heightPixels;
            int maxWidth = displayMetrics.widthPixels;
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            // Takes the larger of the two ceiling ratios so both sides fit the screen, e.g. a
            // 3000x4000 image on a 1080x2340 screen gives max(ceil(1.71), ceil(2.78)) = 3;
            // BitmapFactory rounds this down to a power of two, so it decodes at 1/2 scale.
            int req = Math.max((int) Math.ceil(actualHeight / (float) maxHeight), (int) Math.ceil(actualWidth / (float) maxWidth));
            if (req > 1) {
                options.inSampleSize = req; // 设置图片压缩倍率
            }
            options.inJustDecodeBounds = false;
            // A second stream is opened because the bounds pass has already consumed the first
            // one.
            secondInputStream = context.getContentResolver().openInputStream(uri);
            compressBitmap = BitmapFactory.decodeStream(secondInputStream, null, options);
        } catch (Exception ex) {
            // Any failure, such as an unreadable Uri, leaves compressBitmap null for the caller.
            ex.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (secondInputStream != null) {
                    secondInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return compressBitmap;
    }
}
