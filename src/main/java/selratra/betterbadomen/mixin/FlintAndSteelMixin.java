/*
 * Intercepts flint and steel used on a block. When the block is an ominous banner, burning it
 * replaces the normal item behaviour. The block must be a class_2215 or class_2546 whose
 * class_2573 block entity has a custom name "Ominous Banner" in the field_1065 colour. The code
 * then spawns particles, removes the block, plays two sounds and charges durability. On the server
 * it may also raise or grant field_16595, then cancels the original method. Any other block falls
 * through to the normal item code.
 */
package selratra.betterbadomen.mixin;

import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1786;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2215;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2546;
import net.minecraft.class_2573;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5251;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1786.class)
public class FlintAndSteelMixin extends class_1792 {
    public FlintAndSteelMixin(class_1792.class_1793 settings) {
        super(settings);
    }

    // Burning an ominous banner destroys it and may raise the player's Bad Omen level
    @Inject(method = "Lnet/minecraft/item/FlintAndSteelItem;useOnBlock(Lnet/minecraft/item/ItemUsageContext;)Lnet/minecraft/util/ActionResult;", at = @At(value = "HEAD"), cancellable = true)
    public void useOnBlockMixin(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        class_1657 mixinplayerEntity = context.method_8036();
        class_1937 mixinworld = context.method_8045();
        class_2338 mixinblockPos = context.method_8037();
        class_2680 mixinblockState = mixinworld.method_8320(mixinblockPos);
        // The cast on the next line assumes both block classes carry a class_2573 block entity.
        if (mixinblockState.method_26204() instanceof class_2215 || mixinblockState.method_26204() instanceof class_2546) {
            class_2573 mixinbannerblockentity = ((class_2573) mixinworld.method_8321(mixinblockPos));
            // All four checks must pass. The colour is null-checked before equals is called on it.
            if (mixinbannerblockentity.method_16914() && mixinbannerblockentity.method_5797().getString().equals("Ominous Banner") && (mixinbannerblockentity.method_5797().method_10866().method_10973() != null) && mixinbannerblockentity.method_5797().method_10866().method_10973().equals(class_5251.method_27718(class_124.field_1065))) {
                // A new Random on each use only spreads the particles.
                Random random = new Random();
                if (mixinblockState.method_26204() instanceof class_2215) {
                    // Forty field_11239 particles start at the block centre. Their x and z
                    // velocities are random in [0, 0.5), with a near-zero upward drift.
                    for (int i = 0; i < 40; ++i) {
                        mixinworld.method_8406(class_2398.field_11239, mixinblockPos.method_10263() + 0.5, mixinblockPos.method_10264() + 0.5, mixinblockPos.method_10260() + 0.5, random.nextFloat() / 2.0f, 5.0E-5, random.nextFloat() / 2.0f);
                    }
                    // Twenty field_11240 particles are scattered over a 1×2×1 column. For a block
                    // at y=64 they land with y in [64, 66).
                    for (int i = 0; i < 20; ++i) {
                        mixinworld.method_8406(class_2398.field_11240, ((double) mixinblockPos.method_10263()) + random.nextFloat(), ((double) mixinblockPos.method_10264()) + random.nextFloat() * 2.0f, ((double) mixinblockPos.method_10260()) + random.nextFloat(), 0.0, 0.0, 0.0);
                    }
                }
                // This block type is shifted one lower. At y=64 the smoke starts at y=63.5 and the
                // flames fill y in [63, 65).
                if (mixinblockState.method_26204() instanceof class_2546) {
                    for (int i = 0; i < 40; ++i) {
                        mixinworld.method_8406(class_2398.field_11239, mixinblockPos.method_10263() + 0.5, mixinblockPos.method_10264() - 0.5, mixinblockPos.method_10260() + 0.5, random.nextFloat() / 2.0f, 5.0E-5, random.nextFloat() / 2.0f);
                    }
                    for (int i = 0; i < 20; ++i) {
                        mixinworld.method_8406(class_2398.field_11240, ((double) mixinblockPos.method_10263()) + random.nextFloat(), mixinblockPos.method_10264() - 1.0 + random.nextFloat() * 2.0f, ((double) mixinblockPos.method_10260()) + random.nextFloat(), 0.0, 0.0, 0.0);
                    }
                }
                mixinworld.method_22352(mixinblockPos, false);
                // Pitch is the world random value times 0.4 plus 0.8. The second sound is played
                // at volume 2.0 instead of 1.0.
                mixinworld.method_8396(mixinplayerEntity, mixinblockPos, class_3417.field_15145, class_3419.field_15245, 1.0f, mixinworld.method_8409().method_43057() * 0.4f + 0.8f);
                mixinworld.method_8396(mixinplayerEntity, mixinblockPos, class_3417.field_14993, class_3419.field_15245, 2.0f, mixinworld.method_8409().method_43057() * 0.4f + 0.8f);
                // Durability is spent only for a class_3222 player. The lambda runs when the stack
                // breaks.
                if (mixinplayerEntity instanceof class_3222) {
                    class_1799 itemStack = context.method_8041();
                    itemStack.method_7956(1, mixinplayerEntity, p -> {
                        p.method_20236(context.method_20287());
                    });
                }
                // roll is 0, 1 or 2, so only 1 succeeds, a one-in-three chance.
                int roll = (int) Math.floor(Math.random() * 3);
                // This branch runs only when field_9236 is false and the player already has the
                // effect below amplifier 4, so 4 is the highest level it can reach. Amplifier 2
                // becomes 3, with the duration reset to 120000. At amplifier 4 the banner still
                // burns, but nothing changes.
                if (!mixinworld.field_9236 && roll == 1 && mixinplayerEntity.method_6059(class_1294.field_16595) && mixinplayerEntity.method_6112(class_1294.field_16595).method_5578() < 4) {
                    int amplifier = mixinplayerEntity.method_6112(class_1294.field_16595).method_5578();
                    mixinplayerEntity.method_6016(class_1294.field_16595);
                    mixinplayerEntity.method_6092(new class_1293(class_1294.field_16595, 120000, amplifier+1));
                }
                else if (!mixinworld.field_9236 && roll == 1 && !mixinplayerEntity.method_6059(class_1294.field_16595)) {
                    mixinplayerEntity.method_6016(class_1294.field_16595);
                    mixinplayerEntity.method_6092(new class_1293(class_1294.field_16595, 120000));
                }
                // Setting the return value cancels the injected method, so the original useOnBlock
                // body never runs for a matching banner.
                cir.setReturnValue(class_1269.method_29236(mixinworld.field_9236));
            }
        }
    }
}
