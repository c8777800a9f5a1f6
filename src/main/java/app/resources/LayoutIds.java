/*
 * Holds one layout resource id, which is assigned in a static initializer.
 */
package app.resources;

public final class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = 2131296629;
    }
}
