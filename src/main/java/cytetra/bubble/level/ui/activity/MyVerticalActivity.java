/*
 * An Android bubble-level screen with three indicators: a horizontal bar, a vertical bar and a
 * round surface with a centre point, plus a text readout of the angles. Companion.start passes
 * three visibility flags as intent extras, and onCreate reads them, binds the views, restores the
 * calibration offsets from preferences and wires the calibrate and screenshot buttons. Each
 * onResume posts a one-off resize and then a repeating tick. The tick reads TiltSensor, subtracts
 * the offsets and repositions every indicator. onPause removes the pending work, and it relies on
 * the handler and runnable fields that the last onResume created.
 */
package cytetra.bubble.level.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bubble.level.ruler.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import sensor.TiltSensor;

/**
 * Extends ScreenshotActivity, whose takeScreenShoot and showToast are used by the screenshot
 * button and the calibrate button.
 */
public final class MyVerticalActivity extends ScreenshotActivity {
    /**
     * Holds the intent keys and the start helper in one static instance; the generated constructor
     * takes a marker argument, and null is passed for it here.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Non-final static keys read by both Companion.start (putExtra) and onCreate
     * (getBooleanExtra), so the two sides always agree while these fields are left unchanged.
     */
    private static String horizontalViewKey = "HorizontalView";

    private static String verticalViewKey = "verticalView";

    private static String circleViewKey = "circleView";

    /**
     * Delay in ms for the resize pass (200) and the first tick (200 + 10 = 210). Both handlers use
     * the looper of the thread that runs onResume, so the resize is queued ahead of the first
     * tick; later ticks use 50 ms instead.
     */
    private static int timeStep = 200;
    /**
     * Set only by startSensorUpdates; reading it through getRunnableCode before that throws an
     * uninitialized-property exception.
     */
    public Runnable runnableCode;
    private ImageView bubbleGridHorizontal;
    private ImageView bubbleGridVertical;
    private ImageView bubbleHorizontal;
    private ImageView bubblePointHorizontal;
    private ImageView bubblePointVertical;
    private ImageView bubbleSurface;
    private ImageView bubbleVertical;
    private ImageView centerPoint;
    /**
     * Side length used for the bubble and grid views: 15% of the horizontal bar width, computed in
     * resizeViews and left at 0 until that pass succeeds.
     */
    private int bubbleSize;
    private TextView angleText;
    private SharedPreferences sharedPref;

    private TiltSensor tiltSensor;

    /**
     * Raw sensor x captured at calibration; subtracted from every x reading in updateBubbles,
     * loaded in onCreate, zeroed by a long press.
     */
    private float calibrateOffsetX;

    private float calibrateOffsetY;

    private ImageButton calibrateButton;

    /**
     * Recreated on every startSensorUpdates; stopUpdates dereferences it, so it must have been
     * created by an earlier onResume.
     */
    private Handler updateHandler;

    /**
     * Recreated on every scheduleLayout and cleared wholesale in stopUpdates.
     */
    private Handler layoutHandler;

    private Context context;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getCircleViewKey() {
            return MyVerticalActivity.circleViewKey;
        }

        public final String getHorizontalViewKey() {
            return MyVerticalActivity.horizontalViewKey;
        }

        public final String getVerticalViewKey() {
            return MyVerticalActivity.verticalViewKey;
        }

