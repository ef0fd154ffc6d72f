/*
 * Callback for the result of showInterstitial: a true result runs the wrapped action at once,
 * while false asks the ad controller to load an interstitial and hands the action to
 * AdDoneCallback, which runs it when that load reports back.
 */
package cytetra.bubble.level.ui.activity;

import kotlin.jvm.functions.Function1;

import cytetra.bubble.level.ui.GlobalActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class AdGateCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        onResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    final kotlin.jvm.functions.Function0<Unit> callback;

    AdGateCallback(kotlin.jvm.functions.Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }


    public final void onResult(boolean val) {
        if (val) {
            callback.invoke();
        } else {
            GlobalActivity.Companion.loadInterstitial(new AdDoneCallback(callback));
        }
    }
}
