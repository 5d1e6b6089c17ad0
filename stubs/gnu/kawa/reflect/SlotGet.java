// Kawa replacement (written from this project's calls): field, reading a public field by name.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public class SlotGet {
    /** apply2(object, name): the value of the object's public field of that name. */
    public static final Procedure field = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return args[0].getClass().getField(javaName(args[1])).get(args[0]);
        }
    };

    /** A Scheme name as Java spells it: each '-' becomes "$Mn". */
    static String javaName(Object name) {
        return name.toString().replace("-", "$Mn");
    }
}
