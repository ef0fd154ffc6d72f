package adsinit;

import android.app.Activity;

/**
 * Stand-in for the ad network's start-up. There is no ad network here, so there is nothing to
 * start.
 */
public final class AdsInitializer {
    public static final AdsInitializer INSTANCE = new AdsInitializer();

    private AdsInitializer() {
    }

    public final void initAds(Activity activity) {
    }
}
