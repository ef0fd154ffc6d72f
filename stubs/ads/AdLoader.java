package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Stand-in for the ad network's native and banner loaders. There is no ad network here, so no ad
 * ever comes: each call stops the shimmer and hides the ad card.
 */
public final class AdLoader {
    private AdLoader() {
    }

    public static final void loadAd(Activity activity, CardView adParent, FrameLayout adContainer,
                                    ShimmerFrameLayout shimmer, boolean flag, String name, int mask, Object marker) {
        shimmer.stopShimmer();
        adParent.setVisibility(View.GONE);
    }

    public static final void loadBigAd(Activity activity, CardView adParent, FrameLayout adContainer,
                                       ShimmerFrameLayout shimmer, boolean flag, String name, int mask, Object marker) {
        loadAd(activity, adParent, adContainer, shimmer, flag, name, mask, marker);
    }

    public static final void loadBannerAd(Activity activity, CardView adParent, FrameLayout adContainer,
                                          ShimmerFrameLayout shimmer, boolean flag, String name, int mask, Object marker) {
        loadAd(activity, adParent, adContainer, shimmer, flag, name, mask, marker);
    }
}
