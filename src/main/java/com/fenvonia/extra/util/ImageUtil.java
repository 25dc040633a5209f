/*
 * Downscales an image by a power-of-two sample size, then re-encodes it as JPEG at falling quality
 * until it fits and writes it to a new cache file; on a decode or write failure it returns the
 * original file.
 */
package com.fenvonia.extra.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片
 */
public class ImageUtil {

    /**
     * 压缩到 maxKb 以内（边长不超过 1920）
     */
    public static File compressImage(String path, int maxKb) {
        return compressImage(path, maxKb, 1920, 1920);
    }

    /**
     * 缩小到 maxWidth × maxHeight 以内，再压缩到 maxKb 以内，写到缓存目录
     */
    public static File compressImage(String path, int maxKb, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For a 4000x3000 image with a limit of 1920: 4000/2 is 2000, so sample becomes 2; 4000/4
        // is 1000 and 3000/4 is 750, so the loop stops and the decode is 2000x1500, which can
        // still exceed the limit.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 90, 80 and so on down to 10, so there are at most nine encodes; if quality
        // 10 is still too large, that output is kept.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(FileUtil.getCacheDirectory(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            return new File(path);
        }
        return file;
    }
}
