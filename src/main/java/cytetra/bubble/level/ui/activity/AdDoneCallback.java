package cytetra.bubble.level.ui.activity;

import b9.l_2;

import c9.j_2;

import r8.s_2;

/**
 * Runs the wrapped action once loading completes, whatever the result was.
 */
final class AdDoneCallback extends j_2 implements l_2 {
    @Override
    public Object j(Object obj) {
        onResult(((Boolean) obj).booleanValue());
        return s_2.a;
    }

    final b9.a_2<s_2> callback;

    AdDoneCallback(b9.a_2<s_2> callback) {
        super(1);
        this.callback = callback;
    }


    /**
     * The flag is ignored so that the action always runs.
     */
    public final void onResult(boolean val) {
        this.callback.b();
    }
}
