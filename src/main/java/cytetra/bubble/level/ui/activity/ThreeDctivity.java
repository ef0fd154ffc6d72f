/*
 * Drives an on-screen bubble level from TiltSensor readings. onCreate inflates the layout, shows
 * the horizontal, vertical and circle containers chosen by intent extras, loads saved calibration
 * offsets from activity-scoped preferences, and wires the calibrate, reset and screenshot buttons.
 * Each onResume posts a one-shot sizing pass after 200 ms and starts a tick loop. The loop first
 * runs at 210 ms and then repeats every 50 ms, each tick calling updateLevel to turn
 * offset-corrected x and y readings into angle text, bubble positions and a text colour. onPause
 * removes both callbacks. The sizing pass sets bubbleSize and the view sizes that updateLevel
 * later reads back through getWidth and getHeight.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bubble.level.ruler.app.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import sensor.TiltSensor;
import ads.AdLoader;
import android.util.Log;
import databinding.ActivityThreeDBinding;

public final class ThreeDctivity extends ScreenshotActivity {
    /**
     * Static holder for the extra keys and start, so other screens can launch this one without an
     * instance.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Intent extra keys: start writes booleans under them and onCreate reads them back with a
     * default of true.
     */
    private static String circleExtra = "circleView";
    private static String horizontalExtra = "HorizontalView";
    /**
     * Base delay in milliseconds: the sizing pass runs after sensorDelay and the first tick after
     * sensorDelay + 10, so sizing runs first.
     */
    private static int sensorDelay = 200;
    private static String verticalExtra = "verticalView";
    private ActivityThreeDBinding binding;
    /**
     * Set to 15% of the container width by resizeLayout; stays 0 until that runs with a width
     * above 100.
     */
    private int bubbleSize;
    /**
     * Calibration offsets subtracted from the raw sensor x and y in updateLevel; loaded in
     * onCreate and replaced by calibrate or resetCalibration.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Created anew by each scheduleTick; stopTicking needs it non-null, which holds because
     * onResume always runs before onPause.
     */
    private Handler mainHandler;
    /**
     * The self-reposting tick; stopTicking removes it by identity, so it must be the same object
     * that was posted.
     */
    public Runnable runnableCode;
    private TiltSensor sensor;
    private SharedPreferences sharedPref;
    private Handler resizeHandler;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final String getCircleExtra() {
        return ThreeDctivity.circleExtra;
    }

    public static final String getHorizontalExtra() {
        return ThreeDctivity.horizontalExtra;
    }

    public static final String getVerticalExtra() {
        return ThreeDctivity.verticalExtra;
    }

    /**
     * One tick of the loop: redraw from the sensor, then post the same runnable again 50 ms later,
     * about 20 updates a second until stopTicking removes the pending post.
     */
    private static final void tickSensor(ThreeDctivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.updateLevel();
        Handler handler = activity.mainHandler;
        Intrinsics.checkNotNull(handler);
        handler.postDelayed(activity.getRunnableCode(), 50L);
    }

    // Sizes the level views once the container has been measured
    private static final void resizeLayout(ThreeDctivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityThreeDBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // A width of 100 or less is treated as not yet measured; nothing is resized then and
        // bubbleSize keeps its old value.
        if (binding.levelContainer.getWidth() > 100) {
            // Example: a 1000 px wide container gives bubbleSize 150.
            activity.bubbleSize = (int) (((double) binding.levelContainer.getWidth()) * 0.15d);
            // outerRing becomes a tall strip as high as the container is wide and one bubble wide,
            // while levelContainer becomes a strip one bubble high.
            binding.outerRing.getLayoutParams().height = binding.levelContainer.getWidth();
            binding.outerRing.getLayoutParams().width = activity.bubbleSize;
            binding.levelContainer.getLayoutParams().height = activity.bubbleSize;
            binding.verticalBubble.getLayoutParams().height = activity.bubbleSize;
            binding.verticalBubble.getLayoutParams().width = activity.bubbleSize;
            binding.horizontalBubble.getLayoutParams().height = activity.bubbleSize;
            binding.horizontalBubble.getLayoutParams().width = activity.bubbleSize;
            binding.verticalTrack.getLayoutParams().height = activity.bubbleSize;
            binding.verticalTrack.getLayoutParams().width = activity.bubbleSize;
            // Turned a quarter turn, then centred on outerRing's midpoint: with width 1000 and
            // bubble 150, y = outerRing.y + 500 - 75.
            binding.verticalTrack.setRotation(90.0f);
            binding.verticalTrack.setY(binding.outerRing.getY() + ((float) (binding.levelContainer.getWidth() / 2)) - ((float) (activity.bubbleSize / 2)));
            binding.horizontalTrack.getLayoutParams().height = activity.bubbleSize;
            binding.horizontalTrack.getLayoutParams().width = activity.bubbleSize;
            binding.horizontalTrack.setX(binding.levelContainer.getX() + ((float) (binding.levelContainer.getWidth() / 2)) - ((float) (activity.bubbleSize / 2)));
            // The ring spans the width less one bubble, and the dot is that size divided by 5.75:
            // an 850 px ring gives a dot of (int) 147.8 = 147 px.
            binding.centerRing.getLayoutParams().width = binding.levelContainer.getWidth() - activity.bubbleSize;
            binding.centerRing.getLayoutParams().height = binding.levelContainer.getWidth() - activity.bubbleSize;
            binding.centerDot.getLayoutParams().width = (int) (((double) (binding.levelContainer.getWidth() - activity.bubbleSize)) / 5.75d);
            binding.centerDot.getLayoutParams().height = (int) (((double) (binding.levelContainer.getWidth() - activity.bubbleSize)) / 5.75d);
            binding.centerRing.requestLayout();
            binding.centerDot.requestLayout();
        }
    }

    /**
     * Long-press handler: clears both offsets in memory and in preferences and shows the reset
     * message. Returning true consumes the long press, so the plain click handler calibrate does
     * not also run.
     */
    private static final boolean resetCalibration(ThreeDctivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.offsetX = 0.0f;
        activity.offsetY = 0.0f;
        SharedPreferences sharedPreferences = activity.sharedPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            sharedPreferences = null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat("calibrateOffsetX", 0.0f);
        edit.putFloat("calibrateOffsetY", 0.0f);
        // apply writes to disk asynchronously; the in-memory offsets set above already take effect
        // at the next tick.
        edit.apply();
        String string = activity.getResources().getString(R.string.calibrate_reset);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.calibrate_reset)");
        activity.showToast(string);
        return true;
    }

    /**
     * Tap handler: it accepts the current raw readings as the new zero only when both raw x and
     * raw y are under 1.0 in magnitude; otherwise it shows the error message and changes nothing.
     * Example: x 0.4 and y -0.2 are saved as the offsets, while x 1.2 is refused.
     */
    private static final void calibrate(ThreeDctivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TiltSensor tiltSensor = activity.sensor;
        Intrinsics.checkNotNull(tiltSensor);
        // The check and the stored offsets use raw readings, not offset-corrected ones, so a new
        // calibration replaces the old offsets rather than adding to them.
        if (Math.abs(tiltSensor.getX()) >= 1.0f) {
            String string = activity.getResources().getString(R.string.calibrate_error);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.calibrate_error)");
            activity.showToast(string);
            return;
        }
        TiltSensor tiltSensor2 = activity.sensor;
        Intrinsics.checkNotNull(tiltSensor2);
        if (Math.abs(tiltSensor2.getY()) >= 1.0f) {
            String string2 = activity.getResources().getString(R.string.calibrate_error);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.calibrate_error)");
            activity.showToast(string2);
            return;
        }
        TiltSensor tiltSensor3 = activity.sensor;
        Intrinsics.checkNotNull(tiltSensor3);
        activity.offsetX = tiltSensor3.getX();
        TiltSensor tiltSensor4 = activity.sensor;
        Intrinsics.checkNotNull(tiltSensor4);
        activity.offsetY = tiltSensor4.getY();
        SharedPreferences sharedPreferences = activity.sharedPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            sharedPreferences = null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putFloat("calibrateOffsetX", activity.offsetX);
        edit.putFloat("calibrateOffsetY", activity.offsetY);
        edit.apply();
        String string3 = activity.getResources().getString(R.string.calibrate_ok);
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.calibrate_ok)");
        activity.showToast(string3);
    }

    /**
     * Captures the rlMain layout through the inherited takeScreenShoot.
     */
    private static final void onScreenshotClick(ThreeDctivity activity, ActivityThreeDBinding binding, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        RelativeLayout relativeLayout = binding.rlMain;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlMain");
        activity.takeScreenShoot(relativeLayout);
    }

    /**
     * Called from onPause; it relies on startUpdates having created both handlers during the
     * preceding onResume.
     */
    private final void stopTicking() {
        Handler handler = this.mainHandler;
        Intrinsics.checkNotNull(handler);
        // The resize runnable is not stored, so it is removed with everything else that its own
        // handler holds.
        handler.removeCallbacks(getRunnableCode());
        Handler handler2 = this.resizeHandler;
        Intrinsics.checkNotNull(handler2);
        handler2.removeCallbacksAndMessages(null);
    }

    /**
     * Sizing is scheduled before the tick and has the shorter delay, so the first tick sees views
     * already sized.
     */
    private final void startUpdates() {
        scheduleResize();
        scheduleTick();
    }

    /**
     * Lateinit getter: throws UninitializedPropertyAccessException if called before scheduleTick
     * has set runnableCode.
     */
    public final Runnable getRunnableCode() {
        Runnable runnable = this.runnableCode;
        if (runnable != null) {
            return runnable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("runnableCode");
        return null;
    }

    /**
     * Each call replaces the handler and runnable, so stopTicking acts on the most recent pair.
     */
    public final void scheduleTick() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        ThreeDctivity threeDctivity = this;
        setRunnableCode(new Runnable() {
            public final void run() {
                ThreeDctivity.tickSensor(threeDctivity);
            }
        });
        Handler handler = this.mainHandler;
        Intrinsics.checkNotNull(handler);
        handler.postDelayed(getRunnableCode(), sensorDelay + 10);
    }

    public final void scheduleResize() {
        // The no-argument Handler binds to the calling thread's looper; onResume calls this on the
        // main thread.
        this.resizeHandler = new Handler();
        ThreeDctivity threeDctivity = this;
        Runnable runnable = new Runnable() {
            public final void run() {
                ThreeDctivity.resizeLayout(threeDctivity);
            }
        };
        Handler handler = this.resizeHandler;
        Intrinsics.checkNotNull(handler);
        handler.postDelayed(runnable, sensorDelay);
    }

    public final void setRunnableCode(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<set-?>");
        this.runnableCode = runnable;
    }

    public final void updateLevel() {
        TiltSensor tiltSensor = this.sensor;
        Intrinsics.checkNotNull(tiltSensor);
        // Readings are offset-corrected first, and abs and abs2 are taken before the clamp below,
        // so later thresholds see the unclamped magnitudes.
        float x = tiltSensor.getX() - this.offsetX;
        TiltSensor tiltSensor2 = this.sensor;
        Intrinsics.checkNotNull(tiltSensor2);
        float y = tiltSensor2.getY() - this.offsetY;
        TiltSensor tiltSensor3 = this.sensor;
        Intrinsics.checkNotNull(tiltSensor3);
        float z = tiltSensor3.getZ();
        float abs = Math.abs(x);
        float abs2 = Math.abs(y);
        // Clamp to the gravity range so asin stays defined
        if (x > 9.8f) {
            x = 9.8f;
        }
        if (x < -9.8f) {
            x = -9.8f;
        }
        if (y > 9.8f) {
            y = 9.8f;
        }
        if (y < -9.8f) {
            y = -9.8f;
        }
        // Tilt angle from the gravity component: x = 4.91 gives asin(0.5) = 30 degrees, and the
        // clamp caps the result near 86.3 degrees because 9.8 / 9.82 is below 1.
        double degrees = Math.toDegrees(Math.asin(((double) x) / 9.82d));
        double degrees2 = Math.toDegrees(Math.asin(((double) y) / 9.82d));
        // Values between -0.5 and 0 would print as -0 with %.0f, so they are shown as 0.
        if (degrees > -0.5d && degrees < 0.0d) {
            degrees = 0.0d;
        }
        if (degrees2 > -0.5d && degrees2 < 0.0d) {
            degrees2 = 0.0d;
        }
        ActivityThreeDBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Past 55 degrees on one axis, that axis's angle is dropped and only the other is shown: x
        // = 9.0 gives about 66 degrees, so the text shows y only.
        if (Math.abs(degrees) > 55.0d) {
            TextView textView = binding2.tvAngle;
            String format = String.format("y: %.0f°", Arrays.copyOf(new Object[]{Double.valueOf(degrees2)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView.setText(format);
        } else if (Math.abs(degrees2) > 55.0d) {
            TextView textView2 = binding2.tvAngle;
            String format2 = String.format("x: %.0f°", Arrays.copyOf(new Object[]{Double.valueOf(degrees)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            textView2.setText(format2);
        } else {
            TextView textView3 = binding2.tvAngle;
            String format3 = String.format("x: %.0f° y: %.0f°", Arrays.copyOf(new Object[]{Double.valueOf(degrees), Double.valueOf(degrees2)}, 2));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            textView3.setText(format3);
        }
        // Beyond 9 the vertical bubble is pinned to an end of outerRing with the end image, and
        // the angle text is turned to match that side.
        if (y > 9.0f) {
            binding2.verticalBubble.setY(binding2.outerRing.getY());
            binding2.verticalBubble.setImageResource(R.drawable.bubble_point_vertical);
            binding2.verticalBubble.setRotation(90.0f);
            binding2.tvAngle.setRotation(0.0f);
        } else if (y < -9.0f) {
            // Bottom end: the bottom of outerRing less the bubble height and a 4 px margin.
            binding2.verticalBubble.setY((binding2.outerRing.getY() + ((float) binding2.outerRing.getHeight())) - ((float) binding2.verticalBubble.getHeight()) - 4.0f);
            binding2.verticalBubble.setImageResource(R.drawable.bubble_point_vertical);
            binding2.verticalBubble.setRotation(270.0f);
            binding2.tvAngle.setRotation(180.0f);
        } else {
            // In range, the bubble moves from the strip centre by height * y / 23, upward for
            // positive y since screen y grows downward. With height 1000 and y 4.6 that is 200 px
            // above centre; at y 9 it is 391 px, still inside the 500 px half height.
            binding2.verticalBubble.setY(binding2.outerRing.getY() + ((float) (binding2.outerRing.getHeight() / 2)) - ((float) (binding2.verticalBubble.getHeight() / 2)) - ((((float) binding2.outerRing.getHeight()) * y) / 23.0f));
            binding2.verticalBubble.setImageResource(R.drawable.bubble_point_surface);
            binding2.verticalBubble.setRotation(0.0f);
        }
        if (x > 9.0f) {
            binding2.horizontalBubble.setX((binding2.levelContainer.getX() + ((float) binding2.levelContainer.getWidth())) - ((float) binding2.horizontalBubble.getWidth()) - 4.0f);
            binding2.horizontalBubble.setImageResource(R.drawable.bubble_point_horizontal);
            binding2.horizontalBubble.setRotation(90.0f);
            binding2.tvAngle.setRotation(90.0f);
        } else if (x < -9.0f) {
            binding2.horizontalBubble.setX(binding2.levelContainer.getX());
            binding2.horizontalBubble.setImageResource(R.drawable.bubble_point_horizontal);
            binding2.horizontalBubble.setRotation(270.0f);
            binding2.tvAngle.setRotation(270.0f);
        } else {
            // Horizontal counterpart: it moves width * x / 23 from the centre, to the right for
            // positive x.
            binding2.horizontalBubble.setX(binding2.levelContainer.getX() + ((float) (binding2.levelContainer.getWidth() / 2)) - ((float) (binding2.horizontalBubble.getWidth() / 2)) + ((((float) binding2.levelContainer.getWidth()) * x) / 23.0f));
            binding2.horizontalBubble.setImageResource(R.drawable.bubble_point_surface);
            binding2.horizontalBubble.setRotation(90.0f);
        }
        // Runs after the placement above, so when the device leans far on x it replaces the
        // vertical bubble's image and rotation while keeping its position. It is skipped when |y|
        // is 9 or more, so the pinned end image stays.
        if (x > 7.0f || (x > 3.0f && abs2 > 4.0f)) {
            if (abs2 < 9.0f) {
                binding2.verticalBubble.setImageResource(R.drawable.bubble_point_vertical);
                binding2.verticalBubble.setRotation(180.0f);
            }
        } else if (x < -7.0f || (x < -3.0f && abs2 > 4.0f)) {
            if (abs2 < 9.0f) {
                binding2.verticalBubble.setImageResource(R.drawable.bubble_point_vertical);
                binding2.verticalBubble.setRotation(0.0f);
            }
        }
        // The same override for the horizontal bubble when the device leans far on y.
        if (y > 7.0f || (y > 3.0f && abs > 4.0f)) {
            if (abs < 9.0f) {
                binding2.horizontalBubble.setImageResource(R.drawable.bubble_point_horizontal);
                binding2.horizontalBubble.setRotation(0.0f);
            }
        } else if (y < -7.0f || (y < -3.0f && abs > 4.0f)) {
            if (abs < 9.0f) {
                binding2.horizontalBubble.setImageResource(R.drawable.bubble_point_horizontal);
                binding2.horizontalBubble.setRotation(180.0f);
            }
        }
        int width = binding2.centerRing.getWidth() / 2;
        int height = binding2.centerRing.getHeight() / 2;
        // Pixels per sensor unit, by integer division of the half width by 14: a 425 px half width
        // gives 30, and at the clamp 9.8 * 30 = 294 px stays inside the ring.
        float f = (float) (width / 14);
        View view = binding2.centerDot;
        // The dot is centred on the ring's centre and moves right for positive x and up for
        // positive y; the positions are relative to the parent.
        view.setX((((float) width) + (x * f)) - ((float) (view.getWidth() / 2)));
        binding2.centerDot.setY((((float) height) - (y * f)) - ((float) (binding2.centerDot.getHeight() / 2)));
        // Green when both tilts are near zero, or one is near zero and the other above 8
        if (!(abs >= 0.06d) && !(abs2 >= 0.06d) || !(abs >= 0.06d) && !(abs2 <= 8.0f) || !(abs2 >= 0.06d) && !(abs <= 8.0f)) {
            binding2.tvAngle.setTextColor(Color.rgb(32, 255, 32));
        } else {
            binding2.tvAngle.setTextColor(Color.rgb(180, 180, 180));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityThreeDBinding inflate = ActivityThreeDBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        SharedPreferences sharedPreferences = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityThreeDBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        CardView cardView = binding2.adParentView;
        Intrinsics.checkNotNullExpressionValue(cardView, "adParentView");
        FrameLayout frameLayout = binding2.adFrameContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adFrameContainer");
        ShimmerFrameLayout shimmerFrameLayout = binding2.shimmerViewContainer;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmerViewContainer");
        AdLoader.loadBannerAd(this, cardView, frameLayout, shimmerFrameLayout, false, null, 24, null);
        // Each flag defaults to true, so an intent without extras shows all three containers.
        boolean showHorizontal = getIntent().getBooleanExtra(horizontalExtra, true);
        boolean showVertical = getIntent().getBooleanExtra(verticalExtra, true);
        boolean showCircle = getIntent().getBooleanExtra(circleExtra, true);
        // Hidden containers use INVISIBLE and keep their layout space; if every flag is false, all
        // three are shown instead.
        if (showHorizontal || showVertical || showCircle) {
            binding2.verticalContainer.setVisibility(showVertical ? View.VISIBLE : View.INVISIBLE);
            binding2.circleContainer.setVisibility(showCircle ? View.VISIBLE : View.INVISIBLE);
            binding2.horizontalContainer.setVisibility(showHorizontal ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding2.verticalContainer.setVisibility(View.VISIBLE);
            binding2.circleContainer.setVisibility(View.VISIBLE);
            binding2.horizontalContainer.setVisibility(View.VISIBLE);
        }
        // These preferences are scoped to this activity, so other screens do
        // not see the calibration.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getPreferences(MODE_PRIVATE)");
        this.sharedPref = preferences;
        // Created here, before onResume starts the ticks and before any tap can reach calibrate,
        // both of which dereference it.
        this.sensor = new TiltSensor(getAppContext());
        ThreeDctivity threeDctivity = this;
        binding2.calibrateButton.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View view) {
                return ThreeDctivity.resetCalibration(threeDctivity, view);
            }
        });
        binding2.calibrateButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ThreeDctivity.calibrate(threeDctivity, view);
            }
        });
        SharedPreferences sharedPreferences2 = this.sharedPref;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            sharedPreferences2 = null;
        }
        // Missing keys read as 0, which means no calibration.
        this.offsetX = sharedPreferences2.getFloat("calibrateOffsetX", 0.0f);
        SharedPreferences sharedPreferences3 = this.sharedPref;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        } else {
            sharedPreferences = sharedPreferences3;
        }
        this.offsetY = sharedPreferences.getFloat("calibrateOffsetY", 0.0f);
        ActivityThreeDBinding binding3 = binding2;
        binding2.screenshotButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ThreeDctivity.onScreenshotClick(threeDctivity, binding3, view);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes both pending callbacks so no tick updates the views while paused.
        stopTicking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts sizing and ticking on every resume, including the first one after onCreate.
        startUpdates();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getCircleExtra() {
            return ThreeDctivity.getCircleExtra();
        }

        public final String getHorizontalExtra() {
            return ThreeDctivity.getHorizontalExtra();
        }

        public final String getVerticalExtra() {
            return ThreeDctivity.getVerticalExtra();
        }

        /**
         * Launches the level with the chosen sections, storing each flag under its extra key for
         * onCreate to read.
         */
        public final void start(Context context, boolean horizontal, boolean vertical, boolean circle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ThreeDctivity.class);
            intent.putExtra(getHorizontalExtra(), horizontal);
            intent.putExtra(getVerticalExtra(), vertical);
            intent.putExtra(getCircleExtra(), circle);
            context.startActivity(intent);
            Log.d("TAG", "initActivity: starting ThreeDctivity");
        }
    }
}
