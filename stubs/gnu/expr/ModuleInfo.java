// Kawa replacement (written from this project's calls): the table of loaded modules, one
// instance each.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

public class ModuleInfo {
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    public static synchronized void register(Object module) {
        INSTANCES.put(module.getClass().getName(), module);
    }

    /** The module's one instance, made and registered on first use. */
    public static synchronized Object find(String className) throws ReflectiveOperationException {
        Object module = INSTANCES.get(className);
        if (module == null) {
            module = Class.forName(className).getDeclaredConstructor().newInstance();
            register(module);
        }
        return module;
    }
}
