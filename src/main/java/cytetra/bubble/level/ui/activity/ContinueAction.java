/*
 * A no-argument Kotlin function object that, when invoked, sends its SplashActivity to the home
 * screen through SplashActivity.goHome and returns Unit.
 */
package cytetra.bubble.level.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContinueAction extends Lambda implements Function0 {
    final SplashActivity activity;

    ContinueAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    public final void proceed() {
        SplashActivity.goHome(activity);
    }

    @Override
    public Object invoke() {
        proceed();
        return Unit.INSTANCE;
    }
}
