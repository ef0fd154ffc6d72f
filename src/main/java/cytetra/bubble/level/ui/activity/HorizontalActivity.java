/*
 * Runs a bubble-level screen. It reads tilt from a TiltSensor, subtracts calibration offsets kept
 * in this activity's SharedPreferences, shows the resulting angles in a text label, and moves two
 * track pointers and a surface bubble to match. Two main-looper handlers drive it: layoutHandler
 * runs resizeBubbles once after delayMs, and refreshHandler runs refreshTick, which calls
 * updateLevel and re-posts itself every 50 ms. onCreate and onResume both schedule the resize and
 * start the loop, while onPause, onStop and onDestroy remove the posted callbacks. A click on the
 * calibrate button stores the current reading as the zero offset, and a long click clears it.
 */
package cytetra.bubble.level.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import ads.AdLoader;
import bubble.level.ruler.app.R;
import sensor.TiltSensor;

/**
 * Horizontal level screen.
 */
public final class HorizontalActivity extends ScreenshotActivity {
    /**
     * Shared entry point for opening this screen; the marker constructor only delegates to the
     * private one.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * The resize is posted after 200 ms and the first refresh after 210 ms, so on the shared main
     * looper the resize task runs before the first level update.
     */
    private static int delayMs = 200;
    /**
     * Maps a view id to its view and is filled lazily by findCachedViewById.
     */
    public Map<Integer, View> viewCache;
    private SharedPreferences prefs;
    private TiltSensor tiltSensor;
    /**
     * Offsets are in the sensor's raw units and are subtracted from every X and Y reading in
     * updateLevel. They are loaded in onCreate and changed by calibrate and resetCalibration.
     */
    private float offsetX, offsetY;

    /**
     * Both stay null until startRefreshLoop runs, and stopUpdates, onStop and onDestroy assert
     * they are set, so those callbacks rely on onCreate having started the loop.
     */
    private Handler refreshHandler;
    private Runnable refreshTask;

    /**
     * Replaced with a new handler on each scheduleResize call; stopUpdates clears every pending
     * message on the current one.
     */
    private Handler layoutHandler;

    // Bubble view references.
    private ImageView centerPoint, bubblePointHorizontal, bubbleHorizontal, bubblePointVertical, bubbleVertical, bubbleSurface,
            bubbleGridVertical, bubbleGridHorizontal;

    private ImageButton calibrateButton;
    private TextView angleText;
    /**
     * Set by resizeBubbles to 15% of the horizontal track width, and 0 until that has run.
     */
    private int bubbleSize;

    public HorizontalActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Must run after setContentView. It uses findViewById directly rather than the cache, and a
     * missing id leaves its field null, which makes the later checkNotNull calls throw.
     */
    private final void bindViews() {
        this.centerPoint = (ImageView) this.findViewById(R.id.centerPoint);
        this.bubblePointHorizontal = (ImageView) this.findViewById(R.id.bubblePointHorizontal);
        this.bubbleHorizontal = (ImageView) this.findViewById(R.id.bubbleHorizontal);
        this.bubblePointVertical = (ImageView) this.findViewById(R.id.bubblePointVertical);
        this.bubbleVertical = (ImageView) this.findViewById(R.id.bubbleVertical);
        this.bubbleSurface = (ImageView) this.findViewById(R.id.bubbleSurface);
        this.bubbleGridVertical = (ImageView) this.findViewById(R.id.bubbleGridVertical);
        this.bubbleGridHorizontal = (ImageView) this.findViewById(R.id.bubbleGridHorizontal);
        this.calibrateButton = (ImageButton) this.findViewById(R.id.calibrateBtn);
        this.angleText = (TextView) this.findViewById(R.id.angleTest);
    }

    @Override
    public void onPause() {
        // Stops both the refresh loop and any pending resize while the screen is not in the
        // foreground; onResume starts them again.
        super.onPause();
        this.stopUpdates();
    }

