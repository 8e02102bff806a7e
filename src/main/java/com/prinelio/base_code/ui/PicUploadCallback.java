/*
 * Tracks one image upload in the activity's sequential batch, in the same way as the video
 * callback but reading the remote path from getPic and also showing a toast for each result.
 * Success and failure both advance the shared uploadedIndex, start the next selected path through
 * handleSelectedPath while files remain, and call onUploadComplete once the index reaches
 * totalCount. Progress goes to the handler as whole percentages.
 */
package com.prinelio.base_code.ui;

import android.os.Message;

import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.bean.HttpResult;
import com.prinelio.base_code.bean.PicUploadBean;
import com.prinelio.base_code.utils.CommonUtil;

import okhttp3.Request;

class PicUploadCallback extends HttpManager.RequestCallback<HttpResult<PicUploadBean>> {
    final UploadPicActivity activity;
    /**
     * Starts at -1 so the first progress report is always posted.
     */
    int lastPercent = -1;
    PicUploadCallback(UploadPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Shows the dialog once per batch, when the first image starts.
        if (activity.uploadedIndex == 0) {
            activity.progressDialog.setMessage("图片上传");
            activity.progressDialog.show();
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        CommonUtil.showToast("第" + (activity.uploadedIndex + 1) + "张上传失败");
        activity.progressDialog.setMessage("第" + (activity.uploadedIndex + 1) + "张上传失败");
        // Advancing on failure keeps the batch going; the failed image gets no entry in either
        // result list.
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
        super.onProgress(bytesWritten, totalSize, isDone);
        Message message = Message.obtain();
        int percent = (int) (bytesWritten * 100 / totalSize);
        // Example: reports of 10, 10, 40 post 10 and 40 only; after 100 the next report is posted
        // regardless.
        if (lastPercent == 100 || percent > lastPercent) {
            lastPercent = percent;
            message.what = 1;
            message.obj = percent;
            activity.mHandler.sendMessage(message);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(HttpResult<PicUploadBean> stringHttpResult) {
        CommonUtil.showToast("第" + (activity.uploadedIndex + 1) + "张上传成功");
        activity.progressDialog.setMessage("第" + (activity.uploadedIndex + 1) + "张上传成功");
        // Records the path picked in the gallery, so after a crop this is the original image, not
        // the cropped file.
        activity.uploadedPaths.add(activity.selectedPaths.get(activity.uploadedIndex));
        activity.uploadedRemotePaths.add(stringHttpResult.data.getPic());
        activity.uploadedIndex++;
        if (activity.uploadedIndex < activity.totalCount) {
            activity.handleSelectedPath(activity.selectedPaths.get(activity.uploadedIndex));
        }
        if (activity.uploadedIndex == activity.totalCount) {
            activity.progressDialog.dismiss();
            activity.onUploadComplete(activity.uploadedPaths, activity.uploadedRemotePaths, activity.pendingRequestCode);
        }
    }
}
