/*
 * Starts the app as the launcher would and checks what its first screen says. The manifest's
 * Application gives the launch intent, MainActivity is set up with it while the gallery server
 * runs, and the main looper is drained so posted work has run before the view tree is read. The
 * visible texts must include the end-of-life message, and the drawn window is saved as a PNG.
 */
package com.google.android.apps.improv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.EolDates;
import unnamed.GalleryServer;

/**
 * The README's start example: builds the manifest's Application, starts MainActivity from the
 * launcher intent, prints the texts on screen and writes the window to target/start.png. The app
 * is past its end of life, so the start shows the end-of-life sign-in screen. The server stand-in
 * runs meanwhile, though the end-of-life screen sends it nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void startsAtTheEndOfLifeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GalleryApplication);
        // Null if the package declares no launcher activity, hence the check below.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        GalleryServer server = GalleryServer.start();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch)) {
            View window = controller.setup().get().getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idle();

            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            texts.forEach(System.out::println);
            // Built the way the screen builds it: the end-of-life date formatted with the medium
            // date format of the app's locale, so the check follows the locale.
            String ended = app.getString(R.string.eol_message_ended,
                    DateFormat.getMediumDateFormat(app).format(EolDates.eolDate));
            assertTrue(texts.toString(), texts.contains(ended));

            // Sized from the laid-out decor view; a zero width or height would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // Relative to the working directory; the target folder must already exist or the
            // stream constructor throws.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("window: " + png.getAbsolutePath());
        } finally {
            // Runs even when an assertion fails, so the server is always stopped.
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, so texts under an invisible or gone
        // parent are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels do not pad the printed list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
