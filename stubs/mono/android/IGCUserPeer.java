/*
 * Stand-in for Mono for Android's interface of a Java peer of a managed object.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
