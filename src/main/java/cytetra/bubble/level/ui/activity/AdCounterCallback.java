package cytetra.bubble.level.ui.activity;

import b9.l_2;

import c9.j_2;

import r8.s_2;

/**
 * Runs after a successful rename and uses the same every-fourth counter as a confirmed save.
 */
final class AdCounterCallback extends j_2 implements l_2 {
    @Override
    public Object j(Object obj) {
        onResult(((Boolean) obj).booleanValue());
        return s_2.a;
    }

    final ScreenshotActivity activity;

    AdCounterCallback(ScreenshotActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onResult(boolean val) {
        // Checked before incrementing, so counts 0, 4, 8 and so on show the ad.
        if (ScreenshotActivity.getScreenShotNumber(activity) % 4 == 0) {
            activity.runAfterInterstitial(NoOpAction.INSTANCE);
        }
        ScreenshotActivity.setScreenShotNumber(activity, ScreenshotActivity.getScreenShotNumber(activity) + 1);
    }
}
