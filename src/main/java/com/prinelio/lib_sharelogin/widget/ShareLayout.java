/*
 * Provides a vertical share bar with QQ, QZone, Wechat, Wechat Moments and Weibo entries inflated
 * from layout_shareborder. A click on an entry calls shareToPlatform with that platform's name.
 * shareToPlatform checks the canShare flag and the SDK's configured platform list before handing
 * off to ShareBoardCallback. Results come back through ShareActionListener and ShareHandler as
 * Toasts. The share text, title, site URL and image URL are static, so every instance shares them
 * and the last setShareParams call wins.
 */
package com.prinelio.lib_sharelogin.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;

import com.prinelio.lib_sharelogin.R;
import com.prinelio.lib_sharelogin.shareui.ShareBoardlistener;
import com.prinelio.lib_sharelogin.util.ShareHelper;

import java.util.List;

public class ShareLayout extends LinearLayout {

    /**
     * Starts false, so no share runs until setCanShare(true) is called.
     */
    private boolean canShare=false;
    public static String shareSiteUrl="http://share.example";
    public  static String shareTitle="示例平台";
    public static String shareContent="示例平台";
    public static String shareImageUrl="http://share.example/public/Mobile/images/login_logo.png";

    Context context;
    /**
     * The argument order puts content before title. An empty string keeps the current value, and a
     * null argument throws NullPointerException from isEmpty.
     */
    public void setShareParams(String shareSiteUrl,String shareContent,String shareTitle,String shareImageUrl){
        if(!shareSiteUrl.isEmpty()){
            ShareLayout.shareSiteUrl=shareSiteUrl;
        }
        if(!shareTitle.isEmpty()){
            ShareLayout.shareTitle=shareTitle;
        }
        if(!shareContent.isEmpty()){
            ShareLayout.shareContent=shareContent;
        }
        if(!shareImageUrl.isEmpty()){
            ShareLayout.shareImageUrl=shareImageUrl;
        }

    }
    public void setCanShare(boolean flag){
        this.canShare=flag;
    }

    public ShareLayout(Context context) {
        this(context,null);
        this.context=context;
    }

    public ShareLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        this.context=context;
    }

    public ShareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }
    //控件初始化
    private void initView(Context context){
        setOrientation(LinearLayout.VERTICAL);
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.layout_shareborder,this);

        //分享平台布局
        LinearLayout ll_share_qq= viewRoot.findViewById(R.id.ll_share_qq);
        LinearLayout ll_share_qqzone= viewRoot.findViewById(R.id.ll_share_qqzone);
        LinearLayout ll_share_wx= viewRoot.findViewById(R.id.ll_share_wx);
        LinearLayout ll_share_wxquan= viewRoot.findViewById(R.id.ll_share_wxquan);
        LinearLayout ll_share_sina= viewRoot.findViewById(R.id.ll_share_sina);

        //添加监听事件
        ll_share_qq.setOnClickListener(new ShareQqListener(this));

        //添加监听事件
        ll_share_wx.setOnClickListener(new ShareWechatListener(this));

        //添加监听事件
        ll_share_wxquan.setOnClickListener(new ShareWechatMomentsListener(this));

        //添加监听事件
        ll_share_sina.setOnClickListener(new ShareSinaListener(this));
        //添加监听事件
        ll_share_qqzone.setOnClickListener(new ShareQZoneListener(this));

    }

    public interface OnClickListener{
        void onClick(View view);
    }



    int state=9;//默认情况 ，开启分享


    /**
     * A platform name missing from the configured list gets a Toast instead of a share; for
     * example, "QZone" is shared only if the SDK configuration lists QZone.
     */
    void shareToPlatform(String platformName){
        if(!canShare){
            Toast.makeText(context, "分享参数未就绪",Toast.LENGTH_SHORT).show();
            return;
        }

        List<String> list=JShareInterface.getPlatformList();
        boolean  hasPlatform=false;
        for(String str:list){
            if(str.equals(platformName)){
                hasPlatform=true;
                break;
            }
        }
        if(hasPlatform){
            // getSnsPlatform is called twice, once for the object and once for its platform field,
            // which is passed on as share_media.
            shareBoardListener.onclick(ShareHelper.getSnsPlatform(platformName),ShareHelper.getSnsPlatform(platformName).platform);
        }else{
            Toast.makeText(context, "不支持该类型分享,相关配置缺失", Toast.LENGTH_SHORT).show();
        }

    }


    //开启分享
    private ShareBoardlistener shareBoardListener=new ShareBoardCallback(this);

    //分享结果监听回调
    PlatActionListener platActionListener=new ShareActionListener(this);
    /**
     * Built in a field initializer, so it binds to the Looper of the thread that constructs the
     * layout; ShareActionListener callbacks from any thread are delivered there.
     */
    Handler handler=new ShareHandler(this);

}
