package cytetra.bubble.level.ui.activity;

import b9.l_2;

import cytetra.bubble.level.ui.GlobalActivity;

import c9.j_2;

import r8.s_2;

/**
 * Shows the wrapped action after the interstitial result; if no ad was shown, it loads one and
 * runs the action when loading finishes.
 */
final class AdGateCallback extends j_2 implements l_2 {
    @Override
    public Object j(Object obj) {
        onResult(((Boolean) obj).booleanValue());
        return s_2.a;
    }

    final b9.a_2<s_2> callback;

    AdGateCallback(b9.a_2<s_2> callback) {
        super(1);
        this.callback = callback;
    }


    /**
     * True means the ad was shown, so the action runs at once; otherwise it runs after
     * loadInterstitial reports back.
     */
    public final void onResult(boolean val) {
        if (val) {
            callback.b();
        } else {
            GlobalActivity.Companion.loadInterstitial(new AdDoneCallback(callback));
        }
    }
}
