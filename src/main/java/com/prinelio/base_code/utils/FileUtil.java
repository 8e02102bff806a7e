/*
 * File helpers rooted at external storage: resolving and creating a subdirectory, deleting a tree,
 * and measuring a file. The last three report failure through return values rather than
 * exceptions: null, false or 0.
 */
package com.prinelio.base_code.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

    public FileUtil() {
    }

    // 获取根目录
    public static File getSdcardDirectory() {
        return Environment.getExternalStorageDirectory();
    }

    // 获取子目录
    public static File getSdcardSubDir(String sSubDir) {
        File fileDir;
        try {
            fileDir = getSdcardDirectory();
            File uDir = new File(fileDir, sSubDir);
            if (!uDir.exists()) {
                // mkdirs also creates any missing parent directories of a nested path such as
                // "a/b".
                uDir.mkdirs();
            }
            return uDir;
        } catch (Exception e) {
            Log.e("FileHelper", "FileHelper GetSdcardDir", e);
            return null;
        }
    }

    // 删除目录
    public static boolean deleteRecursively(File sFile) {
        try {
            if (sFile == null || !sFile.exists()) {
                return false;
            }

            if (sFile.isFile()) {
                return sFile.delete();
            }

            // Children are deleted first because File.delete fails on a non-empty directory; a
            // null listing, as for an unreadable directory, is treated as empty.
            int len = 0;
            File[] uFiles = sFile.listFiles();
            if (uFiles == null) {
                len = 0;
            } else {
                len = uFiles.length;
            }
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    deleteRecursively(uFiles[i]);
                }
            }
            // The result reflects only this entry's own deletion; failures among the children show
            // up only as this delete returning false.
            return sFile.delete();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 获取文件大小
     * @return 返回文件大小
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        long size = 0;
        if(file.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // available() gives, as an int, the bytes readable without blocking; size stays 0
                // when the file is missing or the stream cannot be opened.
                size = fis.available();
            } catch ( IOException e ) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            }
        }else{
            Log.e("获取文件大小","");
        }
        return size;
    }

}
