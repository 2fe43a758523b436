// Stand-in for ItemStack: a flint and steel, which breaks after 64 uses.
package net.minecraft;

import java.util.function.Consumer;

public class class_1799 {
    public int damage;

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if ((damage += amount) >= 64) {
            breakCallback.accept(entity);
        }
    }
}
