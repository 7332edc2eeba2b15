/*
 * Five public static arrays of attribute resource ids, grouped as primary, secondary, tertiary,
 * quaternary and fallback. Code that uses them reads the ids by array position.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] attrIdsPrimary = new int[]{16843173, 16843551, 2130903085};

    public static final int[] attrIdsSecondary = new int[]{2130903430, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903436};

    public static final int[] attrIdsTertiary = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903428, 2130903437, 2130903438, 2130903439, 2130904015};

    public static final int[] attrIdsQuaternary = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] attrIdsFallback = new int[]{16843173, 16844052};
}
