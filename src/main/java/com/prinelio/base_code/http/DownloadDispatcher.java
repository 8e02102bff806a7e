/*
 * Replaces ResponseDispatcher's text read with a write to disk; the returned path takes the usual
 * Delivery route to onSuccess.
 */
package com.prinelio.base_code.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Response;

/** Saves a download in its folder, under the last segment of its URL, and hands over the file's path. */
class DownloadDispatcher extends ResponseDispatcher<String> {
    final File dir;

    DownloadDispatcher(HttpManager manager, HttpManager.RequestCallback<String> callback, File dir) {
        super(manager, callback);
        this.dir = dir;
    }

    @Override
    String read(Response response) throws IOException {
        dir.mkdirs();
        // For a URL path of /files/app.apk, with any query, the file is dir/app.apk, and an
        // existing file of that name is overwritten.
        File file = new File(dir, response.request().url().pathSegments().get(response.request().url().pathSize() - 1));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(response.body().bytes());
        }
        return file.getPath();
    }
}
