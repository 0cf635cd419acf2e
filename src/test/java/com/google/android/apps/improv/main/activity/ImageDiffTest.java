package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EntryMessage;
import unnamed.FileRecord;
import unnamed.FileWrapper;
import unnamed.ImageDiffFragment;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.R;

/** Two stored images are compared; identical ones say so in a snackbar. */
@RunWith(RobolectricTestRunner.class)
public class ImageDiffTest {
    private static FileRecord image(MainActivity activity, String name, int color, int width) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File png = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.fileName = "files/" + name;
        file.instance.displayName = name;
        file.instance.mimeType = "image/png";
        file.instance.thumbnailUrl = Uri.fromFile(png).toString();
        return new FileRecord(file.build(), "versions/1", null, System.currentTimeMillis());
    }

    private static void diff(MainActivity activity, FileRecord first, FileRecord second) throws Exception {
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        ImageDiffFragment fragment = ImageDiffFragment.newInstance(new ProjectWrapper(project.build(),
                Collections.emptyList()), new FileWrapper(EntryMessage.DEFAULT_INSTANCE), first, second);
        activity.cm().beginTransaction().replace(2131427750, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.diffImageView.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsTheDifferenceOrSaysThereIsNone() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The blue image has another shape too, so the two differ under either graphics mode.
        FileRecord red = image(activity, "red", Color.RED, 40);
        diff(activity, red, image(activity, "blue", Color.BLUE, 20));
        View root = activity.getWindow().getDecorView();
        String none = activity.getString(R.string.no_image_diff_detected);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.diffSeekBar).getVisibility());
        assertTrue(!showsText(root, none));

        diff(activity, red, image(activity, "red2", Color.RED, 40));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.diffSeekBar).getVisibility());
        assertTrue(showsText(root, none));
    }
}
