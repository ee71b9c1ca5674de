/*
 * Builds one falling-coin sprite with random size, start position, fall speed and spin; scaled
 * bitmaps are kept in a static cache keyed by width and shared by all coins.
 */
package com.ixsaren.jcstock.gold;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

public class FallingGold {

    float x;
    float y;
    float speed;
    int width;
    int height;
    float rotation;
    float rotationSpeed;

    Bitmap bitmap;

    /**
     * Keyed only by width, so coins of equal width reuse one scaled bitmap; entries are never
     * removed.
     */
    static HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

    static FallingGold create(float areaWidth, Bitmap bitmap, Context context) {
        FallingGold gold = new FallingGold();
        // 窄屏（宽度小于1080像素）机型显示的金币稍微小一点
        if (DisplayMetricsHolder.getDisplayMetrics(context).widthPixels >= 1080) {
            // Width falls in [5, 85) on wide screens and [5, 55) on narrow ones.
            gold.width = (int) ((float) Math.random() * 80 + 5);
            float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
            // Height follows the source aspect ratio plus a fixed extra; for a square bitmap,
            // width 40 gives 40*1+60 = 100.
            gold.height = (int) (gold.width * ratio + 60);
        } else {
            gold.width = (int) ((float) Math.random() * 50 + 5);
            float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
            gold.height = (int) (gold.width * ratio + 40);
        }
        // Keeps the whole coin inside the area horizontally: x is in [0, areaWidth - width).
        gold.x = (float) Math.random() * (areaWidth - gold.width);
        // Starts fully above the top edge: with height 100, y lies in (-200, -100].
        gold.y = 0 - (gold.height + (float) Math.random() * gold.height);
        gold.speed = (float) Math.random() * 150 + 50;
        // Spin speed is in [-90, 90) and the starting angle is in [-45, 45).
        gold.rotationSpeed = (float) Math.random() * 180 - 90;
        gold.rotation = (float) Math.random() * 90 - 45;
        gold.bitmap = bitmapCache.get(gold.width);
        if (gold.bitmap == null) {
            gold.bitmap = Bitmap.createScaledBitmap(bitmap, gold.width, gold.height, true);
            bitmapCache.put(gold.width, gold.bitmap);
        }
        return gold;
    }
}
