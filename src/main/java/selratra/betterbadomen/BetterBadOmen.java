/*
 * Fabric mod entry point whose initializer runs no code.
 */
package selratra.betterbadomen;

import net.fabricmc.api.ModInitializer;

public class BetterBadOmen implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
