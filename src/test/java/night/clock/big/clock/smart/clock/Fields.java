package night.clock.big.clock.smart.clock;

import java.lang.reflect.Field;

/**
 * Reads a private field, for state that a class keeps to itself: the ad stand-ins' requests and
 * the app's own singletons.
 */
public final class Fields {

    private Fields() {
    }

    /** The field's value; pass a Class for a static field. */
    public static Object get(Object target, String name) throws Exception {
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target instanceof Class ? null : target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }
}
