// Stand-in for EasyPermissions before 3.0 (pub.devrel.easypermissions; 3.0 needs AndroidX): a dialog
// that sends the user to the app's system settings.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;
    private final Activity activity;

    AppSettingsDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // The texts are fixed here; EasyPermissions takes its default title and message from its
        // string resources.
        new AlertDialog.Builder(activity)
                .setTitle("需要权限")
                .setMessage("请在设置中打开所需的权限")
                .setPositiveButton("设置", new OpenSettings(activity))
                .setNegativeButton("取消", null)
                .show();
    }

    static class OpenSettings implements android.content.DialogInterface.OnClickListener {
        final Activity activity;

        OpenSettings(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
        }
    }

    public static class Builder {
        final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity);
        }
    }
}
