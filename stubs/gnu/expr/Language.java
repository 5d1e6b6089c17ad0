// Kawa replacement (written from this project's calls): a language that code runs in.
package gnu.expr;

public abstract class Language {
    private static Language defaults;

    /** Makes the language the one that code on this runtime runs in. */
    public static void setDefaults(Language language) {
        defaults = language;
    }
}
