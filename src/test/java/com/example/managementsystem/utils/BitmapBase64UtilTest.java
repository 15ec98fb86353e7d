/*
 * Checks BitmapBase64Util under Robolectric's native graphics mode, so bitmaps are really encoded
 * and decoded. One test round-trips a bitmap through base64; the other writes PNG files to the
 * cache directory with imageFile and checks ImageSizeCompress against the screen size from the
 * display metrics.
 */
package com.example.managementsystem.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapBase64UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Uri imageFile(String name, int width, int height) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap saved as lossless PNG, so decoding the file gives back exactly width
            // by height.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void base64RoundTripKeepsTheSize() {
        String base64 = BitmapBase64Util.bitmapToBase64(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        Bitmap back = BitmapBase64Util.base64ToBitmap(base64);
        assertEquals(30, back.getWidth());
        assertEquals(20, back.getHeight());
        // Null input yields null rather than an exception.
        assertNull(BitmapBase64Util.bitmapToBase64(null));
    }

    @Test
    public void imageSizeCompressScalesDownOnlyImagesLargerThanTheScreen() throws IOException {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        // Three screens wide and two high, e.g. 3240 by 4800 on a 1080 by 2400 screen; both sides
        // are expected back divided by 3, the larger of the two ratios, which keeps the aspect
        // ratio.
        int width = screen.widthPixels * 3, height = screen.heightPixels * 2;
        Bitmap large = BitmapBase64Util.ImageSizeCompress(context, imageFile("large.png", width, height));
        assertEquals(width / 3, large.getWidth());
        assertEquals(height / 3, large.getHeight());

        // An image smaller than the screen comes back at its own size.
        Bitmap small = BitmapBase64Util.ImageSizeCompress(context, imageFile("small.png", 40, 30));
        assertEquals(40, small.getWidth());
        assertEquals(30, small.getHeight());

        // A file that does not exist gives null.
        assertNull(BitmapBase64Util.ImageSizeCompress(context, Uri.fromFile(new File(context.getCacheDir(), "missing.png"))));
    }
}
