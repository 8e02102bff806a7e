/*
 * Catches uncaught exceptions and turns them into an app restart. For a non-null throwable it
 * starts a LooperThread, waits two seconds, schedules MainActivity with AlarmManager one second
 * ahead, then exits through ConfigManager.
 */
package com.nornevel.zmk.ui.main;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.prinelio.base_code.manager.ConfigManager;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Application application;

    public CrashHandler(Application application) {
        this.application = application;
        // Captured at construction, so it is whichever handler was installed before this one was
        // built.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 当程序发生Uncaught异常的时候，由该线程来接管程序.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so delegation happens just when
        // ex is null and a previous handler exists; every other case, including a null ex with no
        // previous handler, takes the restart path.
        if ((!handleException(ex)) && defaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {

            //Sleep一会后结束程序
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The crash is not passed on; the process ends below, once the restart is scheduled.
            Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    application.getApplicationContext(),
                    0,
                    intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK
            );
            AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            // RTC does not wake the device, so if it is asleep the restart fires when it next
            // wakes.
            mgr.set(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + 1000,
                    restartIntent); // 1秒钟后重启应用

            // The open screens are closed and the process ends, as on exit.
            ConfigManager.getInstance().exitApp(application);
        }
    }

    /**
     * 自定义错误处理.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        //启动带消息循环的线程
        new LooperThread(this).start();

        return true;
    }
}
