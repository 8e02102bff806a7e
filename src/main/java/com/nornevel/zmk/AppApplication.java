/*
 * Application entry point that sets up process-wide services. It stores a static context, installs
 * an uncaught-exception handler, registers the generated route tables, starts ARouter, and then
 * starts the sharing, push and crash-report SDKs. Outside debuggable builds the restart handler is
 * replaced by CrashHandler. restart relaunches the splash screen and then kills the process.
 */
package com.nornevel.zmk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Process;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.nornevel.zmk.ui.main.CrashHandler;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class AppApplication extends BaseApplication {

    public static Context appContext;
    /**
     * Created together with the instance, so it already exists when onCreate installs it as the
     * default handler.
     */
    private Thread.UncaughtExceptionHandler exceptionHandler = new RestartCrashHandler(this);

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Installed first; the check at the end of this method replaces it with CrashHandler when
        // the app is not debuggable.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        ARouter.openDebug();
        registerRoutes();
        ARouter.init(this);

        //初始化极光
        JShareInterface.setDebugMode(true);
        JShareInterface.init(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID", true);
        //自定义异常

        if (!isDebuggable(this)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

    }


    /**
     * ARouter finds its route tables by scanning the APK's dex files; the tables that arouter-compiler
     * generated for this app, and ARouter's own (its interceptor service), are handed to it here.
     */
    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$arouterapi().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                // Each group class is instantiated through its public no-argument constructor and
                // added under its group name.
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().getConstructor().newInstance());
            }
        } catch (Exception e) {
            // Any reflection failure while creating a group aborts startup with
            // IllegalStateException instead of going on with missing routes.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            ApplicationInfo info = ctx.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; the result stays false if
            // reading the info throws.
            debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ex) {

        }
        return debuggable;
    }

    //系统闪退自启
    public void restart() {
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ConfigManager.getInstance().clear();
        // Ends the process right after the splash start has been requested and the config has been
        // cleared.
        Process.killProcess(Process.myPid());

    }

}
