/*
 * A single Robolectric test that starts an AppServer on port 0 and puts its address in the
 * cvmaker.server system property before building MainActivity. It then advances the main looper by
 * three seconds of virtual time and renders the decor view into a PNG, plus the latest dialog if
 * it is still showing. It asserts nothing; its output is the written images and their printed
 * paths. The server is stopped in finally, even when the launch or a save throws.
 */
package brinoria.resume.maker.cvmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.AppServer;

/**
 * Starts the app as its host does: the app's server stand-in on a free port, then MainActivity,
 * left to run past its launch splash. What shows (the activity, and the top dialog if any) is
 * written to target/screens/ as PNG, at a phone's density (xhdpi). Run with {@code mvn -q test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppServer server = new AppServer(0);
        System.setProperty("cvmaker.server", server.address());
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // idleFor moves the paused looper's clock forward and runs every task that falls due
            // within those seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            save(activity.getWindow().getDecorView(), "main");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), "main_dialog");
            }
        } finally {
            server.stop();
        }
    }

    private static void save(View view, String name) throws Exception {
        // The view already has its laid-out size from setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written: " + file.getAbsolutePath());
    }
}
