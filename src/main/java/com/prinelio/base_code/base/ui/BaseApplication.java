/*
 * Application subclass that, on process start, installs LeakCanary, runs AppInitializer and
 * creates the shared UserStorage. It then publishes itself and its context through static getters,
 * so other code can reach them without holding a Context.
 */
package com.prinelio.base_code.base.ui;

import android.app.Application;
import android.content.Context;

import com.prinelio.base_code.bean.UserStorage;
import com.squareup.leakcanary.LeakCanary;
import com.prinelio.base_code.utils.AppInitializer;

public class BaseApplication extends Application {
    private  UserStorage userStorage;



    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the analyzer check, so getAppContext works even in the LeakCanary analyzer
        // process, where onCreate returns early and instance and userStorage stay null.
        appContext = this;

        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
        AppInitializer.init(this);

        userStorage = new UserStorage(appContext);


        instance = this;


    }

    /**
     * @return the instance
     */
    public static BaseApplication getInstance() {
        return instance;
    }


    private static BaseApplication instance;

    private static Context appContext;
    public static String appTag="";



    /**
     * @return the appContext
     */
    public static Context getAppContext() {
        return appContext;
    }

    public UserStorage getUserStorage() {
        return userStorage;
    }

    public void setUserStorage(UserStorage userStorage) {
        this.userStorage = userStorage;
    }


}
