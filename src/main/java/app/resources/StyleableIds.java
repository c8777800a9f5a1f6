/*
 * Groups three single-entry attribute arrays, each with an index constant of 0 that selects its
 * only entry.
 */
package app.resources;

public final class StyleableIds {
    public static final int primaryAttrIndex = 0;
    public static final int secondaryAttrIndex = 0;
    public static final int tertiaryAttrIndex = 0;

    public static final int[] primaryAttrs = new int[]{16842755};
    public static final int[] secondaryAttrs = new int[]{16842755};
    public static final int[] tertiaryAttrs = new int[]{2130903319};
}
