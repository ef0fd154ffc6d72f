/*
 * Function0 singleton whose body does nothing, passed to runAfterInterstitial when the ad needs no
 * follow-up work.
 */
package cytetra.bubble.level.ui.activity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpAction extends Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
