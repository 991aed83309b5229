package com.company.hongsheng.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import schoolserver.SchoolServer;

/**
 * "Starts the app" the only way a JVM can: inside Robolectric. Not picked up by the normal
 * test run (the name does not end in Test). Run it with
 *   mvn -q test -Dtest=AppLauncher
 * or, after a build, as a plain program (main below) via exec:java / java -cp.
 * It starts the school server stand-in (stubs/schoolserver, port 18080), launches LeadActivity
 * like the launcher would (Application.onCreate, then create/start/resume/visible), lets the
 * main looper run, prints the visible screen's view tree, and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT);
        try {
            follow();
        } finally {
            server.stop();
        }
    }

    private void follow() throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(LeadActivity.class).setup();
        // the splash waits 1.5 s, then hands over; follow each screen it starts, as the system would
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next == null) break;
            System.out.println("=== " + controller.get().getClass().getSimpleName() + " started " + next.getComponent().getClassName());
            controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();

        View root = activity.getWindow().getDecorView();
        System.out.println("=== launched " + activity.getClass().getName()
                + " (application " + activity.getApplication().getClass().getName() + ")");
        dump(root, 0);

        File png = new File(System.getProperty("launcher.screenshot", "target/launcher-screenshot.png"));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + png.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());

        controller.pause().stop().destroy();
    }

    private static void dump(View v, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    /** Plain-program entry: boots Robolectric through JUnit, since Robolectric has no other host. */
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric's "SDK 35 Main Thread" is not a daemon: without exit() the JVM (and exec:java) never ends
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
