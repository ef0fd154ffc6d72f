/*
 * Follows a screenshot from the bubble level screen's camera icon through the save dialog, the
 * rename dialog and the image viewer. The helpers idle the main looper around each dialog step, so
 * posted dialogs and callbacks have run before a check. The screenshot count rises only on the
 * positive button of the save dialog or the rename-success dialog.
 */
package cytetra.bubble.level.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import bubble.level.ruler.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotFlowTest {
    /**
     * FileProvider keeps its parsed roots in a static cache across tests; clearing it makes each
     * test resolve them against its own files directory.
     */
    @Before
    public void clearFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Opens the bubble level through Home's button so it starts with the extras Home sends.
     */
    private static MyVerticalActivity bubbleLevel() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnVertical).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MyVerticalActivity.class, intent).setup().get();
    }

    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idles after the click so the button's callback and any dialog it opens have run.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static File onlyFile(File directory) {
        // Fails the test unless the folder holds exactly one file.
        File[] files = directory.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void cameraSavesALevelPngAndOkayCountsTheSave() throws Exception {
        MyVerticalActivity screen = bubbleLevel();
        screen.findViewById(R.id.ivScreenShot).performClick();

        // The file is there right after the click, so the save happens within the click itself.
        File saved = onlyFile(screen.getAppDirectory());
        assertEquals(new File(screen.getFilesDir(), "Bubble Level"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        byte[] header = Arrays.copyOf(Files.readAllBytes(saved.toPath()), 4);
        // The first four bytes of the PNG signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, header);

        AlertDialog dialog = latestDialog();
        assertEquals("Screenshot saved", message(dialog));
        assertEquals("OKAY", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Rename", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // The count rises only on OKAY; the rename test below reads 0 after Rename.
        assertEquals(1, ScreenshotActivity.getScreenShotNumber(screen));
    }

    @Test
    public void renameIsPrefilledEnabledOnlyWithTextAndRenamesToJpg() throws Exception {
        MyVerticalActivity screen = bubbleLevel();
        screen.findViewById(R.id.ivScreenShot).performClick();
        String saved = onlyFile(screen.getAppDirectory()).getName();
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        AlertDialog rename = latestDialog();
        // Choosing Rename does not count the save yet.
        assertEquals(0, ScreenshotActivity.getScreenShotNumber(screen));
        EditText field = rename.findViewById(R.id.et_rename);
        Button button = rename.findViewById(R.id.btn_rename);
        // Prefilled with the saved name minus its extension.
        assertEquals(saved.substring(0, saved.lastIndexOf('.')), field.getText().toString());

        field.setText("");
        // The button follows the text as it changes: disabled and grey when empty, enabled and
        // black otherwise, even for spaces only.
        assertFalse(button.isEnabled());
        assertEquals(screen.getColor(R.color.grey), ((ColorDrawable) button.getBackground()).getColor());
        field.setText("   ");
        assertTrue(button.isEnabled());
        assertEquals(screen.getColor(R.color.black), ((ColorDrawable) button.getBackground()).getColor());
        // Spaces only pass the enable check but rename nothing: the dialog stays and the file
        // keeps its name.
        button.performClick();
        assertTrue(rename.isShowing());
        assertEquals(saved, onlyFile(screen.getAppDirectory()).getName());

        // Surrounding spaces are trimmed and the new name takes .jpg.
        field.setText(" kitchen shelf ");
        button.performClick();
        assertFalse(rename.isShowing());
        assertEquals("kitchen shelf.jpg", onlyFile(screen.getAppDirectory()).getName());
        AlertDialog success = latestDialog();
        assertEquals("Succesfully renamed to kitchen shelf", message(success));
        press(success, AlertDialog.BUTTON_POSITIVE);
        // OK on the success dialog counts the save, as OKAY does.
        assertEquals(1, ScreenshotActivity.getScreenShotNumber(screen));
    }

    @Test
    public void renameOntoATakenNameKeepsBothFilesAndTheDialogOpen() throws Exception {
        MyVerticalActivity screen = bubbleLevel();
        File taken = new File(screen.getAppDirectory(), "kitchen shelf.jpg");
        // One known byte lets the test prove that the existing file is left untouched.
        Files.write(taken.toPath(), new byte[]{7});
        screen.findViewById(R.id.ivScreenShot).performClick();
        press(latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        AlertDialog rename = latestDialog();
        ((EditText) rename.findViewById(R.id.et_rename)).setText("kitchen shelf");
        rename.findViewById(R.id.btn_rename).performClick();

        // The failed rename keeps the same dialog open, opens no new one, shows a toast instead
        // and leaves both files.
        assertTrue(rename.isShowing());
        assertEquals(rename, latestDialog());
        assertEquals("Could not rename to kitchen shelf", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(taken.toPath()));
        assertEquals(2, screen.getAppDirectory().listFiles().length);
    }

    @Test
    public void viewImageShowsTheFileSharesItAndGoesBack() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        File shot = new File(home.getAppDirectory(), "level.png");
        // A real 4×4 PNG, so the viewer has an image to decode into its ImageView.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent view = new Intent(home, ViewImageActivity.class).putExtra("filePath", shot.getAbsolutePath());
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, view).setup().get();
        assertEquals("level.png", ((TextView) viewer.findViewById(R.id.fileNameText)).getText().toString());
        assertNotNull(((ImageView) viewer.findViewById(R.id.imageView)).getDrawable());

        // The authority is the package plus .fileprovider; the files root maps the app's files
        // directory, and the space in the folder name is percent-encoded.
        Uri expected = Uri.parse("content://bubble.level.ruler.app.fileprovider/files/Bubble%20Level/level.png");
        // Open and Share must each build the same chooser around an image send of this URI.
        for (int button : new int[]{R.id.btnOpen, R.id.btnShare}) {
            viewer.findViewById(button).performClick();
            Intent chooser = shadowOf(viewer).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/*", share.getType());
            assertEquals(expected, share.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        viewer.findViewById(R.id.btnBack).performClick();
        // Back finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
