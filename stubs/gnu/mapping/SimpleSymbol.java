// Kawa replacement (written from this project's calls): a symbol interned by its name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** The one interned symbol of this name, so that symbols of equal names compare by identity. */
    public Object readResolve() {
        return INTERNED.computeIfAbsent(name, n -> this);
    }
}
