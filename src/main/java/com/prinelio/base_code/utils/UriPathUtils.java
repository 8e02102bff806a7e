/*
 * Turns a picture's Uri into a file path. A file: Uri gives its own path, and any other scheme is
 * looked up in the DATA column through the content resolver.
 */
package com.prinelio.base_code.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** The file behind a picture's Uri. */
public class UriPathUtils {

    /** A file: Uri's path, or the media store's record of a content: Uri; null when unknown. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor or a result with no row gives null, and try-with-resources closes the
            // cursor in both cases.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
