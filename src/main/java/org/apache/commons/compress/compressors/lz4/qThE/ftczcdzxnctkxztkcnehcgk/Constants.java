/*
 * Holds five public static final int constants and no behaviour; the final class cannot be
 * subclassed.
 */
package org.apache.commons.compress.compressors.lz4.qThE.ftczcdzxnctkxztkcnehcgk;

public final class Constants {
    public static final int VALUE_1 = -1219040506;
    public static final int VALUE_2 = 146565709;
    public static final int VALUE_3 = -1363676117;
    public static final int VALUE_4 = -1175206590;
    public static final int VALUE_5 = -872320814;
}
