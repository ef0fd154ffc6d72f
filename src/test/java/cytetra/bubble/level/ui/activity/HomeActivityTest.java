/*
 * Checks the home screen under Robolectric: which activity each button starts and with which
 * extras, how the screenshot list is built and refreshed, the move of old external screenshots,
 * and the share and rate intents. Started activities are not run; each test inspects the intent
 * Robolectric queued instead.
 */
package cytetra.bubble.level.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import bubble.level.ruler.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Clicks a view and returns the intent the click queued, or null if it started nothing.
     */
    private static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void levelButtonsStartTheirScreensWithTheIndicatorsPicked() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Only the class is checked here, since Home passes the horizontal screen no checkbox
        // state.
        assertEquals(HorizontalActivity.class.getName(), click(home, R.id.btnHorizontal).getComponent().getClassName());

        ((CheckBox) home.findViewById(R.id.cbVertical)).setChecked(false);
        // Only cbVertical was unchecked, so the true results below show cbHorizontal and cbCircle
        // start checked.
        Intent bubble = click(home, R.id.btnVertical);
        assertEquals(MyVerticalActivity.class.getName(), bubble.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails the check.
        assertTrue(bubble.getBooleanExtra("HorizontalView", false));
        assertFalse(bubble.getBooleanExtra("verticalView", true));
        assertTrue(bubble.getBooleanExtra("circleView", false));

        ((CheckBox) home.findViewById(R.id.cbHorizontal)).setChecked(false);
        ((CheckBox) home.findViewById(R.id.cbCircle)).setChecked(false);
        // All three boxes are now unchecked, so every extra must read false.
        Intent threeD = click(home, R.id.btnThreeD);
        assertEquals(ThreeDctivity.class.getName(), threeD.getComponent().getClassName());
        assertFalse(threeD.getBooleanExtra("HorizontalView", true));
        assertFalse(threeD.getBooleanExtra("verticalView", true));
        assertFalse(threeD.getBooleanExtra("circleView", true));
    }

    @Test
    public void listsSavedScreenshotsWithTheirDateAndOpensOneOnTap() throws Exception {
        // The controller is kept so the test can drive pause and resume by hand.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        File shot = new File(home.getAppDirectory(), "level.png");
        new FileOutputStream(shot).close();
        Calendar date = Calendar.getInstance();
        date.set(2024, Calendar.MARCH, 5, 10, 30);
        shot.setLastModified(date.getTimeInMillis());
        // The file was made after setup had already run onResume, so the list stays empty until
        // this second resume rebuilds it.
        controller.pause().resume();

        ListView list = home.findViewById(R.id.lvScreenshots);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("level.png", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Day, short month, year, then 24-hour time, matching what was set on the Calendar above.
        assertEquals("05 Mar 2024, 10:30", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Goes through the real item-click listener, which reads "path" from the row map.
        shadowOf(list).performItemClick(0);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(shot.getAbsolutePath(), view.getStringExtra("filePath"));
    }

    @Test
    public void movesScreenshotsLeftInTheOldExternalFolderIn() throws Exception {
        // Same folder name as the internal app directory, but under external storage.
        File old = new File(Environment.getExternalStorageDirectory(), "Bubble Level");
        old.mkdirs();
        new FileOutputStream(new File(old, "old.png")).close();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // setup runs onCreate, where the move happens, so the old folder is already gone.
        assertFalse(old.exists());
        assertTrue(new File(home.getAppDirectory(), "old.png").exists());
        // One row proves the move ran before the first listing in onResume.
        assertEquals(1, ((ListView) home.findViewById(R.id.lvScreenshots)).getAdapter().getCount());
    }

    @Test
    public void sharesAndRatesTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent chooser = click(home, R.id.btnShareApp);
        // Share wraps a text/plain send in a chooser, so the send itself is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=bubble.level.ruler.app"));

        Intent rate = click(home, R.id.btnRateApp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=bubble.level.ruler.app", rate.getDataString());
    }
}
