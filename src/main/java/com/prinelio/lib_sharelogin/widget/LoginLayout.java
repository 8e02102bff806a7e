/*
 * Provides a vertical login bar with QQ, Wechat and Weibo icons inflated from layout_loginborder.
 * Each icon's click listener calls login with a fixed index. login resolves that index against the
 * configured platforms that support authorization, then asks the SDK to authorize the chosen one
 * and report to the listener set through setOnListener.
 */
package com.prinelio.lib_sharelogin.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;

import com.prinelio.lib_sharelogin.R;

import java.util.ArrayList;
import java.util.List;

public class LoginLayout extends LinearLayout {

//    登录平台在支持授权的平台列表中的下标
    public static int wxLoginType=0;
    public static int qqLoginType=1;
    public static int sinaLoginType =2;

    private int state=9;
    /**
     * Caller-supplied receiver of authorization results; it stays null until setOnListener is
     * called.
     */
    private AuthListener authListener;

    /**
     * Kept so login can show Toasts.
     */
    private Context context;



    public LoginLayout(Context context) {
        this(context,null);
        this.context=context;
    }

    public LoginLayout(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs,0);
        this.context=context;
    }

    public LoginLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(context);
    }
    //控件初始化
    private void initView(Context context){
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_loginborder,this);

        ImageView im_qq= findViewById(R.id.im_login_qq);
        ImageView im_wx= findViewById(R.id.im_login_wx);
        ImageView im_sina= findViewById(R.id.im_login_sina);


        //点击事件
        im_qq.setOnClickListener(new LoginQqListener(this));
        //点击事件
        im_wx.setOnClickListener(new LoginWxListener(this));
        //点击事件
        im_sina.setOnClickListener(new LoginSinaListener(this));

    }


    public interface OnClickListener{
        void onClick(View view);
    }
    /**
     * index counts only the authorizable platforms, in configuration order. With Wechat, QQ and
     * SinaWeibo configured and all authorizable, 1 selects QQ; if Wechat were absent, 0 would
     * select QQ. index must be below the size of that filtered list, or get throws
     * IndexOutOfBoundsException.
     */
    public void login(int index){
        List<String> list = new ArrayList<String>();
        List<String> platformList = JShareInterface.getPlatformList();

//        如果配置文件出错的情况，提示用户
        if(null == platformList || platformList.isEmpty()){
            Toast.makeText(context, "请检查配置文件是否正确", Toast.LENGTH_SHORT).show();
        }else{
//            遍历配置文件中的平台，记录支持授权的平台名称
            for(String  str:platformList) {
                if (JShareInterface.isSupportAuthorize(str)){
                    list.add(str);
                }
            }
            // When the platform already holds an authorization and a listener is set, the old
            // authorization is removed first, so authorize starts again from an unauthorized
            // state.
            if(JShareInterface.isAuthorize(list.get(index)) && null !=authListener){
                JShareInterface.removeAuthorize(list.get(index),null);
                JShareInterface.authorize(list.get(index),authListener);

            }else{
                JShareInterface.authorize(list.get(index),authListener);
            }

        }
    }
    public void setOnListener(AuthListener authListener){
        this.authListener=authListener;
    }


    AuthListener authCallback=new LoginAuthListener(this);


}
