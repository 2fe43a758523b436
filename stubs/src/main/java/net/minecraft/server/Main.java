// Stand-in for the game's main: a scripted server session that shows each job.
package net.minecraft.server;

import static net.minecraft.class_1294.*;

import net.minecraft.*;

public class Main {
    public static final class_2561 OMINOUS = class_2561.method_43470("Ominous Banner").method_27692(class_124.field_1065);

    /**
     * Runs a fixed script on one fresh world and prints effects after each step, where the game's
     * main starts a server.
     */
    public static void main(String[] args) {
        class_1937 world = new class_1937(false);
        class_3222 player = new class_3222(world);
        class_1799 flintAndSteel = new class_1799();
        System.out.println("Colours of Bad Omen and Hero of the Village: " + field_16595.method_5556() + ", " + field_18980.method_5556());
        player.method_6092(new class_1293(field_16595, 6000, 2));
        player.method_6092(new class_1293(field_18980, 24000, 1));
        player.method_6012();
        show("Milk drunk", player);
        for (String banner : new String[] {"ominous standing", "ominous wall", "plain"}) {
            burn(player, banner.endsWith("wall") ? new class_2546() : new class_2215(), banner.startsWith("o") ? OMINOUS : null, flintAndSteel);
            show("Flint and steel on the " + banner + " banner: " + world.blocks.size() + " left, particles " + world.particles.size() + ", sounds " + world.sounds.size()
                    + ", damage " + flintAndSteel.damage, player);
        }
        for (int duration : new int[] {30000, 6000}) {
            player.method_6092(new class_1293(field_18980, duration, 1));
            player.method_7324(new class_1646(world));
            show("Villager attacked with Hero of the Village for " + duration + " ticks", player);
        }
    }

    // Uses flint and steel on a banner with the given name at 0, 64, 0.
    public static class_1269 burn(class_1657 player, class_2248 banner, class_2561 name, class_1799 stack) {
        class_2338 pos = new class_2338(0, 64, 0);
        player.field_6002.blocks.put(pos, new class_2680(banner));
        player.field_6002.blockEntities.put(pos, new class_2573(name));
        return new class_1786(null).method_7884(new class_1838(player, player.field_6002, pos, stack, class_1268.field_5808));
    }

    static void show(String event, class_1309 entity) {
        System.out.println(event + "; Bad Omen " + effect(entity.method_6112(field_16595)) + ", Hero of the Village " + effect(entity.method_6112(field_18980)));
    }

    static String effect(class_1293 effect) {
        return effect == null ? "none" : "amplifier " + effect.method_5578() + ", " + effect.method_5584() + " ticks";
    }
}
