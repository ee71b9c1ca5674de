package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Luban (top.zibin:Luban, not served here): compresses images on a worker thread, as Luban
 * does: the picture is scaled down by a power-of-two sample chosen from its size and written as JPEG at
 * quality 60 into the app's cache; images below the ignoreBy size (KB) or refused by the filter are handed
 * back as they are.
 */
public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(File file) {
            sources.add(file.getAbsolutePath());
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (Object source : sources) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                });
                // Each source gets its own thread here, so results can arrive in any order; Luban
                // runs the sources one after another.
                new Thread(() -> {
                    try {
                        File result = compress(source);
                        main.post(() -> {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        });
                    }
                }, "Luban").start();
            }
        }

        private File compress(Object source) throws IOException {
            String path = source instanceof Uri ? ((Uri) source).getPath() : (String) source;
            // For a Uri this stays null, so a refused Uri image is reported as a null File and its
            // size is never checked against ignoreBy; Luban hands back a File of the Uri's path
            // instead.
            File input = source instanceof String ? new File(path) : null;
            if (predicate != null && !predicate.apply(path)) {
                return input;
            }
            if (input != null && input.length() <= ignoreSizeKb * 1024L) {
                return input;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            // No EXIF rotation is applied here, unlike Luban, which turns a JPEG upright by its
            // orientation tag before saving.
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + source);
            }
            File out = new File(context.getCacheDir(), "luban_disk_cache/" + System.currentTimeMillis()
                    + (int) (Math.random() * 1000) + ".jpg");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }

        private Bitmap decode(Object source, BitmapFactory.Options options) throws IOException {
            if (source instanceof Uri) {
                try (InputStream in = context.getContentResolver().openInputStream((Uri) source)) {
                    return BitmapFactory.decodeStream(in, null, options);
                }
            }
            return BitmapFactory.decodeFile((String) source, options);
        }

        /** Luban's sample size: from the ratio of the short to the long side and the long side. */
        private static int sampleSize(int width, int height) {
            int shortSide = Math.min(width, height) + (Math.min(width, height) % 2);
            int longSide = Math.max(width, height) + (Math.max(width, height) % 2);
            if (longSide == 0) {
                return 1;
            }
            float scale = (float) shortSide / longSide;
            if (scale <= 1 && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1;
                } else if (longSide < 4990) {
                    return 2;
                } else if (longSide < 10240) {
                    return 4;
                }
                return Math.max(longSide / 1280, 1);
            } else if (scale <= 0.5625 && scale > 0.5) {
                return Math.max(longSide / 1280, 1);
            }
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }
}
