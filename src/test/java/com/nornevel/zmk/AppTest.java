/*
 * Base class for Robolectric tests that drive the whole app against a StubServer started fresh for
 * every test. startServer grants permissions, starts the server and publishes its url before any
 * screen is built, and stopServer clears the process-wide state that a real exit would drop, so
 * tests sharing one JVM do not leak into each other. The static helpers all work through the main
 * looper. waitFor idles it while polling in real time, next pops started intents to build the
 * following screen, and tap, type and pickPicture act as the user.
 */
package com.nornevel.zmk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinelio.base_code.manager.ConfigManager;
import com.prinelio.base_code.net.ServerHostInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The app under Robolectric against the stand-in server: start it, tap, type and follow it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created in startServer and stopped in stopServer, so each test gets its own instance;
     * subclasses seed and inspect its data (shop, news, mall, orders, broken) directly.
     */
    protected StubServer server;

    /**
     * Permissions are granted up front so the app's runtime checks pass without a system request
     * screen.
     */
    @Before
    public void startServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        server = StubServer.start();
        // Must be set before any screen is built, so every request the app makes in this test is
        // aimed at this test's server url.
        System.setProperty(ServerHostInterceptor.PROPERTY, server.url());
    }

    /** One JVM runs every test: what the process would lose on exit goes here. */
    @After
    public void stopServer() {
        // ARouter and ConfigManager are singletons that outlive the test in a shared JVM; leaving
        // them would carry routes and config into the next test.
        ARouter.getInstance().destroy();
        ConfigManager.getInstance().clear();
        try {
            // Screens a test leaves open are never destroyed, so their subscriptions go here.
            java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            // The keys are copied into a list first because unregister removes entries from that
            // same map, and iterating it directly would throw ConcurrentModificationException.
            for (Object subscriber : new ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test outright rather than leaving
            // subscribers behind silently.
            throw new AssertionError(e);
        }
        // Cleared so a later test never reaches this test's server after it has stopped; the
        // server is stopped last, once nothing else depends on it.
        System.clearProperty(ServerHostInterceptor.PROPERTY);
        server.stop();
    }

    /** Runs the main thread's work until the condition holds, waiting for replies from the server. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, because server replies come back on
        // other threads in real time; each condition gets ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle only runs tasks that are already due; it does not move the looper clock, so
            // delayed posts still need idleFor.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // On timeout the message carries the latest toast, which is often the app's own error
            // text.
            assertTrue("timed out; toast " + toast(), System.currentTimeMillis() < end);
            // Gives the network threads time to post their replies before the next idle.
            Thread.sleep(20);
        }
    }

    protected static void idleFor(long millis) {
        // Advances the paused main looper's clock by millis, running every task due in that
        // window, such as the splash delay or a delayed post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the next screen the app starts, waiting for it; system screens (permission requests) are passed over. */
    protected static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        // Each poll pops one started intent; intents without a component (implicit system screens)
        // are dropped and polling continues, so those are consumed and lost.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && started[0].getComponent() != null);
        // The message shows the class that actually started when it is not the expected one.
        assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(type.getName()));
        // setup creates, starts and resumes the screen with the real started intent, so its extras
        // reach it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The splash after its delay: the screen it goes to. */
    protected static Activity startApp(Class<? extends Activity> expected) throws Exception {
        // Only setup is needed, since the splash itself starts the next screen; the one-second
        // idleFor moves the clock past its delay before next looks for it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        return next(expected);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick returns true only when a click listener is attached, so the assertion also
     * proves the view is wired; the idle then runs what the click posted.
     */
    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the gallery picker the app opened with one picture file, as a user who picks it. */
    protected static void pickPicture(Activity caller) throws Exception {
        Intent[] started = new Intent[1];
        // Every other started intent popped while waiting is discarded, so call this only when the
        // picker is the next screen of interest.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getClassName().equals(MatisseActivity.class.getName()));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Only a small file has to exist at the path handed back; its bytes are written as shown.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The chosen path travels to the picker as a one-item list extra on the very intent the
        // app started.
        started[0].putStringArrayListExtra(MatisseActivity.EXTRA_HANDED, new ArrayList<>(Collections.singletonList(picture.getPath())));
        // The picker is only created, not resumed; whatever result code and intent it has set by
        // then are what the caller receives.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, started[0]).create().get();
        // receiveResult delivers the picker's result to the caller as an activity result answering
        // the original request intent.
        shadowOf(caller).receiveResult(started[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The address Glide was last asked to show in the view. */
    protected static Object imageAddress(View view) throws ReflectiveOperationException {
        // Glide keeps its request for a view in the view's tag, and the request's model field
        // holds what was asked to load.
        java.lang.reflect.Field model = com.bumptech.glide.request.SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        // An untagged view gives null; a tag that is not a SingleRequest makes the reflective get
        // throw.
        return view.getTag() == null ? null : model.get(view.getTag());
    }

    protected static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }
}
