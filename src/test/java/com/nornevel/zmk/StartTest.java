/*
 * Runs two start-up checks. The first finds the launcher activity the way a home screen would,
 * through an ACTION_MAIN/CATEGORY_LAUNCHER query limited to this package. It starts that activity
 * with the same intent and waits for the LoginActivity that follows. collect then walks the decor
 * view, and the screen is drawn into a bitmap. NATIVE graphics mode makes that drawing produce
 * real pixels instead of a blank image. The second check calls the installed default
 * uncaught-exception handler directly and reads back the restart alarm and process kill it leaves
 * in Robolectric's shadows.
 */
package com.nornevel.zmk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.zmk.ui.login.LoginActivity;
import com.nornevel.zmk.ui.main.CrashHandler;
import com.nornevel.zmk.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the manifest's Application, then its launcher activity; after the splash, the first
 * screen's visible texts are printed and it is saved as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        // setPackage keeps other apps' launchers out of the query, so get(0) is this app's own.
        // With no launcher declared the list is empty and get(0) throws IndexOutOfBoundsException.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(AppApplication.class, RuntimeEnvironment.getApplication().getClass());
        // The activity class is loaded by its manifest name, so the test follows whichever
        // activity the manifest marks as launcher. setup() takes it through create, start and
        // resume and makes it visible.
        Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup();
        idleFor(1000);
        LoginActivity login = next(LoginActivity.class);

        List<String> texts = new ArrayList<>();
        collect(login.getWindow().getDecorView(), texts);
        System.out.println("Screen " + login.getClass().getSimpleName() + ": " + texts);
        // Each listed control must itself be VISIBLE. An id missing from the layout makes
        // findViewById return null, which fails with a NullPointerException rather than an
        // assertion.
        for (int id : new int[]{R.id.button2, R.id.button3, R.id.img_lookpass, R.id.ck_repass, R.id.bt_login, R.id.tv_register, R.id.tv_resetpass}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
        View root = login.getWindow().getDecorView();
        // setup() has laid the decor view out, so its size is non-zero; createBitmap throws
        // IllegalArgumentException for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If the target folder is
        // missing there, FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(login.findViewById(R.id.bt_login));
    }

    @Test
    public void aCrashSchedulesTheMainScreen() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Expects app start-up to have made CrashHandler the process-wide default handler.
        // Anything that replaced the default afterwards fails this check.
        assertTrue(handler instanceof CrashHandler);
        // Called directly instead of by throwing, so the test thread survives. Robolectric's
        // shadowed Process records the kill rather than ending the JVM.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The shadow of the next scheduled alarm's PendingIntent keeps the Intent it was made
        // from. Its component tells which screen the crash restarts.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Walks depth-first, parent before children, so texts come in view order. A view that is not
     * VISIBLE is skipped together with its whole subtree. An empty TextView adds its hint in
     * brackets: an empty field hinted "Password" adds "[Password]", and one with no hint adds
     * "[null]". Buttons and EditTexts are TextViews, so they count too.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            texts.add(text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
