// Stand-in for Entity.
package net.minecraft;

public abstract class class_1297 {
    public class_1937 field_6002;

    /**
     * Ignores the type; the game's entity keeps it.
     */
    public class_1297(class_1299<?> type, class_1937 world) { field_6002 = world; }
}
