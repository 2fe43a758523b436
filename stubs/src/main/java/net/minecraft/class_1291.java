// Stand-in for StatusEffect.
package net.minecraft;

public class class_1291 {
    final int color;

    /**
     * Takes only a colour; the game's constructor also takes a category.
     */
    public class_1291(int color) { this.color = color; }

    public int method_5556() { return color; }
}
