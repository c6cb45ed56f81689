/*
 * Immutable count and enabled flag; DEFAULT holds 0 and false.
 */
package app.image;

public final class Options {
    public static final Options DEFAULT = new Options(0, false);

    public final boolean enabled;
    public final int count;

    public Options(int count, boolean enabled) {
        this.enabled = enabled;
        this.count = count;
    }
}
