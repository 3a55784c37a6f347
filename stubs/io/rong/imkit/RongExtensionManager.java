// Stand-in for the chat SDK (IMKit 2.x): the registered plug-ins.
package io.rong.imkit;

import io.rong.common.ProcessScope;

import java.util.ArrayList;
import java.util.List;

public class RongExtensionManager {
    private final List<IExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return ProcessScope.get(RongExtensionManager.class, RongExtensionManager::new);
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
