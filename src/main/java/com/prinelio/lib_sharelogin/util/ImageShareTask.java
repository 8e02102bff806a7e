/*
 * Downloads one image on a background thread, then hands it with title, text and link to
 * JShareInterface.share for the platform given at construction. execute must receive the image
 * address as its first argument, because doInBackground fetches params[0], which can differ from
 * the imageUrl field that also goes into the share. The caller learns the outcome only through the
 * PlatActionListener.
 */
package com.prinelio.lib_sharelogin.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;

public class ImageShareTask extends AsyncTask<String, Integer, Bitmap> {

    private String platform;
    private PlatActionListener listener;
    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public ImageShareTask(String platform, String title, String text, String url, String imageUrl,
                          PlatActionListener listener) {
        this.platform = platform;
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return downloadBitmap(params);
    }

    protected Bitmap downloadBitmap(String... params) {
        // An empty params array throws here; a failed download returns null, and the share step
        // still runs with it.
        return ShareHelper.fetchBitmap(params[0]);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        notifyProgress(progress);
    }

    protected void notifyProgress(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        shareImage(bitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void shareImage(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(3);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        // The image is passed twice: as decoded data, which is null if the download failed, and as
        // its address.
        shareParams.setImageData(bitmap);
        shareParams.setImageUrl(imageUrl);

        JShareInterface.share(platform, shareParams, listener);
    }
}
