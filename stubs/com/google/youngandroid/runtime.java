// Stand-in for the screen runtime (no device): the globals and procedures that a screen's
// compiled body calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

public class runtime extends ModuleBody implements Runnable {
    /** Set while the live companion builds a screen; FALSE on a phone. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /** The form that handlers and property thunks work on. */
    public static Object $Stthis$Mnform$St;

    /** The module body: its globals are set with the class, so nothing is left to run. */
    @Override
    public void run() {
    }

    /** Makes the form being shown the current one. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** Sets the named component's property to the value, coerced by its type. */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return call(component, property, new Object[] {coerce(value, type)});
    }

    /** Calls the named component's method with the arguments, each coerced by its type. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        Object[] values = ((LList) args).toArray();
        Object[] valueTypes = ((LList) types).toArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = coerce(values[i], valueTypes[i]);
        }
        return call(component, method, values);
    }

    /** Binds the name in the current form's environment, through the form's own procedure. */
    public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        return formProcedure("add-to-form-environment").apply2(name, value);
    }

    /**
     * The live build of a component on the current form: made in its container, bound under its
     * name, its properties set, then initialized.
     */
    public static Object addComponentWithinRepl(Symbol containerName, Object className, Symbol name, Procedure propertiesThunk) throws Throwable {
        Object component = Invoke.make.apply2(className, formProcedure("lookup-in-form-environment").apply1(containerName));
        addToCurrentFormEnvironment(name, component);
        propertiesThunk.apply0();
        ((Form) $Stthis$Mnform$St).callInitialize(component);
        return component;
    }

    private static Object call(Object componentName, Object member, Object[] args) throws Throwable {
        Object component = formProcedure("lookup-in-form-environment").apply1(componentName);
        if (component == Boolean.FALSE) {
            throw new YailRuntimeError("There is no component named " + componentName, "Component Error");
        }
        try {
            return ((Procedure) GetNamedPart.getNamedPart.apply2(component, member)).applyN(args);
        } catch (NoSuchMethodException e) {
            throw new YailRuntimeError(componentName + " has no " + member + " for " + args.length + " value(s)", "Component Error");
        }
    }

    /** The current form's procedure of that name, from its public field. */
    private static Procedure formProcedure(String name) throws Throwable {
        return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, name);
    }

    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "text":
                return String.valueOf(value);
            case "number":
                return value instanceof Number ? value : Double.valueOf(value.toString());
            case "boolean":
                return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
            default:
                return value;
        }
    }
}
