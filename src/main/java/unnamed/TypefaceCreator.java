/*
 * Builds a Typeface from one font family by reflection. findFactoryMethod looks up Typeface's
 * createFromFamiliesWithDefault for an array of the given family class. createTypeface puts the
 * family into a one-element array of familyClass and invokes that static method through
 * createMethod.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends FamilyTypefaceFactory {
    @Override
    public final Typeface createTypeface(Object family) {
        try {
            Object families = Array.newInstance(this.familyClass, 1);
            Array.set(families, 0, family);
            // Passes the family array, the name "sans-serif" and -1 for both int parameters; the
            // receiver is null because the method is static.
            return (Typeface) this.createMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Errors.report(e);
            return null;
        }
    }

    @Override
    public final Method findFactoryMethod(Class familyClass) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        // setAccessible lets invoke reach the method even if it is not public.
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
