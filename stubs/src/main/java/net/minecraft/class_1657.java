// Stand-in for PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public class_1657(class_1937 world) { super(null, world); }

    /**
     * Does nothing here; the game's attack damages the target.
     */
    public void method_7324(class_1297 target) {}
}
