/*
 * Before a class_1657 attacks, a class_1646 target cuts the attacker's field_18980 effect. This
 * only happens when field_6002.field_9236 is false. The injection is not cancellable, so the
 * attack itself still goes ahead.
 */
package selratra.betterbadomen.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class VillagerAttackMixin extends class_1309 {

    /**
     * The amplifier is held here only between reading it and re-adding the effect, then reset to
     * 0.
     */
    int amplifierHV = 0;

    protected VillagerAttackMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    // Attacking a villager shortens or removes Hero of the Village
    @Inject(at = @At(value = "HEAD"), method = "Lnet/minecraft/entity/player/PlayerEntity;attack(Lnet/minecraft/entity/Entity;)V")
    public void shortenHeroOfTheVillage(class_1297 target, CallbackInfo ci) {
        if (target instanceof class_1646 && method_6059(class_1294.field_18980) && !field_6002.field_9236) {
            // Below 12000 ticks the effect is removed. Above 12000 it is re-added at exactly 12000
            // with the same amplifier, so 30000 becomes 12000. At exactly 12000 it is left
            // unchanged.
            if (method_6112(class_1294.field_18980).method_5584() < 12000) {
                method_6016(class_1294.field_18980);
            }
            else if (method_6112(class_1294.field_18980).method_5584() > 12000) {
                amplifierHV = method_6112(class_1294.field_18980).method_5578();
                method_6016(class_1294.field_18980);
                method_6092(new class_1293(class_1294.field_18980, 12000, amplifierHV));
                amplifierHV = 0;
            }
        }
    }
}
