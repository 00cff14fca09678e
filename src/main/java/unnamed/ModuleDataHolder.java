/*
 * Registers one reflectable property, moduleData, for this class at class load, and keeps the
 * module data as a lazy value built from the loader.
 */
package unnamed;

public abstract class ModuleDataHolder {
    public static final ReflectableProperty[] PROPERTIES;
    public final LazyValue moduleData;

    static {
        // The static block runs once per class load, so PROPERTIES is filled before any
        // constructor runs.
        ReflectionProvider provider = ReflectionHolder.factory;
        KClassRef classRef = provider.getOrCreateKotlinClass(ModuleDataHolder.class);
        PROPERTIES = new ReflectableProperty[]{provider.property1(new NamedPropertyRef(classRef, "moduleData",
                "getModuleData()Lorg/jetbrains/kotlin/descriptors/runtime/components/RuntimeModuleData;"))};
    }

    public ModuleDataHolder(ModuleLoader loader) {
        // The loader is passed to a SwitchSupplier with selector 16, which Lazies.create wraps
        // with a null first argument.
        this.moduleData = Lazies.create(null, new SwitchSupplier(loader, 16));
    }
}
