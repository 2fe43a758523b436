/*
 * Checks the mod's changes to the game by calling stub game methods, then reading back what the
 * stub world recorded (blocks, particles, sounds) and which effect instances a player holds. JUnit
 * builds a new instance for each test, so every test starts with an empty server-side world, a
 * player in it, an undamaged flint and steel and two prepared effects. Banner burns go through
 * Main.burn, which places a named banner at 0, 64, 0 and uses the item on it.
 */
package selratra.betterbadomen;

import static net.minecraft.class_1294.*;
import static net.minecraft.class_2398.*;
import static net.minecraft.server.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import standin.Loader;

// Runs under standin.Loader (argLine in pom.xml), so the game has the mixins.
class BetterBadOmenTest {
    final class_1937 world = new class_1937(false);
    final class_3222 player = new class_3222(world);
    final class_1799 stack = new class_1799();
    /**
     * These are records, so assertEquals compares effect, duration and amplifier; both use
     * amplifier 2.
     */
    final class_1293 omen = new class_1293(field_16595, 5000, 2), hero = new class_1293(field_18980, 30000, 2);

    /**
     * Gives the y of each recorded particle of the given type, since the stub world stores each
     * particle as a list of particle, x, y, z.
     */
    DoubleStream heights(class_2400 type) {
        return world.particles.stream().filter(p -> p.get(0) == type).mapToDouble(p -> (double) p.get(2));
    }

    @Test
    void launchedModZeroesBadOmenAndHeroOfTheVillageColours() throws Exception {
        Loader.launch();
        // Once the entrypoints have run, the first two effects must report colour 0, while the
        // third keeps its stub value.
        assertEquals(List.of(0, 0, 8171462), List.of(field_16595.method_5556(), field_18980.method_5556(), field_5904.method_5556()));
    }

    @Test
    void milkKeepsBadOmenAndHeroOfTheVillage() {
        player.method_6092(omen);
        player.method_6092(hero);
        player.method_6092(new class_1293(field_5904, 600));
        // Clearing must still return true, keep both given instances unchanged and drop only the
        // third effect; once Bad Omen has been removed, a second clear must not bring it back.
        assertTrue(player.method_6012());
        assertEquals(List.of(omen, hero), List.of(player.method_6112(field_16595), player.method_6112(field_18980)));
        assertFalse(player.method_6059(field_5904));
        player.method_6016(field_16595);
        player.method_6012();
        assertFalse(player.method_6059(field_16595));
    }

    @Test
    void flintAndSteelBurnsOminousBanners() {
        assertEquals(class_1269.field_21466, burn(player, new class_2215(), OMINOUS, stack));
        assertTrue(world.blocks.isEmpty());
        assertEquals(List.of(40L, 20L), List.of(heights(field_11239).count(), heights(field_11240).count()));
        assertEquals(List.of(class_3417.field_15145, class_3417.field_14993), world.sounds);
        assertEquals(1, stack.damage);
        world.particles.clear(); // a wall banner's particles start one block lower
        burn(player, new class_2546(), OMINOUS, stack);
        assertTrue(heights(field_11239).allMatch(y -> y == 63.5));
        assertTrue(heights(field_11240).allMatch(y -> y >= 63 && y < 65));
    }

    @Test
    void burningRaisesBadOmenOneLevelAtATimeUpToFour() {
        // Keeping insertion order and dropping duplicates turns 200 burns into the ordered
        // sequence of distinct Bad Omen instances the player held.
        Set<class_1293> seen = new LinkedHashSet<>();
        for (int i = 0; i < 200; i++) {
            burn(player, new class_2215(), OMINOUS, stack);
            seen.add(player.method_6112(field_16595));
        }
        // A burn after which the player had no Bad Omen adds null.
        seen.remove(null);
        assertEquals(IntStream.range(0, 5).mapToObj(level -> new class_1293(field_16595, 120000, level)).toList(), List.copyOf(seen));
    }

    @Test
    void otherBannersFallThrough() {
        // Each name differs from OMINOUS in one way: it has no name, other text, no colour or
        // another colour.
        for (class_2561 name : Arrays.asList(null, class_2561.method_43470("Banner").method_27692(class_124.field_1065), class_2561.method_43470("Ominous Banner"),
                class_2561.method_43470("Ominous Banner").method_27692(class_124.field_1061))) {
            assertEquals(class_1269.field_5811, burn(player, new class_2215(), name, stack));
        }
    }

    @Test
    void attackingAVillagerCutsHeroOfTheVillage() {
        player.method_6092(hero);
        player.method_7324(new class_3222(world));
        assertEquals(hero, player.method_6112(field_18980));
        player.method_7324(new class_1646(world));
        // From 30000 ticks the effect must fall to 12000 at the same amplifier; from 6000 ticks it
        // must be removed entirely.
        assertEquals(new class_1293(field_18980, 12000, 2), player.method_6112(field_18980));
        player.method_6092(new class_1293(field_18980, 6000, 2));
        player.method_7324(new class_1646(world));
        assertFalse(player.method_6059(field_18980));
    }

    @Test
    void clientWorldsChangeNoEffects() {
        class_1657 clientPlayer = new class_1657(new class_1937(true)) {};
        clientPlayer.method_6092(hero);
        // Only the player's world is client-side; the villager belongs to the server world.
        clientPlayer.method_7324(new class_1646(world));
        for (int i = 0; i < 30; i++) {
            assertEquals(class_1269.field_5812, burn(clientPlayer, new class_2215(), OMINOUS, stack));
        }
        assertEquals(0, stack.damage);
        assertEquals(hero, clientPlayer.method_6112(field_18980));
        assertFalse(clientPlayer.method_6059(field_16595));
    }
}
