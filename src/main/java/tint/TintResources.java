package tint;

/**
 * The int the screens read before their layout is set.
 */
public final class TintResources {
    public static int state;

    private TintResources() {
    }
}
