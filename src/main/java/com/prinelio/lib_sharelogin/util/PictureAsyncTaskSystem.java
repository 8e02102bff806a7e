/*
 * Downloads a list of image addresses in the background while a progress dialog is shown, then
 * saves each decoded image to the media store and passes the resulting content Uris to
 * ShareIntentSender for a multi-image system share. onPreExecute creates the dialog that
 * KeyDismissListener and shareBitmaps later dismiss, so the dialog field must exist before either
 * runs. The SystemSharedListener gets completion or errors from ShareIntentSender, or an error
 * from this class when saving throws.
 */
package com.prinelio.lib_sharelogin.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ProgressBar;

import com.prinelio.lib_sharelogin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PictureAsyncTaskSystem extends AsyncTask<String, Integer, ArrayList<Bitmap>> {
    private WeakReference<Context> contextRef;
    private Context context;
    private SystemSharedListener listener;
    private ArrayList<String> imagePaths;

    ProgressBar progressBar;
    Dialog dialog;

    public PictureAsyncTaskSystem(Context context, ArrayList<String> imagePaths,
                                  SystemSharedListener listener) {
        contextRef = new WeakReference<>(context);
        // Only this strong field is read afterwards; the weak reference is consulted once, here.
        this.context = contextRef.get();
        this.imagePaths = imagePaths;
        this.listener = listener;
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(String... params) {
        return loadBitmaps(params);
    }

    protected ArrayList<Bitmap> loadBitmaps(String... params) {
        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
        // Paths come from the field and the execute arguments are ignored; a failed download adds
        // null, keeping one slot per path.
        int imgCount = imagePaths.size();
        for (int i = 0; i < imgCount; i++) {
            Bitmap bmp = ShareHelper.fetchBitmap(imagePaths.get(i));
            bitmaps.add(bmp);
        }
        return bitmaps;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        notifyProgress(progress);
    }

    protected void notifyProgress(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    protected void onPostExecute(ArrayList<Bitmap> result) {
        shareBitmaps(result);
    }

    @Override
    protected void onPreExecute() {
        progressBar = new ProgressBar(context);
        dialog = new Dialog(context,R.style.sharedstyle);
        dialog.setContentView(progressBar);
        dialog.setCanceledOnTouchOutside(true);
        // A touch outside or any key dismisses the dialog without cancelling the task, so the
        // share still follows the download.
        dialog.setOnKeyListener(new KeyDismissListener(this));
        dialog.show();
    }

    protected void shareBitmaps(ArrayList<Bitmap> bitmaps) {
        super.onPostExecute(bitmaps);

        ArrayList<Uri> imageUris = new ArrayList<>();

        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            for (Bitmap bitmap : bitmaps) {
                // Failed downloads are skipped, so the Uri list can be shorter than the path list,
                // or empty.
                if (bitmap != null) {
                    // Store the bitmap in the media gallery to get a shareable content Uri
                    String imageUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
                    Uri imageUri = Uri.parse(imageUrl);
                    imageUris.add(imageUri);
                }
            }
            new ShareIntentSender(context, listener).sharedPictures(imageUris);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public interface SystemSharedListener {
        void onComplete();

        void onCancel();

        void onError(Exception e);
    }


}
