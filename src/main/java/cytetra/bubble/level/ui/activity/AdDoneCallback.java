/*
 * Callback that ignores the boolean it receives and runs the wrapped no-argument action, so the
 * action runs each time a result is delivered here.
 */
package cytetra.bubble.level.ui.activity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class AdDoneCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        onResult(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    final kotlin.jvm.functions.Function0<Unit> callback;

    AdDoneCallback(kotlin.jvm.functions.Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }


    public final void onResult(boolean val) {
        this.callback.invoke();
    }
}
