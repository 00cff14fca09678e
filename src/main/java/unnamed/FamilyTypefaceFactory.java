/*
 * The reflective lookup runs once per instance, in the constructor. findFactoryMethod is called
 * from there, before any subclass fields are initialized. Each createFromFontInfo call then builds
 * a new family, adds every font buffer, freezes it, passes it to the subclass's createTypeface and
 * applies style to the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Builds typefaces through the platform's hidden font family class: each font file is added to a
 * family, which the subclass's factory method turns into a typeface. Where the class or a method
 * is missing, no typeface is built (null).
 */
public abstract class FamilyTypefaceFactory {
    public final Class familyClass;
    public final Method addFontMethod;
    public final Method freezeMethod;
    public final Method createMethod;

    public FamilyTypefaceFactory() {
        Class family = null;
        Method addFont = null;
        Method freeze = null;
        Method create = null;
        try {
            family = Class.forName("android.graphics.FontFamily");
            addFont = family.getMethod("addFontFromBuffer", ByteBuffer.class, Integer.TYPE, FontVariationAxis[].class, Integer.TYPE, Integer.TYPE);
            freeze = family.getMethod("freeze");
            // Lookups run in order and stop at the first failure, so createMethod is non-null only
            // when every earlier lookup succeeded.
            create = findFactoryMethod(family);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Errors.report(e);
        }
        // Assigned after the try so each final field gets exactly one value, null for any lookup
        // that never completed.
        this.familyClass = family;
        this.addFontMethod = addFont;
        this.freezeMethod = freeze;
        this.createMethod = create;
    }

    public abstract Typeface createTypeface(Object family);

    public abstract Method findFactoryMethod(Class familyClass) throws NoSuchMethodException;

    /** One family of all fonts (regular weight, upright), then style applied. */
    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        // Because of that ordering, this single check also covers familyClass, addFontMethod and
        // freezeMethod.
        if (createMethod == null) {
            return null;
        }
        try {
            Object family = familyClass.getConstructor().newInstance();
            for (FontResult font : fonts) {
                ByteBuffer buffer = FontFileUtils.openBuffer(context, font.uri);
                // One unreadable or rejected font fails the whole family, not just that font.
                if (buffer == null || !(Boolean) addFontMethod.invoke(family, buffer, 0, null, 400, 0)) {
                    return null;
                }
            }
            // An empty fonts array skips the loop and comes straight here.
            if (!(Boolean) freezeMethod.invoke(family)) {
                return null;
            }
            Typeface typeface = createTypeface(family);
            // A null from createTypeface gives null; otherwise style is applied to what the
            // subclass built.
            return typeface == null ? null : Typeface.create(typeface, style);
        } catch (ReflectiveOperationException e) {
            Errors.report(e);
            return null;
        }
    }
}
