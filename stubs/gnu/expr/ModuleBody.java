// Kawa replacement (written from this project's calls): a compiled module that applies its
// procedures by selector. A subclass answers its own selectors and passes the rest here, where
// they are refused.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /** The matchN answer for a selector that has no case at that number of arguments. */
    static final int NO_MATCH = -1;

    public Object apply0(ModuleMethod method) throws Throwable {
        throw noCase(method);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw noCase(method);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw noCase(method);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw noCase(method);
    }

    public int match0(ModuleMethod method, CallContext context) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod method, Object arg1, CallContext context) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        return NO_MATCH;
    }

    /** Ends a body's run: gives the context its saved consumer back and passes on what was thrown. */
    public static void runCleanup(CallContext context, Throwable thrown, Consumer saved) {
        context.consumer = saved;
        if (thrown != null) {
            ModuleBody.<RuntimeException>passOn(thrown);
        }
    }

    private static IllegalArgumentException noCase(ModuleMethod method) {
        return new IllegalArgumentException("no case for selector " + method.selector + " (" + method + ")");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void passOn(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
