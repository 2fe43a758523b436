// Stand-in for World: blocks, and the particles and sounds it was given.
package net.minecraft;

import java.util.*;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<List<Object>> particles = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(boolean isClient) { field_9236 = isClient; }

    public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    /**
     * Gives a fresh generator on each call, where the game's world keeps one.
     */
    public class_5819 method_8409() { return new Random()::nextFloat; }

    /**
     * Records only the particle and its position and drops the velocities.
     */
    public void method_8406(class_2394 parameters, double x, double y, double z, double dx, double dy, double dz) { particles.add(List.of(parameters, x, y, z)); }

    public boolean method_22352(class_2338 pos, boolean drop) {
        blockEntities.remove(pos);
        return blocks.remove(pos) != null;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
}
