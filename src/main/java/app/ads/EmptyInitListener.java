package app.ads;

/**
 * One shared instance; its empty body drops the status it receives.
 */
public final class EmptyInitListener implements d.c.b.b.a.w.c_2 {
    public static final EmptyInitListener INSTANCE = new EmptyInitListener();

    @Override
    public final void a(d.c.b.b.a.w.b_2 status) {
    }
}
