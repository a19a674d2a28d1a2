/*
 * Stand-in for Mono for Android's runtime, a host that does not run here: it records which
 * handlers each Java class registers. No native method is bound.
 */
package mono.android;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime {
    /** The methods string each class registered, one "name:signature:handler" entry a line. */
    public static final Map<Class<?>, String> registrations = new ConcurrentHashMap<>();

    public static void register(String managedType, Class<?> javaClass, String methods) {
        registrations.put(javaClass, methods);
    }
}
