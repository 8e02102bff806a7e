/*
 * Tracks one video upload in the activity's sequential batch, with a new instance for each file.
 * On success or failure it advances the shared uploadedIndex and, while files remain, starts the
 * next one through handleSelectedPath, so files go one at a time in selection order. When the
 * index reaches totalCount it closes the progress dialog and hands the collected paths to
 * onUploadComplete. Progress goes to the activity's handler as whole percentages.
 */
package com.prinelio.base_code.ui;

import android.os.Message;
import android.util.Log;

import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.PicUploadBean;

import okhttp3.Request;

class FileUploadCallback extends HttpManager.RequestCallback<HttpResult<PicUploadBean>> {

    final UploadPicActivity activity;

    /**
     * Last percentage sent to the handler; -1 so that the first report, even 0, is sent.
     */
    private int lastPercent = -1;

    FileUploadCallback(UploadPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only the first file of a batch shows the dialog; later files reuse it.
        if (activity.uploadedIndex == 0) {
            activity.progressDialog.setMessage("视频上传");
            activity.progressDialog.show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        activity.progressDialog.setMessage("第" + (activity.uploadedIndex + 1) + "个上传失败");
        // A failed file adds no paths, so the result lists hold only successes and may be shorter
        // than totalCount.
        activity.uploadedIndex++;
        if (activity.uploadedIndex < activity.totalCount) {
            activity.handleSelectedPath(activity.selectedPaths.get(activity.uploadedIndex));
        }
        if (activity.uploadedIndex == activity.totalCount) {
            activity.progressDialog.dismiss();
            activity.onUploadComplete(activity.uploadedPaths, activity.uploadedRemotePaths, activity.pendingRequestCode);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(HttpResult<PicUploadBean> stringHttpResult) {
        activity.progressDialog.setMessage("第" + (activity.uploadedIndex + 1) + "个上传成功");
        // Local and remote lists grow together, so equal positions refer to the same file.
        activity.uploadedPaths.add(activity.selectedPaths.get(activity.uploadedIndex));
        activity.uploadedRemotePaths.add(stringHttpResult.data.getFile());
        activity.uploadedIndex++;
        if (activity.uploadedIndex < activity.totalCount) {
            activity.handleSelectedPath(activity.selectedPaths.get(activity.uploadedIndex));
        }
        if (activity.uploadedIndex == activity.totalCount) {
            activity.progressDialog.dismiss();
            activity.onUploadComplete(activity.uploadedPaths, activity.uploadedRemotePaths, activity.pendingRequestCode);
        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize, boolean isDone) {
        Log.e("main", bytesWritten + "  :   " + totalSize + " :" + isDone);
        Message message = Message.obtain();
        int percent = (int) (bytesWritten * 100 / totalSize);
        // Sends only rising values and drops repeats, e.g. 0, 25, 25, 60 posts 0, 25, 60; once 100
        // is sent, the next report is posted whatever its value.
        if (lastPercent == 100 || percent > lastPercent) {
            lastPercent = percent;
            message.what = 1;
            message.obj = percent;
            activity.mHandler.sendMessage(message);
        }
    }
}
