package cytetra.bubble.level.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the ad network's interstitial controller. There is no ad network here: nothing is
 * ever shown or loaded, and each callback is answered false at once.
 */
public final class GlobalActivity {
    public static final AdController Companion = new AdController();

    public static final class AdController {
        public final void setActivity(Activity activity) {
        }

        public final void initAds(Context context) {
        }

        public final void showInterstitial(Activity activity, Function1<? super Boolean, Unit> onShown) {
            onShown.invoke(false);
        }

        public final void loadInterstitial(Function1<? super Boolean, Unit> onLoaded) {
            onLoaded.invoke(false);
        }
    }
}