    // Updates the level once and schedules the next update.
    private static final void refreshTick(HorizontalActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateLevel();
        Handler handler = this$0.refreshHandler;
        Intrinsics.checkNotNull(handler);
        Runnable task = this$0.refreshTask;
        Intrinsics.checkNotNull(task);
        handler.postDelayed(task, 50L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.startUpdates();
    }

    // Sizes the bubble views relative to the horizontal track once it has been laid out.
    private static final void resizeBubbles(HorizontalActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View view = this$0.bubbleHorizontal;
        Intrinsics.checkNotNull(view);
        if (view.getWidth() > 100) {
            // Calculate the size value.
            view = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(view);
            int trackWidth = view.getWidth();
            // Example: a 600 px track gives a bubbleSize of (int) 90.0 = 90.
            this$0.bubbleSize = (int) ((double) trackWidth * 0.15);
            view = this$0.bubbleVertical;
            Intrinsics.checkNotNull(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            View reference = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(reference);
            // The vertical track's height is set to the horizontal track's width, so both tracks
            // have the same length for the shared pointer math in updateLevel.
            params.height = reference.getWidth();
            view = this$0.bubbleVertical;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().width = this$0.bubbleSize;
            view = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().height = this$0.bubbleSize;
            view = this$0.bubblePointVertical;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().height = this$0.bubbleSize;
            view = this$0.bubblePointVertical;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().width = this$0.bubbleSize;
            view = this$0.bubblePointHorizontal;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().height = this$0.bubbleSize;
            view = this$0.bubblePointHorizontal;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().width = this$0.bubbleSize;
            view = this$0.bubbleGridVertical;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().height = this$0.bubbleSize;
            view = this$0.bubbleGridVertical;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().width = this$0.bubbleSize;
            view = this$0.bubbleGridVertical;
            Intrinsics.checkNotNull(view);
            // A quarter turn lays the mark across the vertical track instead of the horizontal
            // one.
            view.setRotation(90.0F);
            // Center the vertical grid mark on the vertical track.
            View grid = this$0.bubbleGridVertical;
            Intrinsics.checkNotNull(grid);
            view = this$0.bubbleVertical;
            Intrinsics.checkNotNull(view);
            float position = view.getY();
            reference = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(reference);
            // The halves use integer division before conversion. Example: width 600 and size 90
            // give track y + 300 - 45 = y + 255.
            position = position + (float) (reference.getWidth() / 2) - (float) (this$0.bubbleSize / 2);
            grid.setY(position);
            view = this$0.bubbleGridHorizontal;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().height = this$0.bubbleSize;
            view = this$0.bubbleGridHorizontal;
            Intrinsics.checkNotNull(view);
            view.getLayoutParams().width = this$0.bubbleSize;
            // Center the horizontal grid mark on the horizontal track.
            grid = this$0.bubbleGridHorizontal;
            Intrinsics.checkNotNull(grid);
            view = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(view);
            position = view.getX();
            reference = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(reference);
            position = position + (float) (reference.getWidth() / 2) - (float) (this$0.bubbleSize / 2);
            grid.setX(position);
            view = this$0.bubbleSurface;
            Intrinsics.checkNotNull(view);
            params = view.getLayoutParams();
            reference = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(reference);
            // The surface is a square whose side is the track length minus one bubble. Example:
            // 600 - 90 = 510 px.
            params.width = reference.getWidth() - this$0.bubbleSize;
            view = this$0.bubbleSurface;
            Intrinsics.checkNotNull(view);
            params = view.getLayoutParams();
            reference = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(reference);
            params.height = reference.getWidth() - this$0.bubbleSize;
            view = this$0.centerPoint;
            Intrinsics.checkNotNull(view);
            params = view.getLayoutParams();
            reference = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(reference);
            int surfaceSize = reference.getWidth() - this$0.bubbleSize;
            // Example: 510 / 5.75 = 88.69, which is truncated to 88 px for both width and height
            // of the center bubble.
            params.width = (int) ((double) surfaceSize / 5.75);
            view = this$0.centerPoint;
            Intrinsics.checkNotNull(view);
            params = view.getLayoutParams();
            reference = this$0.bubbleHorizontal;
            Intrinsics.checkNotNull(reference);
            surfaceSize = reference.getWidth() - this$0.bubbleSize;
            params.height = (int) ((double) surfaceSize / 5.75);
            // Apply the new sizes.
            view = this$0.bubbleSurface;
            Intrinsics.checkNotNull(view);
            // Changed layout params take effect only at the next layout pass. The widths and
            // heights read later in updateLevel reflect them only after that pass.
            view.requestLayout();
            view = this$0.centerPoint;
            Intrinsics.checkNotNull(view);
            view.requestLayout();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending refresh before the activity is torn down, so refreshTick does not
        // run against a destroyed screen.
        Handler handler = this.refreshHandler;
        Intrinsics.checkNotNull(handler);
        Runnable task = this.refreshTask;
        Intrinsics.checkNotNull(task);
        handler.removeCallbacks(task);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Besides removing the refresh task, finish() closes the activity whenever it stops. A
        // later launch creates a fresh instance that reloads the offsets in onCreate.
        super.onStop();
        Handler handler = this.refreshHandler;
        Intrinsics.checkNotNull(handler);
        Runnable task = this.refreshTask;
        Intrinsics.checkNotNull(task);
        handler.removeCallbacks(task);
        this.finish();
    }

    /**
     * Returns true so the long click is consumed and the click listener, which calibrates, is not
     * also triggered.
     */
    private static final boolean resetCalibration(HorizontalActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        this$0.offsetX = 0.0F;
        this$0.offsetY = 0.0F;
        SharedPreferences preferences = this$0.prefs;
        // A null here means onCreate has not assigned prefs. The Kotlin helper throws, so the
        // following assignment never takes effect.
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            preferences = null;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("calibrateOffsetX", 0.0F);
        editor.putFloat("calibrateOffsetY", 0.0F);
        // apply() writes in the background, but offsetX and offsetY are already zero in memory, so
        // the next tick uses the reset values.
        editor.apply();
        Context context = this$0.getApplicationContext();
        Resources resources = this$0.getResources();
        Toast.makeText(context, resources.getString(R.string.calibrate_reset), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Returns the cached view when present. Otherwise it searches with findViewById and caches
     * only non-null results, so an id that is not found returns null and is searched again on
     * every call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> cache = this.viewCache;
        Integer key = id;
        Object cached = cache.get(key);
        Object result = cached;
        if (cached == null) {
            View found = this.findViewById(id);
            if (found != null) {
                cache.put(key, found);
                cached = found;
            } else {
                cached = null;
            }

            result = cached;
        }

        return (View) result;
    }

    // Stores the current reading as the zero offset if the device is nearly flat.
    private static final void calibrate(HorizontalActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TiltSensor sensor = this$0.tiltSensor;
        Intrinsics.checkNotNull(sensor);
        float reading = sensor.getX();
        Context context;
        Resources resources;
        if (!(Math.abs(reading) >= 1.0F)) {
            sensor = this$0.tiltSensor;
            Intrinsics.checkNotNull(sensor);
            reading = sensor.getY();
            if (!(Math.abs(reading) >= 1.0F)) {
                sensor = this$0.tiltSensor;
                Intrinsics.checkNotNull(sensor);
                // The offsets are read from the sensor again here rather than reusing the values
                // just checked.
                this$0.offsetX = sensor.getX();
                sensor = this$0.tiltSensor;
                Intrinsics.checkNotNull(sensor);
                this$0.offsetY = sensor.getY();
                SharedPreferences preferences = this$0.prefs;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    preferences = null;
                }

                SharedPreferences.Editor editor = preferences.edit();
                editor.putFloat("calibrateOffsetX", this$0.offsetX);
                editor.putFloat("calibrateOffsetY", this$0.offsetY);
                editor.apply();
                context = this$0.getApplicationContext();
                resources = this$0.getResources();
                Toast.makeText(context, resources.getString(R.string.calibrate_ok), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Tilted too far to calibrate.
        context = this$0.getApplicationContext();
        resources = this$0.getResources();
        Toast.makeText(context, resources.getString(R.string.calibrate_error), Toast.LENGTH_SHORT).show();
    }

    public final void startRefreshLoop() {
        // This replaces both the handler and the task fields, so a loop already posted by an
        // earlier call is removed first; onCreate and onResume both start it.
        if (this.refreshHandler != null) {
            this.refreshHandler.removeCallbacks(this.refreshTask);
        }
        // A fresh main-looper handler; the first tick runs delayMs + 10 = 210 ms after this call.
        Handler handler = this.refreshHandler = new Handler(Looper.getMainLooper());

        this.refreshTask = () -> refreshTick(this);
        Intrinsics.checkNotNull(handler);
        Runnable task = this.refreshTask;
        Intrinsics.checkNotNull(task);
        handler.postDelayed(task, delayMs + 10);
    }

    /**
     * Passes the root layout that onCreate captured to the inherited screenshot method.
     */
    private static final void takeScreenshotOnClick(HorizontalActivity this$0, RelativeLayout layout, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(layout, "rlMain");
        this$0.takeScreenShoot(layout);
    }

    /**
     * Both handlers must already exist, which holds once onCreate has run.
     * removeCallbacksAndMessages(null) drops every pending resize on layoutHandler.
     */
    private final void stopUpdates() {
        Handler handler = this.refreshHandler;
        Intrinsics.checkNotNull(handler);
        Runnable task = this.refreshTask;
        Intrinsics.checkNotNull(task);
        handler.removeCallbacks(task);
        handler = this.layoutHandler;
        Intrinsics.checkNotNull(handler);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Orders the resize before the loop, as onCreate does, so the 200 ms resize is queued ahead of
     * the 210 ms first tick.
     */
    private final void startUpdates() {
        this.scheduleResize();
        this.startRefreshLoop();
    }

    /**
     * Each call creates a new handler and posts one resize 200 ms later.
     */
    public final void scheduleResize() {
        this.layoutHandler = new Handler(Looper.getMainLooper());
        Runnable resizeTask = () -> resizeBubbles(this);
        Handler handler = this.layoutHandler;
        Intrinsics.checkNotNull(handler);
        handler.postDelayed(resizeTask, delayMs);
    }

    /** Rebuilds level UI state from the latest sensor reading. */
    public final void updateLevel() {
        TiltSensor sensor = this.tiltSensor;
        Intrinsics.checkNotNull(sensor);
        // Only X and Y are corrected by the calibration offsets.
        float correctedX = sensor.getX() - this.offsetX;
        sensor = this.tiltSensor;
        Intrinsics.checkNotNull(sensor);
        float correctedY = sensor.getY() - this.offsetY;
        sensor = this.tiltSensor;
        Intrinsics.checkNotNull(sensor);
        float correctedZ = sensor.getZ();
        // Magnitudes are taken before clamping.
        float absX = Math.abs(correctedX);
        float absY = Math.abs(correctedY);
        // Clamp to gravity so asin stays defined.
        if (correctedX > 9.8F) {
            correctedX = 9.8F;
        }

        if (correctedX < -9.8F) {
            correctedX = -9.8F;
        }

        if (correctedY > 9.8F) {
            correctedY = 9.8F;
        }

        if (correctedY < -9.8F) {
            correctedY = -9.8F;
        }

        // The clamp is 9.8 but the divisor is 9.82, so the asin argument stays within about ±0.998
        // and the angle within about ±86.3°. Example: a corrected 4.91 gives asin(0.5) = 30°.
        double degreesX = Math.toDegrees(Math.asin((double) correctedX / 9.82));
        double degreesY = Math.toDegrees(Math.asin((double) correctedY / 9.82));
        // Readings between -0.5 and 0 degrees are forced to 0 so the %.0f format never prints "-0".
        // Small positive values already round to "0".
        if (degreesX > -0.5 && degreesX < 0.0) {
            degreesX = 0.0;
        }

        if (degreesY > -0.5 && degreesY < 0.0) {
            degreesY = 0.0;
        }

        // Show only the axis that is still meaningful when the other is steep.
        if (Math.abs(degreesX) > 55.0) {
            TextView label = this.angleText;
            Intrinsics.checkNotNull(label);
            Object[] args = new Object[]{degreesY};
            String text = String.format("y: %.0f°\n", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            label.setText(text);
        } else if (Math.abs(degreesY) > 55.0) {
            TextView label = this.angleText;
            Intrinsics.checkNotNull(label);
            Object[] args = new Object[]{degreesX};
            String text = String.format("x: %.0f°\n", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            label.setText(text);
        } else {
            TextView label = this.angleText;
            Intrinsics.checkNotNull(label);
            Object[] args = new Object[]{degreesX, degreesY};
            String text = String.format("x: %.0f°\ny: %.0f°", Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            label.setText(text);
        }

        // Move the vertical bubble point based on tilt.
        if (correctedY > 9.0F) {
            ImageView point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            View track = this.bubbleVertical;
            Intrinsics.checkNotNull(track);
            point.setY(track.getY());
            point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_vertical);
            point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setRotation(90.0F);
            TextView label = this.angleText;
            Intrinsics.checkNotNull(label);
            label.setRotation(0.0F);
        } else if (correctedY < -9.0F) {
            ImageView point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            View track = this.bubbleVertical;
            Intrinsics.checkNotNull(track);
            // Pins the pointer at the bottom end, 4 px inside the track. The label is turned 180°
            // here.
            float bottom = track.getY() + (float) track.getHeight();
            point.setY(bottom - (float) point.getHeight() - 4.0F);
            point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_vertical);
            point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setRotation(270.0F);
            TextView label = this.angleText;
            Intrinsics.checkNotNull(label);
            label.setRotation(180.0F);
        } else {
            ImageView point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            View track = this.bubbleVertical;
            Intrinsics.checkNotNull(track);
            // The pointer starts centred on the track. Example: track height 600 and pointer 90
            // give y + 300 - 45 = y + 255.
            float middle = track.getY() + (float) (track.getHeight() / 2) - (float) (point.getHeight() / 2);
            // Positive Y moves the pointer up by trackHeight * y / 23. Example: y 2.3 moves it 60
            // px up to y + 195. At the 9.0 limit it moves about 235 px, which still keeps it
            // inside the track.
            point.setY(middle - (float) track.getHeight() * correctedY / 23.0F);
            point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_surface);
            point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setRotation(0.0F);
        }

        // Move the horizontal bubble point based on tilt.
        if (correctedX > 9.0F) {
            ImageView point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            View track = this.bubbleHorizontal;
            Intrinsics.checkNotNull(track);
            // Pins the horizontal pointer to the right end, 4 px inside the track, and turns the
            // label 90°.
            float right = track.getX() + (float) track.getWidth();
            point.setX(right - (float) point.getWidth() - 4.0F);
            point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_horizontal);
            point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setRotation(90.0F);
            TextView label = this.angleText;
            Intrinsics.checkNotNull(label);
            label.setRotation(90.0F);
        } else if (correctedX < -9.0F) {
            ImageView point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            View track = this.bubbleHorizontal;
            Intrinsics.checkNotNull(track);
            // Pins the pointer to the left end of the track and turns the label 270°.
            point.setX(track.getX());
            point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_horizontal);
            point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setRotation(270.0F);
            TextView label = this.angleText;
            Intrinsics.checkNotNull(label);
            label.setRotation(270.0F);
        } else {
            ImageView point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            View track = this.bubbleHorizontal;
            Intrinsics.checkNotNull(track);
            float middle = track.getX() + (float) (track.getWidth() / 2) - (float) (point.getWidth() / 2);
            // Uses the same scale as the vertical track, but positive X moves right.
            point.setX(middle + (float) track.getWidth() * correctedX / 23.0F);
            point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_surface);
            point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setRotation(90.0F);
        }

        // Turn the vertical point toward the side the device leans to.
        if (!(correctedX > 7.0F) && (!(correctedX > 3.0F) || !(absY > 4.0F)) || !(absY < 9.0F)) {
            if ((correctedX < -7.0F || correctedX < -3.0F && absY > 4.0F) && absY < 9.0F) {
                ImageView point = this.bubblePointVertical;
                Intrinsics.checkNotNull(point);
                point.setImageResource(R.drawable.bubble_point_vertical);
                point = this.bubblePointVertical;
                Intrinsics.checkNotNull(point);
                point.setRotation(0.0F);
            }
        } else {
            ImageView point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_vertical);
            point = this.bubblePointVertical;
            Intrinsics.checkNotNull(point);
            point.setRotation(180.0F);
        }

        // Turn the horizontal point toward the side the device leans to.
        if (!(correctedY > 7.0F) && (!(correctedY > 3.0F) || !(absX > 4.0F)) || !(absX < 9.0F)) {
            if ((correctedY < -7.0F || correctedY < -3.0F && absX > 4.0F) && absX < 9.0F) {
                ImageView point = this.bubblePointHorizontal;
                Intrinsics.checkNotNull(point);
                point.setImageResource(R.drawable.bubble_point_horizontal);
                point = this.bubblePointHorizontal;
                Intrinsics.checkNotNull(point);
                point.setRotation(180.0F);
            }
        } else {
            ImageView point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setImageResource(R.drawable.bubble_point_horizontal);
            point = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(point);
            point.setRotation(0.0F);
        }

        // Position the center bubble on the surface.
        View surface = this.bubbleSurface;
        Intrinsics.checkNotNull(surface);
        int halfWidth = surface.getWidth() / 2;
        surface = this.bubbleSurface;
        Intrinsics.checkNotNull(surface);
        int halfHeight = surface.getHeight() / 2;
        // halfWidth / 14 is integer division. Example: a 510 px surface gives half 255 and scale
        // 18, so a corrected X of 9.8 shifts the bubble about 176 px, still inside the half-width.
        float scale = (float) (halfWidth / 14);
        View center = this.centerPoint;
        Intrinsics.checkNotNull(center);
        center.setX((float) halfWidth + correctedX * scale - (float) (center.getWidth() / 2));
        center = this.centerPoint;
        Intrinsics.checkNotNull(center);
        // Y is subtracted, so a positive corrected Y moves the bubble up on screen.
        center.setY((float) halfHeight - correctedY * scale - (float) (center.getHeight() / 2));

        // Green when the device lies flat or stands level on an edge.
        int color;
        // Green in three cases, all using the unclamped magnitudes: both axes under 0.06 (flat); X
        // under 0.06 with Y over 8; or Y under 0.06 with X over 8. Example: absX 0.03 and absY 8.5
        // give green. Anything else is grey.
        if (!(absX >= 0.06) && !(absY >= 0.06) || !(absX >= 0.06) && !(absY <= 8.0F) || !(absY >= 0.06) && !(absX <= 8.0F)) {
            color = Color.rgb(32, 255, 32);
        } else {
            color = Color.rgb(180, 180, 180);
        }

        TextView label = this.angleText;
        Intrinsics.checkNotNull(label);
        label.setTextColor(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every view lookup, because the cache, bindViews and the ad views all
        // search this layout.
        this.setContentView(R.layout.activity_horizontal);
        CardView adParent = (CardView) this.findCachedViewById(R.id.adParentView);
        Intrinsics.checkNotNullExpressionValue(adParent, "adParentView");
        FrameLayout adContainer = (FrameLayout) this.findCachedViewById(R.id.adFrameContainer);
        Intrinsics.checkNotNullExpressionValue(adContainer, "adFrameContainer");
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedViewById(R.id.shimmerViewContainer);
        Intrinsics.checkNotNullExpressionValue(shimmer, "shimmerViewContainer");
        // Hands the three ad views found through the cache to the loader. Each lookup above throws
        // if its id is absent from the layout.
        AdLoader.loadAd(this, adParent, adContainer, shimmer, true, null, 16, null);
        // getPreferences(MODE_PRIVATE) uses a file tied to this activity. Calibration saved
        // here is not shared with other screens.
        SharedPreferences preferences = this.getPreferences(MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getPreferences(MODE_PRIVATE)");
        this.prefs = preferences;
        // Created before the loop starts, because refreshTick reads the sensor on every run.
        this.tiltSensor = new TiltSensor(this.getAppContext());
        // The views are bound before the resize and refresh tasks are posted, since both tasks
        // read these fields.
        this.bindViews();
        this.scheduleResize();
        this.startRefreshLoop();
        // Calibrate button: long click resets, click calibrates.
        ImageButton button = this.calibrateButton;
        Intrinsics.checkNotNull(button);

        // Long click resets the stored offsets through resetCalibration.
        button.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View v) {
                return resetCalibration(HorizontalActivity.this, v);
            }
        });
        button = this.calibrateButton;
        Intrinsics.checkNotNull(button);
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                calibrate(HorizontalActivity.this, v);
            }
        });
        // Load saved calibration offsets.
        SharedPreferences stored = this.prefs;
        SharedPreferences source;
        if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            source = null;
        } else {
            source = stored;
        }

        this.offsetX = source.getFloat("calibrateOffsetX", 0.0F);
        stored = this.prefs;
        if (stored == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            source = null;
        } else {
            source = stored;
        }

        this.offsetY = source.getFloat("calibrateOffsetY", 0.0F);
        // Captured once here for the screenshot listener, and checked for null only when the
        // button is clicked.
        RelativeLayout mainLayout = (RelativeLayout) this.findViewById(R.id.rlMain);
        this.findViewById(R.id.ivScreenShot).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                takeScreenshotOnClick(HorizontalActivity.this, mainLayout, v);
            }
        });
    }

    /** Starts {@link HorizontalActivity}. */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit Intent for HorizontalActivity and starts it from the given context.
         */
        public final void launch(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, HorizontalActivity.class));
        }
    }
}
