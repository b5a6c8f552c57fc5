// Stand-in for Forge net.minecraftforge.fml.common.ObfuscationReflectionHelper: sets a private field by its SRG name.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName) {
        try {
            // Looks up fieldName as given, without Forge's SRG remapping.
            Field field = classToAccess.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to set field " + fieldName + " of " + classToAccess.getName(), e);
        }
    }
}
