// Stand-in for BannerBlockEntity.
package net.minecraft;

public class class_2573 extends class_2586 {
    final class_2561 customName;

    /**
     * Takes only a name; the game's constructor takes a position and a state.
     */
    public class_2573(class_2561 customName) { this.customName = customName; }

    public boolean method_16914() { return customName != null; }
    public class_2561 method_5797() { return customName; }
}
