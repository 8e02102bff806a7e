/*
 * getCacheSize measures Glide's disk cache folder and formats the result; clearCache empties
 * memory on the caller's thread and hands the disk work to ClearCacheTask.
 */
package com.prinelio.base_code.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/** The size of the picture cache, and clearing it. */
public class CacheUtil {
    private static final CacheUtil INSTANCE = new CacheUtil();

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    /** The bytes of every file under the folder (0 for none). */
    public static long getFolderSize(File folder) throws Exception {
        long size = 0;
        // listFiles is null for a plain file or an unreadable folder, which then adds 0;
        // subfolders are summed by recursion.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /** "0.0KB", "1.5MB" and so on. */
    public static String formatSize(long size) {
        // Below 1 MiB the size is in KB, otherwise MB, with one decimal and '.' as separator: 1536
        // gives 1.5KB, 1048575 gives 1024.0KB and 1048576 gives 1.0MB.
        if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.ROOT, "%.1fMB", size / 1024.0 / 1024.0);
    }

    /** Empties the picture memory cache now and its disk cache on a worker thread. */
    public void clearCache(Context context) {
        // Glide's clearMemory must be called on the main thread.
        Glide.get(context).clearMemory();
        new Thread(new ClearCacheTask(this, context)).start();
    }

    public String getCacheSize(Context context) {
        try {
            // This is Glide's default disk cache folder name; any failure reads as 0.0KB.
            return formatSize(getFolderSize(new File(context.getCacheDir(), "image_manager_disk_cache")));
        } catch (Exception e) {
            return formatSize(0);
        }
    }
}
