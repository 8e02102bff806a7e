package com.prinelio.base_code.utils;

import android.app.Application;

/** Start-up work of the shared library, run once by BaseApplication. */
public class AppInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
