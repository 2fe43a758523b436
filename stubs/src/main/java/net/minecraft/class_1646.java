// Stand-in for VillagerEntity.
package net.minecraft;

public class class_1646 extends class_1309 {
    /**
     * Takes only a world; the game's constructor also takes an entity type.
     */
    public class_1646(class_1937 world) { super(null, world); }
}
