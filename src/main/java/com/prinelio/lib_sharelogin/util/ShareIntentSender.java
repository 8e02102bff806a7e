/*
 * Starts Android system share choosers for text, one image or several images, using the context
 * given at construction. sharedText and sharedPictures report to the SystemSharedListener:
 * onComplete as soon as the chooser has been started, not when the user finishes sharing, and
 * onError if starting it throws. The single-image methods neither catch exceptions nor notify the
 * listener, and onCancel is never called here.
 */
package com.prinelio.lib_sharelogin.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.util.Log;

import com.prinelio.lib_sharelogin.util.PictureAsyncTaskSystem.SystemSharedListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareIntentSender {

    private Context mContext;
    private WeakReference<Context> mViewReference;
    SystemSharedListener systemSharedListener;

    public ShareIntentSender(Context mContext,
                             SystemSharedListener systemSharedListener) {
        mViewReference = new WeakReference<Context>(mContext);
        this.mContext = mViewReference.get();
        this.systemSharedListener = systemSharedListener;
    }

    public void sharedText(String text) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser shows the app picker with this title each time instead of opening a
            // remembered default app.
            mContext.startActivity(Intent.createChooser(intent, "分享"));
            if (systemSharedListener != null) {
                systemSharedListener.onComplete();
            }
        } catch (Exception ex){
            ex.printStackTrace();
            if (systemSharedListener != null) {
                systemSharedListener.onError(ex);
            }
        }
    }

    public void sharedPicture(int imageId) {
        // The drawable id becomes an android.resource Uri, and the MIME type given is the bare
        // word image.
        String imageUri = getResourceUri(imageId);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        mContext.startActivity(Intent.createChooser(intent, "分享"));
    }

    public void sharedPicture(Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        mContext.startActivity(Intent.createChooser(intent, "分享"));
    }

    public void sharedPictures(ArrayList<Uri> imageUris) {
        Log.i("fehxiang", imageUris.size() + "张");
        try {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // The Uris come from the media store in PictureAsyncTaskSystem; an empty list is still
            // sent to the chooser.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            intent.setType("image/jpeg");
            mContext.startActivity(Intent.createChooser(intent, "多文件分享"));
            if (systemSharedListener != null) {
                systemSharedListener.onComplete();
            }
        } catch (Exception ex){
            ex.printStackTrace();
            if (systemSharedListener != null) {
                systemSharedListener.onError(ex);
            }
        }

    }

    private String getResourceUri(@DrawableRes int res) {
        Resources resources = mContext.getResources();
        String uriPath = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(res) + '/' +
                resources.getResourceTypeName(res) + '/' +
                resources.getResourceEntryName(res);
        return uriPath;
    }

}
