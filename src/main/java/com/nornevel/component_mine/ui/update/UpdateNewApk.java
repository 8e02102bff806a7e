/*
 * context is package-visible so UpdateCallback can open its dialog and the download page with it.
 * checkUpdate is the one entry point, and getVersionName feeds both the request and the later
 * comparison.
 */
package com.nornevel.component_mine.ui.update;

import android.content.Context;
import android.content.pm.PackageManager;

import com.prinelio.base_code.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The update check: asks the server for the newest version and, when it differs from this build's,
 * offers its download page.
 */
public class UpdateNewApk {
    final Context context;

    public UpdateNewApk(Context context) {
        this.context = context;
    }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name if the package can't be found, so any non-null server version then
            // counts as different.
            return "";
        }
    }

    public void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        // The build's own version is sent along with the request.
        params.put("version", getVersionName());
        HttpManager.get("http://api.example/Api/Index/version", params, context, new UpdateCallback(this));
    }
}
