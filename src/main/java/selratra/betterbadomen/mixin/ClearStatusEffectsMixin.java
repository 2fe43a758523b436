/*
 * Keeps two status effects, field_16595 and field_18980, through clearStatusEffects on class_1309.
 * At the head of that method each effect's duration and amplifier are copied into instance fields.
 * At the tail each saved effect is added back and its fields are zeroed. The two injections share
 * the fields, so a restore only ever sees what the matching head call saved.
 */
package selratra.betterbadomen.mixin;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class ClearStatusEffectsMixin extends class_1297 {

    /**
     * A duration of 0 means nothing is saved. The amplifier fields are reset with their durations.
     */
    int durationBO = 0;
    int amplifierBO = 0;
    int durationHV = 0;
    int amplifierHV = 0;

    public ClearStatusEffectsMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Shadow
    public abstract boolean method_6059(class_1291 effect);

    @Shadow
    public abstract class_1293 method_6112(class_1291 effect);

    @Shadow
    public abstract boolean method_6092(class_1293 effect);

    // Remember Bad Omen and Hero of the Village before the effects are cleared
    @Inject(at = @At(value = "HEAD"), method = "Lnet/minecraft/entity/LivingEntity;clearStatusEffects()Z")
    public void rememberEffects(CallbackInfoReturnable<Boolean> cir) {
        // If an effect is absent, its fields keep the 0 left by the last restore, so the tail adds
        // nothing for it.
        if (this.method_6059(class_1294.field_16595)) {
            durationBO = this.method_6112(class_1294.field_16595).method_5584();
            amplifierBO = this.method_6112(class_1294.field_16595).method_5578();
        }
        if (this.method_6059(class_1294.field_18980)) {
            durationHV = this.method_6112(class_1294.field_18980).method_5584();
            amplifierHV = this.method_6112(class_1294.field_18980).method_5578();
        }
    }

    // Restore the remembered effects after clearing
    @Inject(at = @At(value = "TAIL"), method = "Lnet/minecraft/entity/LivingEntity;clearStatusEffects()Z")
    public void restoreEffects(CallbackInfoReturnable<Boolean> cir) {
        // A saved effect whose duration was 0 is not restored, because 0 doubles as the empty
        // marker.
        if (durationBO != 0) {
            this.method_6092(new class_1293(class_1294.field_16595, durationBO, amplifierBO));
            // Zeroing here stops a later clear from restoring values left over from this one.
            durationBO = 0;
            amplifierBO = 0;
        }
        if (durationHV != 0) {
            this.method_6092(new class_1293(class_1294.field_18980, durationHV, amplifierHV));
            durationHV = 0;
            amplifierHV = 0;
        }
    }
}
