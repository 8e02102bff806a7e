/*
 * Base activity that lets a subclass pick images or videos, optionally crop one image, and upload
 * the files one at a time, receiving local and remote paths in onUploadComplete. The start methods
 * reset the batch state and open the picker once permissions are held; onActivityResult stores the
 * selection and then crops, starts the upload chain or returns the local paths at once. Images are
 * compressed before upload and videos are size-checked, while the upload callbacks share
 * totalCount, uploadedIndex and the path lists with this class. Worker tasks hand paths back
 * through MessageHandler, which also drives the progress bar.
 */
package com.prinelio.base_code.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.prinelio.base_code.R;
import com.prinelio.base_code.http.HttpManager;
import com.prinelio.base_code.base.ui.BaseActivity;
import com.prinelio.base_code.utils.CommonUtil;
import com.prinelio.base_code.utils.FileUtil;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import top.zibin.luban.Luban;

/**
 * 多文件上传
 * 有权限申请
 * 支持拍照上传,图片裁剪
 */
public abstract class UploadPicActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static String TAG = UploadPicActivity.class.getSimpleName();
    private final static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Limit in whole megabytes for videos; see handleSelectedPath for how sizes are rounded.
     */
    private static int maxUploadSizeMb = 500;
    ProgressDialog progressDialog;
    /**
     * Number of picked files; the upload callbacks end the batch when uploadedIndex reaches it.
     */
    int totalCount = 1;
    /**
     * Position of the file being uploaded; reset to 0 by the start methods and advanced by the
     * callbacks on success or failure.
     */
    int uploadedIndex = 0;
    int pendingRequestCode;
    private int pickType = 1;
    boolean countable = true;
    /**
     * 0 picks images, 1 picks videos; any other value keeps images in the picker and in
     * handleSelectedPath.
     */
    int mediaType = 0;
    /**
     * Created with the activity, so its messages are handled on the main thread.
     */
    protected MessageHandler mHandler = new MessageHandler(this);
    private ArrayList<Uri> selectedUris = new ArrayList<>();
    ArrayList<String> selectedPaths = new ArrayList<>();
    ArrayList<String> uploadedPaths = new ArrayList<>();
    ArrayList<String> uploadedRemotePaths = new ArrayList<>();
    private boolean singleSelect = false;
    /**
     * When false, a multi-selection skips uploading and returns the local paths at once.
     */
    private boolean directUpload = true;

    @Override
    public void init() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * EasyPermissions calls this again once every permission asked for with code 124 is granted,
     * so the picker opens right after the user allows it.
     */
    @AfterPermissionGranted(124)
    public void locationAndContactsTask() {
        if (hasPermissions()) {
            Set<MimeType> set = MimeType.ofImage();
            switch (mediaType) {
                case 0:
                    set = MimeType.ofImage();
                    break;
                case 1:
                    set = MimeType.ofVideo();
                    break;
            }
            // Request code 0 routes the picker result to the first branch of onActivityResult;
            // pickType caps the number of items.
            Matisse.from(this)
                    .choose(set)
                    .capture(true)
                    .countable(countable)
                    .captureStrategy(new CaptureStrategy(true, "com.example.app.fileprovider"))
                    .maxSelectable(pickType)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(-1)
                    .thumbnailScale(0.7f)//缩略图大小
                    .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())//图片加载引擎
                    .theme(R.style.zhihu_theme)
                    .forResult(0);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "软件需要读取本机文件权限和拍照权限", 124, PERMISSIONS);
        }
    }


    /**
     * @param pickType      支持单选，多选
     * @param requestCode   接口回调Uri，url
     * @param singleSelect  仅在 pickType 为 1 时生效
     */
    protected void startPick(int pickType, int requestCode, boolean singleSelect) {
        // Leaves directUpload unchanged, so it keeps the last value given to startPickWithOptions,
        // true by default.
        this.pendingRequestCode = requestCode;
        this.pickType = pickType;
        // Resets the batch so the callbacks count from the first file and the result lists start
        // empty.
        this.uploadedIndex = 0;
        this.uploadedPaths.clear();
        this.uploadedRemotePaths.clear();
        // For any other pickType the previous singleSelect value is kept.
        if (pickType == 1) {
            this.singleSelect = singleSelect;
        }
        locationAndContactsTask();
    }

    protected void startPickWithOptions(int pickType, int requestCode, boolean singleSelect, boolean directUpload) {
        this.pendingRequestCode = requestCode;
        this.pickType = pickType;
        this.directUpload = directUpload;
        this.uploadedIndex = 0;
        this.uploadedPaths.clear();
        this.uploadedRemotePaths.clear();
        if (pickType == 1) {
            this.singleSelect = singleSelect;
        }
        locationAndContactsTask();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            selectedUris = (ArrayList<Uri>) Matisse.obtainResult(data);
            selectedPaths = (ArrayList<String>) Matisse.obtainPathResult(data);
            totalCount = selectedUris.size();
            // Only the first picked image is cropped; the cropped file later goes through
            // UriResolveTask.
            if (singleSelect) {
                cropImage(selectedUris.get(0));
            } else {
                if (directUpload) {
                    // Only the first path is sent; each upload callback starts the next one when
                    // its upload ends.
                    Thread thread = new Thread(new PathSendTask(this));
                    thread.start();
                }else{
                    // Without upload the remote list is empty and the local list is the whole
                    // selection.
                    onUploadComplete(selectedPaths,new ArrayList<String>(),pendingRequestCode);
                }


            }

        }
        // The crop's output Uri is turned into a file path on a worker thread, which then enters
        // the same upload path as a picked file.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            Thread thread = new Thread(new UriResolveTask(this, resultUri));
            thread.start();
        } else if (resultCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasPermissions()) {
                CommonUtil.showToast("权限申请成功");
            } else {
                CommonUtil.showToast("权限获取失败");
            }

        }
    }

    /**
     * Processes one file: videos over the limit count as failed, other videos upload as they are,
     * and images are compressed first, with the upload started from the compression callback. A
     * null path, e.g. an unresolved crop result, returns without advancing the batch.
     */
    void handleSelectedPath(String compressCachePath) {
        if (compressCachePath == null) {
            return;
        }
        File inputFile = new File(compressCachePath);
        if (mediaType == 1) {
            long size = FileUtil.getFileSize(compressCachePath);
            // Integer division rounds down, e.g. 524,288,000 bytes is exactly 500 MB and passes,
            // while 501 MB is rejected.
            long MB = size / 1024 / 1024;
            if (MB > maxUploadSizeMb) {
                CommonUtil.showToast("上传文件最大不能超过" + maxUploadSizeMb + "MB");
                // Counted as a failed file, so the rest of the batch still goes and is reported.
                new FileUploadCallback(this).onFailure(null, null);
                return;
            }
            uploadVideo(inputFile);
        } else {
            // CompressCallback receives the compressed file and calls uploadImage with it.
            Luban.with(this)
                    .load(inputFile)//传人要压缩的图片
                    .ignoreBy(100)
                    .setTargetDir(getCompressDir())//设置压缩后文件存储位置
                    .setCompressListener(new CompressCallback(this)).launch();

        }
    }


    /**
     * Sends one file with no form fields; a fresh PicUploadCallback per file tracks that upload's
     * progress and result.
     */
    protected void uploadImage(File file) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        List<File> files = new ArrayList<>();
        files.add(file);
        HttpManager.uploadFiles("http://upload.example/Api/Upload/uploadFormPic/", params, files, requestTag, new PicUploadCallback(this));
    }


    protected void uploadVideo(File file) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        List<File> files = new ArrayList<>();
        files.add(file);
        HttpManager.uploadFiles("http://upload.example/Api/Upload/uploadFile/", params, files, requestTag, new FileUploadCallback(this));
    }


    private boolean hasPermissions(){
        return EasyPermissions.hasPermissions(this, PERMISSIONS);
    }


    /**
     * Receives the local paths of successful uploads, their remote paths in the same order, and
     * the caller's request code; without upload it gets every picked path and an empty remote
     * list.
     */
    protected abstract void onUploadComplete(ArrayList<String> localPath,ArrayList<String> uploadedRemotePaths,int requestCode);


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Asking again would show no system prompt after a permanent denial, so the user is sent
        // to the app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Runs messages on the main thread: what 0 carries a file path to process, what 1 a progress
     * percentage. The activity is held weakly so queued messages do not keep it alive.
     */
    public static class MessageHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        MessageHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UploadPicActivity activity = (UploadPicActivity) activityRef.get();
            switch (msg.what) {
                case 0:
                    activity.handleSelectedPath((String) msg.obj);
                    activity.progressDialog.dismiss();
                    break;
                case 1:
                    int progress = (int) msg.obj;
                    if (activity.progressDialog != null) {
                        activity.progressDialog.setProgress(progress);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadedPaths = null;
        uploadedRemotePaths = null;
        selectedPaths = null;
        selectedUris = null;
        // Drops queued path and progress messages so none is handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens the crop screen for a square result of at most 400 by 400 pixels, saved to a cache
     * file named from the current time to the second; the result returns with UCrop.REQUEST_CROP.
     */
    private void cropImage(Uri sourceUri) {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String timeStamp = timeStampFormat.format(new Date(time));
        String imageFileName = timeStamp + ".jpeg";
        Uri destinationUri = Uri.fromFile(new File(this.getCacheDir(), imageFileName));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        int toolbarColor = ActivityCompat.getColor(this, R.color.colorPrimaryDark);
        options.setToolbarColor(toolbarColor);
        options.setStatusBarColor(toolbarColor);
        options.setMaxScaleMultiplier(5.0f);
        options.setImageToCropBoundsAnimDuration(666);
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1.0f, 1.0f)
                .withMaxResultSize(400, 400)
                .withOptions(options)
                .start(this);

    }

    /**
     * mkdirs returns false when the folder already exists, so the same path is returned either
     * way.
     */
    private String getCompressDir() {
        String dir = Environment.getExternalStorageDirectory()
                + "/Luban/image/";
        File file = new File(dir);
        if (file.mkdirs()) {
            return dir;
        }
        return dir;
    }
}
