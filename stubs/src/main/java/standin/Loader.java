// Stand-in for Fabric Loader: loads the game with the mod's mixins applied and starts the mod.
package standin;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Loader extends ClassLoader {
    static Loader instance;
    static IConsumer<Phase> phases;
    static IMixinTransformer transformer;

    public Loader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    public static void main(String[] args) throws Exception {
        new Loader(Loader.class.getClassLoader());
        launch();
        Class.forName("net.minecraft.server.Main", true, instance).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static void launch() throws Exception {
        // Reads one fabric.mod.json and treats each main entrypoint as a plain class name; Fabric
        // Loader reads every mod's file and also accepts member references such as Class::method.
        for (JsonElement entrypoint : mod().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString(), true, instance).getConstructor().newInstance()).onInitialize();
        }
    }

    static JsonObject mod() {
        return new JsonParser().parse(new InputStreamReader(resource("fabric.mod.json"))).getAsJsonObject();
    }

    static InputStream resource(String name) {
        return instance.getParent().getResourceAsStream(name);
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = resource(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean game = name.startsWith("net.minecraft.");
        if (!game && !name.startsWith("selratra.")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded == null) {
            byte[] b = game ? mixins().transformClassBytes(name, name, bytes(name)) : bytes(name);
            loaded = defineClass(name, b, 0, b.length);
        }
        return loaded;
    }

    // Starts Mixin with the configs that fabric.mod.json lists, before the first game class.
    static synchronized IMixinTransformer mixins() {
        if (phases == null) {
            MixinBootstrap.init();
            for (JsonElement config : mod().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            phases.accept(Phase.DEFAULT);
        }
        return transformer;
    }

    // Mixin's service; no config here asks it for classes.
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}
        final Map<IPropertyKey, Object> properties = new HashMap<>();
        public String getName() { return "Loader stand-in"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return null; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return resource(name); }
        public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { phases = phaseConsumer; }
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) {
                transformer = factory.createTransformer();
            }
        }
        public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, readerFlags);
            return node;
        }
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.get(key), defaultValue); }
    }
}
