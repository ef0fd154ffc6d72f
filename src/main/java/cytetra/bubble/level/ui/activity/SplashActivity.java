/*
 * Shows the launch screen. onCreate inflates the view binding, calls AdsInitializer.initAds, fills
 * the version label, asks AdLoader to load a large ad into the card with the shimmer container,
 * and wires the skip button. The skip button stays hidden behind the progress view until a
 * main-thread handler reveals it after 3000 ms. A tap disables the button and passes a
 * ContinueAction to runAfterInterstitial. When that action is invoked it calls goHome, which
 * starts HomeActivity and finishes this activity.
 */
package cytetra.bubble.level.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.AdLoader;
import adsinit.AdsInitializer;
import databinding.ActivitySplashBinding;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends ScreenshotActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set once in onCreate and read later by the delayed reveal; every read goes through the
     * Kotlin lateinit check, which throws if it is still unset.
     */
    private ActivitySplashBinding binding;

    /**
     * Static bridge that lets ContinueAction, outside this class, reach the private openHome.
     */
    public static final void goHome(SplashActivity activity) {
        activity.openHome();
    }

    private final void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back on the home screen
        // does not return here.
        finish();
    }

    private static final void onSkipClick(ActivitySplashBinding binding, SplashActivity activity, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Disabled before the hand-off so further taps cannot call runAfterInterstitial a second
        // time.
        binding.skipButton.setEnabled(false);
        activity.runAfterInterstitial(new ContinueAction(activity));
    }

    private static final void revealButton(SplashActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivitySplashBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The skip button replaces the progress view.
        binding.skipButton.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySplashBinding inflate = ActivitySplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        // Kotlin lateinit check: it throws UninitializedPropertyAccessException when binding is
        // null, so the null assignment after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        AdsInitializer.INSTANCE.initAds(this);
        ActivitySplashBinding activitySplashBinding = this.binding;
        if (activitySplashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activitySplashBinding = null;
        }
        activitySplashBinding.versionText.setText(getString(bubble.level.ruler.app.R.string.version) + " 3.0.1.7");
        CardView cardView = activitySplashBinding.adCardViewBigParent;
        Intrinsics.checkNotNullExpressionValue(cardView, "adCardViewBigParent");
        FrameLayout frameLayout = activitySplashBinding.adFrameContainerBig;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adFrameContainerBig");
        ShimmerFrameLayout shimmerFrameLayout = activitySplashBinding.shimmerViewContainer;
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmerViewContainer");
        AdLoader.loadBigAd(this, cardView, frameLayout, shimmerFrameLayout, false, null, 24, null);
        ActivitySplashBinding activitySplashBinding2 = activitySplashBinding;
        SplashActivity splashActivity = this;
        activitySplashBinding.skipButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SplashActivity.onSkipClick(activitySplashBinding2, splashActivity, view);
            }
        });
        // The delay counts from onCreate, so the skip button appears about three seconds after
        // launch whether or not the ad has loaded.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                SplashActivity.revealButton(splashActivity);
            }
        }, 3000);
    }
}
