/*
 * Callback that, whatever boolean it gets, runs the interstitial when the activity's screenshot
 * counter is a multiple of four, then advances the counter.
 */
package cytetra.bubble.level.ui.activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class AdCounterCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        onResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    final ScreenshotActivity activity;

    AdCounterCallback(ScreenshotActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onResult(boolean val) {
        // Example: counter 0 shows the ad and becomes 1, while counters 1, 2 and 3 are only
        // incremented.
        if (ScreenshotActivity.getScreenShotNumber(activity) % 4 == 0) {
            activity.runAfterInterstitial(NoOpAction.INSTANCE);
        }
        ScreenshotActivity.setScreenShotNumber(activity, ScreenshotActivity.getScreenShotNumber(activity) + 1);
    }
}
