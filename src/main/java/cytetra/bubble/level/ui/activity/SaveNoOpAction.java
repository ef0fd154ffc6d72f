package cytetra.bubble.level.ui.activity;

import c9.j_2;

import r8.s_2;

/**
 * An empty action used after a confirmed save, where there is nothing to do after the ad.
 */
final class SaveNoOpAction extends j_2 implements b9.a_2 {
    @Override
    public Object b() {
        doNothing();
        return s_2.a;
    }

    public static final SaveNoOpAction INSTANCE = new SaveNoOpAction();

    SaveNoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
