// Stand-in for TextColor.
package net.minecraft;

public record class_5251(class_124 formatting) {
    /**
     * Wraps any formatting; the game returns null for formattings that are not colours.
     */
    public static class_5251 method_27718(class_124 formatting) { return new class_5251(formatting); }
}
