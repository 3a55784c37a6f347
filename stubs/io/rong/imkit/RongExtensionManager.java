// Stand-in for the chat SDK (IMKit 2.x): the registered plug-ins.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** No app key exists in-process; the module gets the app's package name in its place. */
    public void registerExtensionModule(IExtensionModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
            module.onInit(RongContext.getInstance().getPackageName());
        }
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }
}
