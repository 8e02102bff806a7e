// Stand-in for Luban (top.zibin.luban, not served by any registry): a picture under ignoreBy KB is
// kept as it is; a larger one is halved until its longer side is at most 1280 px and written as a
// JPEG into the target folder. The listener hears the result on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban implements Runnable {
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    public static Luban with(Context context) {
        Luban luban = new Luban();
        luban.targetDir = context.getCacheDir().getPath();
        return luban;
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // onStart runs at once on the calling thread, and a null listener throws here; Luban
        // itself sends onStart through its main-thread handler and skips a missing listener.
        listener.onStart();
        new Thread(this).start();
    }

    @Override
    public void run() {
        try {
            File result = compress();
            main.post(new Report(listener, result, null));
        } catch (IOException e) {
            main.post(new Report(listener, null, e));
        }
    }

    private File compress() throws IOException {
        if (file.length() <= ignoreByKb * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        // Luban itself picks inSampleSize from the aspect ratio and the longer side instead of
        // halving like this.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        new File(targetDir).mkdirs();
        File out = new File(targetDir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        return out;
    }

    static class Report implements Runnable {
        final OnCompressListener listener;
        final File file;
        final Throwable error;

        Report(OnCompressListener listener, File file, Throwable error) {
            this.listener = listener;
            this.file = file;
            this.error = error;
        }

        @Override
        public void run() {
            if (error == null) {
                listener.onSuccess(file);
            } else {
                listener.onError(error);
            }
        }
    }
}
