// Stand-in for FlintAndSteelItem.
package net.minecraft;

public class class_1786 extends class_1792 {
    public class_1786(class_1793 settings) { super(settings); }

    /**
     * Always passes; the game's item tries to light a fire.
     */
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }
}
