// Stand-in for Luban (top.zibin.luban): compresses an image to a JPEG in a target folder off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreBy = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Files of at most this many KB are handed back as they are. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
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
            if (listener != null) listener.onStart();
            new Thread(() -> {
                try {
                    File out = compress();
                    main.post(() -> { if (listener != null) listener.onSuccess(out); });
                } catch (Throwable e) {
                    main.post(() -> { if (listener != null) listener.onError(e); });
                }
            }, "luban").start();
        }

        private File compress() throws Exception {
            File source = new File(path);
            if (!source.exists()) throw new java.io.FileNotFoundException(path);
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreBy * 1024L) return source;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            // The loop below doubles the sample until the decoded long side is under 2560 pixels;
            // for example, a 4000-pixel side gives sample 2 and 2000 pixels. Luban sets the scale
            // by its own rule and also turns the image by its EXIF orientation, which this stub
            // does not do.
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) throw new IllegalArgumentException("not an image: " + path);
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
