/*
 * Two static helpers for the share module: getSnsPlatform maps a JShare platform name to a label
 * key and icon resources and builds an SnsPlatform through SnsPlatformFactory, while fetchBitmap
 * downloads and decodes one image for the background share tasks. fetchBitmap does network I/O on
 * the calling thread, so callers run it inside AsyncTask background work.
 */
package com.prinelio.lib_sharelogin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.prinelio.base_code.net.ServerHostInterceptor;
import com.prinelio.lib_sharelogin.R;
import com.prinelio.lib_sharelogin.shareui.SnsPlatformFactory;
import com.prinelio.lib_sharelogin.shareui.SnsPlatform;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShareHelper {

    public static SnsPlatform getSnsPlatform(String platformName) {
        // Unknown names keep these defaults: the label becomes the raw platform name and both icon
        // ids stay 0, which is not a valid resource id.
        String showWord = "";
        int iconId = 0;
        int grayIcon = 0;

        // platformName must be non-null because equals is called on it. Every branch uses the same
        // drawable for the normal and gray icons.
        if (platformName.equals(Wechat.Name)) {
            showWord = "jiguang_socialize_text_weixin_key";
            iconId = R.drawable.jiguang_socialize_wechat;
            grayIcon = R.drawable.jiguang_socialize_wechat;
        } else if (platformName.equals(WechatMoments.Name)) {
            showWord = "jiguang_socialize_text_weixin_circle_key";
            iconId = R.drawable.jiguang_socialize_wxcircle;
            grayIcon = R.drawable.jiguang_socialize_wxcircle;
        } else if (platformName.equals(WechatFavorite.Name)) {
            showWord = "jiguang_socialize_text_weixin_favorite_key";
            iconId = R.drawable.jiguang_socialize_wxfavorite;
            grayIcon = R.drawable.jiguang_socialize_wxfavorite;
        } else if (platformName.equals(SinaWeibo.Name)) {
            showWord = "jiguang_socialize_text_sina_key";
            iconId = R.drawable.jiguang_socialize_sina;
            grayIcon = R.drawable.jiguang_socialize_sina;
        } else if (platformName.equals(SinaWeiboMessage.Name)) {
            showWord = "jiguang_socialize_text_sina_msg_key";
            iconId = R.drawable.jiguang_socialize_sina;
            grayIcon = R.drawable.jiguang_socialize_sina;
        } else if (platformName.equals(QQ.Name)) {
            showWord = "jiguang_socialize_text_qq_key";
            iconId = R.drawable.jiguang_socialize_qq;
            grayIcon = R.drawable.jiguang_socialize_qq;
        } else if (platformName.equals(QZone.Name)) {
            showWord = "jiguang_socialize_text_qq_zone_key";
            iconId = R.drawable.jiguang_socialize_qzone;
            grayIcon = R.drawable.jiguang_socialize_qzone;
        } else {
            showWord = platformName;
        }

        // The final argument is 0 for every platform.
        return SnsPlatformFactory.createSnsPlatform(showWord, platformName, iconId, grayIcon, 0);
    }

    /**
     * Returns null on any failure. A malformed URL leaves url null, and the exception that follows
     * is caught together with network and decode errors.
     */
    public static Bitmap fetchBitmap(String imageUrl) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            // The address is first rewritten by ServerHostInterceptor.resolve, so the host
            // actually contacted comes from that result.
            url = new URL(ServerHostInterceptor.resolve(imageUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
        InputStream inputStream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            // decodeStream gives null for data it cannot decode, which the caller cannot tell
            // apart from a network failure.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
