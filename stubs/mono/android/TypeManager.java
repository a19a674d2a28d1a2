/*
 * Stand-in for Mono for Android's type manager, a host that does not run here: it records the
 * Java instances that were activated, without creating their managed peers.
 */
package mono.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TypeManager {
    public static final List<Object> activated = new CopyOnWriteArrayList<>();

    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        activated.add(instance);
    }
}
