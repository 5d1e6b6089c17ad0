// Kawa replacement (written from this project's calls): require, loading a module by class name.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The module's one instance. */
    public static Object find(String className) throws ReflectiveOperationException {
        return ModuleInfo.find(className);
    }
}
