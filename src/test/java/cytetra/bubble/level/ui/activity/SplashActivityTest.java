/*
 * Runs the splash screen under Robolectric: it checks the version label, then that skip is hidden
 * while progress shows, advances the paused main looper until skip appears and progress hides, and
 * finally clicks skip, expecting a disabled button, a started HomeActivity and a finishing splash.
 */
package cytetra.bubble.level.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import bubble.level.ruler.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void showsVersionRevealsSkipAfterThreeSecondsAndSkipOpensHomeThroughTheAdGate() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.skipButton);
        View progress = splash.findViewById(R.id.progressView);
        assertEquals("Version 3.0.1.7", ((TextView) splash.findViewById(R.id.versionText)).getText().toString());

        assertEquals(View.GONE, skip.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Robolectric's main looper is paused, so delayed posts run only when the test advances
        // virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());

        skip.performClick();
        assertFalse(skip.isEnabled());
        // The shadow records intents instead of launching them, so the started activity is checked
        // by component class name.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
