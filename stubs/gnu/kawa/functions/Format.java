// Kawa replacement (written from this project's calls): Scheme's format, for the ~A directive.
package gnu.kawa.functions;

public class Format {
    /** The format with each ~A replaced by the text of the next argument. */
    public static String formatToString(int column, String format, Object... args) {
        String[] pieces = format.split("~A", -1);
        StringBuilder text = new StringBuilder(pieces[0]);
        for (int i = 1; i < pieces.length; i++) {
            text.append(args[i - 1]).append(pieces[i]);
        }
        return text.toString();
    }
}
