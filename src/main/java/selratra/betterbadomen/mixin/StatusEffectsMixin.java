/*
 * In class_1294's static initializer, every integer constant 745784 and 4521796 is swapped for 0
 * as it is read.
 */
package selratra.betterbadomen.mixin;

import net.minecraft.class_1294;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_1294.class)
public class StatusEffectsMixin {

    // Replace the effect colours with 0 when the effects are registered
    @ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 745784))
    private static int badOmenColor(int value) {
        // The value parameter is ignored, so each matched constant always becomes 0.
        return 0;
    }
    @ModifyConstant(method = "<clinit>", constant = @Constant(intValue = 4521796))
    private static int heroOfTheVillageColor(int value) {
        return 0;
    }
}
