/*
 * Runs the same checks against each level screen: tilt drives the angle text, its colour and the
 * bubble; calibration is refused when tilted, otherwise stored, kept and reset; only the picked
 * indicators show. Each screen is started from the intent Home queues after its checkboxes are
 * set, so it gets the extras Home sends, and readings come from a fake accelerometer added before
 * each test.
 */
package cytetra.bubble.level.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import bubble.level.ruler.app.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * Each level screen as Home starts it, fed by the accelerometer.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelScreensTest {
    /**
     * Text colour when the reading counts as level; GREY is the colour otherwise.
     */
    private static final int GREEN = Color.rgb(32, 255, 32);
    private static final int GREY = Color.rgb(180, 180, 180);

    /**
     * Row order is name, button, angle text, calibrate button, bubble, track, then the three
     * indicator containers; the horizontal row puts 0 there because it has none.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(
                new Object[]{"horizontal", R.id.btnHorizontal, R.id.angleTest, R.id.calibrateBtn,
                        R.id.bubblePointHorizontal, R.id.bubbleHorizontal, 0, 0, 0},
                new Object[]{"bubble", R.id.btnVertical, R.id.angleTest, R.id.calibrateBtn,
                        R.id.bubblePointHorizontal, R.id.bubbleHorizontal, R.id.rlHorizontal, R.id.rlVertical, R.id.rlCenter},
                new Object[]{"3D", R.id.btnThreeD, R.id.tvAngle, R.id.calibrateButton,
                        R.id.horizontalBubble, R.id.levelContainer,
                        R.id.horizontalContainer, R.id.verticalContainer, R.id.circleContainer});
    }

    private final int button;
    private final int angleText;
    private final int calibrate;
    private final int point;
    private final int track;
    private final int[] indicators;
    private SensorManager sensors;

    public LevelScreensTest(String name, int button, int angleText, int calibrate, int point, int track,
                            int horizontal, int vertical, int circle) {
        this.button = button;
        this.angleText = angleText;
        this.calibrate = calibrate;
        this.point = point;
        this.track = track;
        this.indicators = new int[]{horizontal, vertical, circle};
    }

    @Before
    public void addAccelerometer() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Gives getDefaultSensor an accelerometer to return, so the screens' listeners register
        // against it and receive the events sent in tilt.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private Intent fromHome(boolean... boxes) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] ids = {R.id.cbHorizontal, R.id.cbVertical, R.id.cbCircle};
        // Fewer than three values leave the remaining boxes as the layout sets them.
        for (int i = 0; i < boxes.length; i++) {
            ((CheckBox) home.findViewById(ids[i])).setChecked(boxes[i]);
        }
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private TextView tilt(Activity screen, float x, float y, float z) {
        // Sends one reading to every registered listener, then runs the main looper for 100 ms so
        // the screen applies it before the text is read.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, z}).setTimestamp(1L).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.findViewById(angleText);
    }

    private static String angles(TextView text) {
        // Newlines become spaces so a two-line angle text compares as one line.
        return text.getText().toString().replace('\n', ' ').trim();
    }

    @Test
    public void tiltSetsTheAngleTextAndColourAndMovesTheBubble() throws Exception {
        Activity screen = start(fromHome());
        ImageView bubble = screen.findViewById(point);
        View bar = screen.findViewById(track);
        assertTrue(bar.getWidth() > 100);

        // Flat and face up, all of gravity is on z, so both angles read 0 and the text is green.
        TextView text = tilt(screen, 0f, 0f, 9.8f);
        assertEquals("x: 0° y: 0°", angles(text));
        assertEquals(GREEN, text.getCurrentTextColor());
        float level = bubble.getX();

        // 4.91 is about half of 9.8, and half is the sine of 30°; -2.5 gives about -15° the same
        // way. A tilted reading turns the text grey and moves the bubble right of its level spot.
        text = tilt(screen, 4.91f, -2.5f, 8.1f);
        assertEquals("x: 30° y: -15°", angles(text));
        assertEquals(GREY, text.getCurrentTextColor());
        assertTrue(bubble.getX() > level);

        // On its side, all of gravity is on x: only the y angle is shown, it counts as level, and
        // the bubble sits at the bar's right end less its own width and a 4 px inset.
        text = tilt(screen, 9.8f, 0f, 0f);
        assertEquals("y: 0°", angles(text));
        assertEquals(GREEN, text.getCurrentTextColor());
        assertEquals(bar.getX() + bar.getWidth() - bubble.getWidth() - 4f, bubble.getX(), 0.01f);
        assertEquals(R.drawable.bubble_point_horizontal, shadowOf(bubble.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void calibrationIsRefusedWhenTiltedKeptAcrossStartsAndResetByLongClick() throws Exception {
        // The same intent is reused later so the second start gets identical extras.
        Intent intent = fromHome();
        Activity screen = start(intent);
        // getPreferences is keyed to the activity class, so a later instance of the same screen
        // reads the same values.
        SharedPreferences prefs = screen.getPreferences(0);
        View button = screen.findViewById(calibrate);

        // 1.5 on x is about 8.8° of tilt, since asin(1.5 / 9.8) ≈ 8.8°, and the screen refuses to
        // take that as its zero.
        tilt(screen, 1.5f, 0.2f, 9.6f);
        button.performClick();
        assertEquals(screen.getString(R.string.calibrate_error), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("calibrateOffsetX"));

        // A small tilt still reads grey before calibration; calibrating on it stores the raw x and
        // y as offsets.
        assertEquals(GREY, tilt(screen, 0.3f, -0.2f, 9.8f).getCurrentTextColor());
        button.performClick();
        assertEquals(screen.getString(R.string.calibrate_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(0.3f, prefs.getFloat("calibrateOffsetX", 0f), 0f);
        assertEquals(-0.2f, prefs.getFloat("calibrateOffsetY", 0f), 0f);

        Activity next = start(intent);
        // The new instance applies the stored offsets, so the same reading now counts as level.
        assertEquals(GREEN, tilt(next, 0.3f, -0.2f, 9.8f).getCurrentTextColor());
        next.findViewById(calibrate).performLongClick();
        assertEquals(next.getString(R.string.calibrate_reset), ShadowToast.getTextOfLatestToast());
        // Defaults of 1 make a missing key fail, so the reset must write 0 rather than remove the
        // keys.
        assertEquals(0f, prefs.getFloat("calibrateOffsetX", 1f), 0f);
        assertEquals(0f, prefs.getFloat("calibrateOffsetY", 1f), 0f);
        assertEquals(GREY, tilt(next, 0.3f, -0.2f, 9.8f).getCurrentTextColor());
    }

    @Test
    public void showsOnlyTheIndicatorsPickedAndAllWhenNoneIs() throws Exception {
        if (indicators[0] == 0) {
            return; // the horizontal level has no indicator choice
        }
        Activity some = start(fromHome(true, false, true));
        assertEquals(View.VISIBLE, some.findViewById(indicators[0]).getVisibility());
        // An unpicked indicator is INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, some.findViewById(indicators[1]).getVisibility());
        assertEquals(View.VISIBLE, some.findViewById(indicators[2]).getVisibility());

        // With no box checked, the screen shows every indicator, not none.
        Activity none = start(fromHome(false, false, false));
        for (int indicator : indicators) {
            assertEquals(View.VISIBLE, none.findViewById(indicator).getVisibility());
        }
    }
}
