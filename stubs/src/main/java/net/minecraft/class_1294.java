// Stand-in for StatusEffects.
package net.minecraft;

/**
 * Holds only three effects; the game's class holds many more.
 */
public class class_1294 {
    public static final class_1291 field_5904 = new class_1291(8171462);
    public static final class_1291 field_16595 = new class_1291(745784);
    public static final class_1291 field_18980 = new class_1291(4521796);
}
