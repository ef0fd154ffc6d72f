/*
 * Function0 singleton that does nothing, used as the follow-up action when a confirmed save goes
 * through runAfterInterstitial.
 */
package cytetra.bubble.level.ui.activity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SaveNoOpAction extends Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public static final SaveNoOpAction INSTANCE = new SaveNoOpAction();

    SaveNoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