        /**
         * Launches this screen with an explicit intent. onCreate defaults any missing extra to
         * true, and if all three extras are false it shows all three views.
         */
        public final void start(Context context, boolean showHorizontal, boolean showVertical, boolean showCircle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MyVerticalActivity.class);
            intent.putExtra(getHorizontalViewKey(), showHorizontal);
            intent.putExtra(getVerticalViewKey(), showVertical);
            intent.putExtra(getCircleViewKey(), showCircle);
            context.startActivity(intent);
        }
    }

    /**
     * Must run after setContentView in onCreate; every later checkNotNull on these fields fails if
     * an id is absent from activity_vertical.
     */
    private final void bindViews() {
        this.centerPoint = (ImageView) findViewById(R.id.centerPoint);
        this.bubblePointHorizontal = (ImageView) findViewById(R.id.bubblePointHorizontal);
        this.bubbleHorizontal = (ImageView) findViewById(R.id.bubbleHorizontal);
        this.bubblePointVertical = (ImageView) findViewById(R.id.bubblePointVertical);
        this.bubbleVertical = (ImageView) findViewById(R.id.bubbleVertical);
        this.bubbleSurface = (ImageView) findViewById(R.id.bubbleSurface);
        this.bubbleGridVertical = (ImageView) findViewById(R.id.bubbleGridVertical);
        this.bubbleGridHorizontal = (ImageView) findViewById(R.id.bubbleGridHorizontal);
        this.calibrateButton = (ImageButton) findViewById(R.id.calibrateBtn);
        this.angleText = (TextView) findViewById(R.id.angleTest);
    }

    // Repeating update: redraws the bubbles and schedules the next tick.
    public static final void runUpdate(MyVerticalActivity myVerticalActivity) {
        Intrinsics.checkNotNullParameter(myVerticalActivity, "this$0");
        myVerticalActivity.updateBubbles();
        Handler handler = myVerticalActivity.updateHandler;
        Intrinsics.checkNotNull(handler);
        // The runnable re-posts itself only after updateBubbles returns, so the loop keeps running
        // every 50 ms until stopUpdates removes it.
        handler.postDelayed(myVerticalActivity.getRunnableCode(), 50);
    }

    // Sizes the bubble views relative to the horizontal bar once it has been laid out.
    public static final void resizeViews(MyVerticalActivity myVerticalActivity) {
        Intrinsics.checkNotNullParameter(myVerticalActivity, "this$0");
        ImageView horizontalBar = myVerticalActivity.bubbleHorizontal;
        Intrinsics.checkNotNull(horizontalBar);
        // Guards against a bar that has not been laid out yet (width 0). When the check fails,
        // nothing is resized and the pass is not retried, so the views keep their layout sizes.
        // Example: width 1000 gives bubbleSize 150.
        if (horizontalBar.getWidth() > 100) {
            ImageView imageView = myVerticalActivity.bubbleHorizontal;
            Intrinsics.checkNotNull(imageView);
            int width = imageView.getWidth();
            myVerticalActivity.bubbleSize = (int) (((double) width) * 0.15d);
            ImageView imageView2 = myVerticalActivity.bubbleVertical;
            Intrinsics.checkNotNull(imageView2);
            // The vertical bar's length is set to the horizontal bar's width so that both bars
            // span the same distance; updateBubbles scales each axis by its own bar length divided
            // by 23.
            imageView2.getLayoutParams().height = myVerticalActivity.bubbleHorizontal.getWidth();
            ImageView imageView3 = myVerticalActivity.bubbleVertical;
            Intrinsics.checkNotNull(imageView3);
            imageView3.getLayoutParams().width = myVerticalActivity.bubbleSize;
            ImageView imageView4 = myVerticalActivity.bubbleHorizontal;
            Intrinsics.checkNotNull(imageView4);
            imageView4.getLayoutParams().height = myVerticalActivity.bubbleSize;
            ImageView imageView5 = myVerticalActivity.bubblePointVertical;
            Intrinsics.checkNotNull(imageView5);
            imageView5.getLayoutParams().height = myVerticalActivity.bubbleSize;
            ImageView imageView6 = myVerticalActivity.bubblePointVertical;
            Intrinsics.checkNotNull(imageView6);
            imageView6.getLayoutParams().width = myVerticalActivity.bubbleSize;
            ImageView imageView7 = myVerticalActivity.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView7);
            imageView7.getLayoutParams().height = myVerticalActivity.bubbleSize;
            ImageView imageView8 = myVerticalActivity.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView8);
            imageView8.getLayoutParams().width = myVerticalActivity.bubbleSize;
            ImageView imageView9 = myVerticalActivity.bubbleGridVertical;
            Intrinsics.checkNotNull(imageView9);
            imageView9.getLayoutParams().height = myVerticalActivity.bubbleSize;
            ImageView imageView10 = myVerticalActivity.bubbleGridVertical;
            Intrinsics.checkNotNull(imageView10);
            imageView10.getLayoutParams().width = myVerticalActivity.bubbleSize;
            ImageView imageView11 = myVerticalActivity.bubbleGridVertical;
            Intrinsics.checkNotNull(imageView11);
            // Turns the grid so that it lies across the vertical bar rather than along it.
            imageView11.setRotation(90.0f);
            ImageView imageView12 = myVerticalActivity.bubbleGridVertical;
            Intrinsics.checkNotNull(imageView12);
            ImageView imageView13 = myVerticalActivity.bubbleVertical;
            Intrinsics.checkNotNull(imageView13);
            // Centres the grid on a bar whose length is the horizontal width, using the vertical
            // bar's current top. Example: top 300, width 1000, bubbleSize 150 gives 300 + 500 - 75
            // = 725.
            imageView12.setY(imageView13.getY() + ((float) (myVerticalActivity.bubbleHorizontal.getWidth() / 2)) - ((float) (myVerticalActivity.bubbleSize / 2)));
            ImageView imageView14 = myVerticalActivity.bubbleGridHorizontal;
            Intrinsics.checkNotNull(imageView14);
            imageView14.getLayoutParams().height = myVerticalActivity.bubbleSize;
            ImageView imageView15 = myVerticalActivity.bubbleGridHorizontal;
            Intrinsics.checkNotNull(imageView15);
            imageView15.getLayoutParams().width = myVerticalActivity.bubbleSize;
            ImageView imageView16 = myVerticalActivity.bubbleGridHorizontal;
            Intrinsics.checkNotNull(imageView16);
            ImageView imageView17 = myVerticalActivity.bubbleHorizontal;
            Intrinsics.checkNotNull(imageView17);
            // Same centring along x. Example: bar x 40, width 1000, bubbleSize 150 gives 40 + 500
            // - 75 = 465.
            imageView16.setX(imageView17.getX() + ((float) (myVerticalActivity.bubbleHorizontal.getWidth() / 2)) - ((float) (myVerticalActivity.bubbleSize / 2)));
            ImageView imageView18 = myVerticalActivity.bubbleSurface;
            Intrinsics.checkNotNull(imageView18);
            // The surface is a square whose side is the bar width minus one bubble, so 1000 - 150
            // = 850.
            imageView18.getLayoutParams().width = myVerticalActivity.bubbleHorizontal.getWidth() - myVerticalActivity.bubbleSize;
            ImageView imageView19 = myVerticalActivity.bubbleSurface;
            Intrinsics.checkNotNull(imageView19);
            imageView19.getLayoutParams().height = myVerticalActivity.bubbleHorizontal.getWidth() - myVerticalActivity.bubbleSize;
            ImageView imageView20 = myVerticalActivity.centerPoint;
            Intrinsics.checkNotNull(imageView20);
            // The centre point is the surface side divided by 5.75 and truncated: 850 / 5.75 =
            // 147.8, which becomes 147.
            imageView20.getLayoutParams().width = ((int) (((double) (myVerticalActivity.bubbleHorizontal.getWidth() - myVerticalActivity.bubbleSize)) / 5.75d));
            ImageView imageView21 = myVerticalActivity.centerPoint;
            Intrinsics.checkNotNull(imageView21);
            imageView21.getLayoutParams().height = ((int) (((double) (myVerticalActivity.bubbleHorizontal.getWidth() - myVerticalActivity.bubbleSize)) / 5.75d));
            ImageView imageView22 = myVerticalActivity.bubbleSurface;
            Intrinsics.checkNotNull(imageView22);
            // Requests a layout pass so that the changed layout params are applied on screen.
            imageView22.requestLayout();
            ImageView imageView23 = myVerticalActivity.centerPoint;
            Intrinsics.checkNotNull(imageView23);
            imageView23.requestLayout();
        }
    }

    /**
     * Returns true so that the long press is consumed and the plain click listener (which would
     * recalibrate) does not also fire.
     */
    public static final boolean onCalibrateLongClick(MyVerticalActivity myVerticalActivity, View view) {
        Intrinsics.checkNotNullParameter(myVerticalActivity, "this$0");
        myVerticalActivity.calibrateOffsetX = 0.0f;
        myVerticalActivity.calibrateOffsetY = 0.0f;
        SharedPreferences sharedPreferences = myVerticalActivity.sharedPref;
        // Kotlin lateinit pattern: throws if onCreate has not set the preferences; the null
        // assignment after it is never reached.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            sharedPreferences = null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat("calibrateOffsetX", 0.0f);
        edit.putFloat("calibrateOffsetY", 0.0f);
        // The fields were already zeroed above, so the next tick draws uncalibrated even before
        // apply finishes writing in the background.
        edit.apply();
        Toast.makeText(myVerticalActivity.getApplicationContext(), myVerticalActivity.getResources().getString(R.string.calibrate_reset), Toast.LENGTH_SHORT).show();
        return true;
    }

    // Calibration is only accepted when the device is already nearly level.
    public static final void onCalibrateClick(MyVerticalActivity myVerticalActivity, View view) {
        Intrinsics.checkNotNullParameter(myVerticalActivity, "this$0");
        TiltSensor sensor = myVerticalActivity.tiltSensor;
        Intrinsics.checkNotNull(sensor);
        // Accepts only raw readings whose absolute value on both axes is below 1. Example: x =
        // 0.4, y = -0.2 is stored; x = 1.0 shows calibrate_error.
        if (!(Math.abs(sensor.getX()) >= 1.0f)) {
            TiltSensor sensor2 = myVerticalActivity.tiltSensor;
            Intrinsics.checkNotNull(sensor2);
            if (!(Math.abs(sensor2.getY()) >= 1.0f)) {
                TiltSensor sensor3 = myVerticalActivity.tiltSensor;
                Intrinsics.checkNotNull(sensor3);
                // The raw reading is stored rather than the offset-adjusted one, so a new
                // calibration replaces the old offset instead of adding to it.
                myVerticalActivity.calibrateOffsetX = sensor3.getX();
                TiltSensor sensor4 = myVerticalActivity.tiltSensor;
                Intrinsics.checkNotNull(sensor4);
                myVerticalActivity.calibrateOffsetY = sensor4.getY();
                SharedPreferences sharedPreferences = myVerticalActivity.sharedPref;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    sharedPreferences = null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putFloat("calibrateOffsetX", myVerticalActivity.calibrateOffsetX);
                edit.putFloat("calibrateOffsetY", myVerticalActivity.calibrateOffsetY);
                edit.apply();
                String string = myVerticalActivity.getResources().getString(R.string.calibrate_ok);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.calibrate_ok)");
                // The success message goes through showToast, while the error path below builds
                // its Toast directly with LENGTH_SHORT.
                myVerticalActivity.showToast(string);
                return;
            }
        }
        Toast.makeText(myVerticalActivity.getApplicationContext(), myVerticalActivity.getResources().getString(R.string.calibrate_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Captures the rlMain root so that the screenshot covers the whole screen layout, not just the
     * button.
     */
    public static final void onScreenshotClick(MyVerticalActivity myVerticalActivity, RelativeLayout relativeLayout, View view) {
        Intrinsics.checkNotNullParameter(myVerticalActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlMain");
        myVerticalActivity.takeScreenShoot(relativeLayout);
    }

    /**
     * Removes only the tick runnable from updateHandler but every pending message from
     * layoutHandler, so a resize still waiting at pause is dropped; the next onResume schedules a
     * fresh one.
     */
    private final void stopUpdates() {
        Handler handler = this.updateHandler;
        Intrinsics.checkNotNull(handler);
        handler.removeCallbacks(getRunnableCode());
        Handler handler2 = this.layoutHandler;
        Intrinsics.checkNotNull(handler2);
        handler2.removeCallbacksAndMessages(null);
    }

    /**
     * The resize is posted first (200 ms) and the sensor tick second (210 ms), so bubbleSize and
     * the bar sizes are set before the first redraw.
     */
    private final void startUpdates() {
        scheduleLayout();
        startSensorUpdates();
    }

    public final Runnable getRunnableCode() {
        Runnable runnable = this.runnableCode;
        if (runnable != null) {
            return runnable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("runnableCode");
        return null;
    }

    /**
     * Builds a new handler and runnable on each resume. stopUpdates must remove the previous
     * runnable before this runs again, because the old reference is overwritten here; the
     * onPause/onResume pairing does that.
     */
    public final void startSensorUpdates() {
        Looper myLooper = Looper.myLooper();
        Intrinsics.checkNotNull(myLooper);
        this.updateHandler = new Handler(myLooper);
        setRunnableCode(() -> runUpdate(this));
        Handler handler = this.updateHandler;
        Intrinsics.checkNotNull(handler);
        handler.postDelayed(getRunnableCode(), timeStep + 10);
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, which is the main thread when
     * called from onResume.
     */
    public final void scheduleLayout() {
        this.layoutHandler = new Handler();
        Runnable runnable = () -> resizeViews(this);
        Handler handler = this.layoutHandler;
        Intrinsics.checkNotNull(handler);
        handler.postDelayed(runnable, timeStep);
    }

    public final void setRunnableCode(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<set-?>");
        this.runnableCode = runnable;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vertical);
        this.context = this;
        // getPreferences(MODE_PRIVATE) is scoped to this activity, so the calibration keys
        // are not shared with other screens.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getPreferences(MODE_PRIVATE)");
        this.sharedPref = preferences;

        // Each flag defaults to true, so a launch without extras shows all three indicators.
        boolean showHorizontal = getIntent().getBooleanExtra(horizontalViewKey, true);
        boolean showVertical = getIntent().getBooleanExtra(verticalViewKey, true);
        boolean showCircle = getIntent().getBooleanExtra(circleViewKey, true);
        View verticalView = findViewById(R.id.rlVertical);
        View circleView = findViewById(R.id.rlCenter);
        View horizontalView = findViewById(R.id.rlHorizontal);
        // If all three flags are false, all views are shown instead, so the screen is never empty.
        // INVISIBLE keeps each hidden view's layout space.
        if (showHorizontal || showVertical || showCircle) {
            verticalView.setVisibility(showVertical ? View.VISIBLE : View.INVISIBLE);
            circleView.setVisibility(showCircle ? View.VISIBLE : View.INVISIBLE);
            horizontalView.setVisibility(showHorizontal ? View.VISIBLE : View.INVISIBLE);
        } else {
            verticalView.setVisibility(View.VISIBLE);
            circleView.setVisibility(View.VISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
        }
        // The sensor is created before any tick can run, because ticks start only in onResume,
        // after onCreate.
        this.tiltSensor = new TiltSensor(this);
        bindViews();

        // The listeners can be attached only after bindViews has filled calibrateButton.
        View view = this.calibrateButton;
        Intrinsics.checkNotNull(view);
        view.setOnLongClickListener(clicked -> onCalibrateLongClick(this, clicked));
        View view2 = this.calibrateButton;
        Intrinsics.checkNotNull(view2);
        view2.setOnClickListener(clicked -> onCalibrateClick(this, clicked));
        SharedPreferences preferences3 = this.sharedPref;
        if (preferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            preferences3 = null;
        }
        // The offsets default to 0 when no calibration has been saved, so the first launch shows
        // raw readings.
        this.calibrateOffsetX = preferences3.getFloat("calibrateOffsetX", 0.0f);
        SharedPreferences preferences2 = this.sharedPref;
        if (preferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            preferences2 = null;
        }
        this.calibrateOffsetY = preferences2.getFloat("calibrateOffsetY", 0.0f);
        // A local captured by the screenshot lambda; it is looked up once, not on every click.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rlMain);
        ((ImageView) findViewById(R.id.ivScreenShot)).setOnClickListener(clicked -> onScreenshotClick(this, relativeLayout, clicked));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking while the screen is not in the foreground; onResume restarts it with fresh
        // handlers.
        stopUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startUpdates();
    }

    /**
     * Called every tick. It computes calibrated x (c) and y (d), draws the angle text, moves both
     * bar points and the surface point, and picks the text colour. The pinned branches for each
     * bar run before the override rules for the point images, so the overrides win.
     */
    public final void updateBubbles() {
        TiltSensor sensor = this.tiltSensor;
        Intrinsics.checkNotNull(sensor);
        float c = sensor.getX() - this.calibrateOffsetX;
        TiltSensor sensor2 = this.tiltSensor;
        Intrinsics.checkNotNull(sensor2);
        float d = sensor2.getY() - this.calibrateOffsetY;
        TiltSensor sensor3 = this.tiltSensor;
        Intrinsics.checkNotNull(sensor3);
        float e = sensor3.getZ();
        // The absolute values are taken before clamping, so the image overrides and the colour
        // test below use the unclamped readings.
        float abs = Math.abs(c);
        float abs2 = Math.abs(d);
        // Clamp the readings to the range of gravity.
        if (c > 9.8d) {
            c = 9.8f;
        }
        if (c < -9.8d) {
            c = -9.8f;
        }
        if (d > 9.8d) {
            d = 9.8f;
        }
        if (d < -9.8d) {
            d = -9.8f;
        }
        // Example: c = 4.91 gives asin(0.5) = 30°.
        double degrees = Math.toDegrees(Math.asin(c / 9.82d));
        double degrees2 = Math.toDegrees(Math.asin(d / 9.82d));
        // Small negative angles are forced to 0 so that %.0f prints 0° instead of -0°.
        if (degrees > -0.5d && degrees < 0.0d) {
            degrees = 0.0d;
        }
        if (degrees2 > -0.5d && degrees2 < 0.0d) {
            degrees2 = 0.0d;
        }
        // Once one axis passes 55°, only the other axis is printed. Example: c = 9 gives
        // asin(0.9165) ≈ 66.4°, so the text shows y only.
        if (Math.abs(degrees) > 55.0d) {
            TextView textView = this.angleText;
            Intrinsics.checkNotNull(textView);
            String format = String.format("y: %.0f°\n", Arrays.copyOf(new Object[]{Double.valueOf(degrees2)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
        } else if (Math.abs(degrees2) > 55.0d) {
            TextView textView2 = this.angleText;
            Intrinsics.checkNotNull(textView2);
            String format2 = String.format("x: %.0f°\n", Arrays.copyOf(new Object[]{Double.valueOf(degrees)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            textView2.setText(format2);
        } else {
            TextView textView3 = this.angleText;
            Intrinsics.checkNotNull(textView3);
            String format3 = String.format("x: %.0f°\ny: %.0f°", Arrays.copyOf(new Object[]{Double.valueOf(degrees), Double.valueOf(degrees2)}, 2));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            textView3.setText(format3);
        }
        // Beyond ±9 the vertical point is pinned to one end of its bar and the text is turned to
        // match. In between it moves proportionally, and the text keeps the rotation from the last
        // pinned branch.
        if (d > 9.0f) {
            ImageView imageView = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView);
            ImageView imageView2 = this.bubbleVertical;
            Intrinsics.checkNotNull(imageView2);
            imageView.setY(imageView2.getY());
            ImageView imageView3 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView3);
            imageView3.setImageResource(R.drawable.bubble_point_vertical);
            ImageView imageView4 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView4);
            imageView4.setRotation(90.0f);
            TextView textView4 = this.angleText;
            Intrinsics.checkNotNull(textView4);
            textView4.setRotation(0.0f);
        } else if (d < -9.0f) {
            ImageView imageView5 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView5);
            ImageView imageView6 = this.bubbleVertical;
            Intrinsics.checkNotNull(imageView6);
            float y = imageView6.getY();
            ImageView verticalBar = this.bubbleVertical;
            Intrinsics.checkNotNull(verticalBar);
            float bottom = y + ((float) verticalBar.getHeight());
            ImageView verticalPoint = this.bubblePointVertical;
            Intrinsics.checkNotNull(verticalPoint);
            float y2 = bottom - ((float) verticalPoint.getHeight());
            // Bottom end of the bar, minus the point's height and a 4 px inset.
            imageView5.setY(y2 - 4.0f);
            ImageView verticalPoint2 = this.bubblePointVertical;
            Intrinsics.checkNotNull(verticalPoint2);
            verticalPoint2.setImageResource(R.drawable.bubble_point_vertical);
            ImageView imageView7 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView7);
            imageView7.setRotation(270.0f);
            TextView textView5 = this.angleText;
            Intrinsics.checkNotNull(textView5);
            textView5.setRotation(180.0f);
        } else {
            ImageView imageView8 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView8);
            ImageView imageView9 = this.bubbleVertical;
            Intrinsics.checkNotNull(imageView9);
            float y3 = imageView9.getY();
            ImageView verticalBar = this.bubbleVertical;
            Intrinsics.checkNotNull(verticalBar);
            float height = y3 + ((float) (verticalBar.getHeight() / 2));
            ImageView verticalPoint = this.bubblePointVertical;
            Intrinsics.checkNotNull(verticalPoint);
            float height2 = height - ((float) (verticalPoint.getHeight() / 2));
            ImageView imageView10 = this.bubbleVertical;
            Intrinsics.checkNotNull(imageView10);
            // Positive d moves the point up. Example: bar y 300, height 1000, point 150 gives
            // centre 725; d = 4.6 gives 725 - 200 = 525. At d = 9 the offset is about 391, after
            // which the pinned branch takes over.
            imageView8.setY(height2 - ((float) imageView10.getHeight()) * d / 23.0f);
            ImageView imageView11 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView11);
            imageView11.setImageResource(R.drawable.bubble_point_surface);
            ImageView imageView12 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView12);
            imageView12.setRotation(0.0f);
        }
        // This runs after the vertical branch, so when both axes are pinned, the text rotation set
        // here wins.
        if (c > 9.0f) {
            ImageView imageView13 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView13);
            ImageView imageView14 = this.bubbleHorizontal;
            Intrinsics.checkNotNull(imageView14);
            float x = imageView14.getX();
            ImageView horizontalBar = this.bubbleHorizontal;
            Intrinsics.checkNotNull(horizontalBar);
            float right = x + ((float) horizontalBar.getWidth());
            ImageView horizontalPoint = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(horizontalPoint);
            float width = right - ((float) horizontalPoint.getWidth());
            // Right end of the bar, minus the point's width and a 4 px inset.
            imageView13.setX(width - 4.0f);
            ImageView horizontalPoint2 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(horizontalPoint2);
            horizontalPoint2.setImageResource(R.drawable.bubble_point_horizontal);
            ImageView imageView15 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView15);
            imageView15.setRotation(90.0f);
            TextView textView6 = this.angleText;
            Intrinsics.checkNotNull(textView6);
            textView6.setRotation(90.0f);
        } else if (c < -9.0f) {
            ImageView imageView16 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView16);
            ImageView imageView17 = this.bubbleHorizontal;
            Intrinsics.checkNotNull(imageView17);
            imageView16.setX(imageView17.getX());
            ImageView horizontalPoint = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(horizontalPoint);
            horizontalPoint.setImageResource(R.drawable.bubble_point_horizontal);
            ImageView imageView18 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView18);
            imageView18.setRotation(270.0f);
            TextView textView7 = this.angleText;
            Intrinsics.checkNotNull(textView7);
            textView7.setRotation(270.0f);
        } else {
            ImageView imageView19 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView19);
            ImageView imageView20 = this.bubbleHorizontal;
            Intrinsics.checkNotNull(imageView20);
            float x2 = imageView20.getX();
            ImageView horizontalBar = this.bubbleHorizontal;
            Intrinsics.checkNotNull(horizontalBar);
            float width2 = x2 + ((float) (horizontalBar.getWidth() / 2));
            ImageView horizontalPoint = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(horizontalPoint);
            float width3 = width2 - ((float) (horizontalPoint.getWidth() / 2));
            ImageView imageView21 = this.bubbleHorizontal;
            Intrinsics.checkNotNull(imageView21);
            // Positive c moves the point right, the opposite sign to the vertical bar. Example:
            // bar x 40, width 1000, point 150 gives centre 465; c = 2.3 gives 465 + 100 = 565.
            imageView19.setX(width3 + ((float) imageView21.getWidth()) * c / 23.0f);
            ImageView imageView22 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView22);
            imageView22.setImageResource(R.drawable.bubble_point_surface);
            ImageView horizontalPoint2 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(horizontalPoint2);
            horizontalPoint2.setRotation(90.0f);
        }
        // Overrides the vertical point's image when x is strongly tilted and the vertical bar is
        // not pinned (|d| < 9). Example: c = 8, d = 2 gives rotation 180; c = 4, d = 5 also
        // qualifies through the second rule.
        if ((c > 7.0f || (c > 3.0f && abs2 > 4.0f)) && abs2 < 9.0f) {
            ImageView imageView23 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView23);
            imageView23.setImageResource(R.drawable.bubble_point_vertical);
            ImageView imageView24 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView24);
            imageView24.setRotation(180.0f);
        } else if ((c < -7.0f || (c < -3.0f && abs2 > 4.0f)) && abs2 < 9.0f) {
            ImageView imageView25 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView25);
            imageView25.setImageResource(R.drawable.bubble_point_vertical);
            ImageView imageView26 = this.bubblePointVertical;
            Intrinsics.checkNotNull(imageView26);
            imageView26.setRotation(0.0f);
        }
        // The same override for the horizontal point, driven by d and guarded by |c| < 9.
        if ((d > 7.0f || (d > 3.0f && abs > 4.0f)) && abs < 9.0f) {
            ImageView imageView27 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView27);
            imageView27.setImageResource(R.drawable.bubble_point_horizontal);
            ImageView imageView28 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView28);
            imageView28.setRotation(0.0f);
        } else if ((d < -7.0f || (d < -3.0f && abs > 4.0f)) && abs < 9.0f) {
            ImageView imageView29 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView29);
            imageView29.setImageResource(R.drawable.bubble_point_horizontal);
            ImageView imageView30 = this.bubblePointHorizontal;
            Intrinsics.checkNotNull(imageView30);
            imageView30.setRotation(180.0f);
        }
        ImageView imageView31 = this.bubbleSurface;
        Intrinsics.checkNotNull(imageView31);
        int width4 = imageView31.getWidth() / 2;
        ImageView imageView32 = this.bubbleSurface;
        Intrinsics.checkNotNull(imageView32);
        int height3 = imageView32.getHeight() / 2;
        // Integer division happens before the float cast. Example: surface 850 gives half 425 and
        // f = 425 / 14 = 30.
        float f = (float) (width4 / 14);
        ImageView imageView33 = this.centerPoint;
        Intrinsics.checkNotNull(imageView33);
        ImageView centerPointX = this.centerPoint;
        Intrinsics.checkNotNull(centerPointX);
        // Example: c = 2 with a 147 px point gives 425 + 60 - 73 = 412. The result is truncated to
        // an int before setX.
        imageView33.setX(width4 + ((int) (c * f)) - centerPointX.getWidth() / 2);
        ImageView imageView34 = this.centerPoint;
        Intrinsics.checkNotNull(imageView34);
        ImageView centerPointY = this.centerPoint;
        Intrinsics.checkNotNull(centerPointY);
        // Positive d moves the surface point up, matching the vertical bar.
        imageView34.setY(height3 - ((int) (d * f)) - centerPointY.getHeight() / 2);
        // Green text when the device is close to level on the shown axes.
        if (!(abs >= 0.06d) && !(abs2 >= 0.06d) || !(abs >= 0.06d) && !(abs2 <= 8.0f) || !(abs2 >= 0.06d) && !(abs <= 8.0f)) {
            TextView textView8 = this.angleText;
            Intrinsics.checkNotNull(textView8);
            textView8.setTextColor(Color.rgb(32, 255, 32));
            return;
        }
        TextView textView9 = this.angleText;
        Intrinsics.checkNotNull(textView9);
        textView9.setTextColor(Color.rgb(180, 180, 180));
    }
}
