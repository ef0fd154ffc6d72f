package cytetra.bubble.level.ui.activity;

import c9.j_2;

import r8.s_2;

/**
 * An empty action passed when an ad only needs to be shown, with no follow-up work.
 */
final class NoOpAction extends j_2 implements b9.a_2 {
    @Override
    public Object b() {
        doNothing();
        return s_2.a;
    }

    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }
}
