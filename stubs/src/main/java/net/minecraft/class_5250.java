// Stand-in for MutableText.
package net.minecraft;

public record class_5250(String getString, class_2583 method_10866) implements class_2561 {
    /**
     * Replaces the style outright; the game merges the formatting into the current style.
     */
    public class_5250 method_27692(class_124 formatting) {
        return new class_5250(getString, new class_2583(class_5251.method_27718(formatting)));
    }
}
