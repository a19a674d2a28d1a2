/*
 * Checks that building an IUnityAdsWebDataListenerImplementor registers both of its native
 * handlers with Runtime and activates the new instance through TypeManager.
 */
package mono.com.unity3d.ads.android.webapp;

import static org.junit.Assert.assertTrue;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;

public class IUnityAdsWebDataListenerImplementorTest {
    @Test
    public void registersBothHandlersAndActivatesEachInstance() throws Throwable {
        IUnityAdsWebDataListenerImplementor implementor = new IUnityAdsWebDataListenerImplementor();
        // Registrations are keyed by class, and each holds one string that lists every method
        // entry.
        String methods = Runtime.registrations.get(IUnityAdsWebDataListenerImplementor.class);
        assertTrue(methods.contains("n_onWebDataCompleted:()V:GetOnWebDataCompletedHandler:"));
        assertTrue(methods.contains("n_onWebDataFailed:()V:GetOnWebDataFailedHandler:"));
        assertTrue(TypeManager.activated.contains(implementor));
    }
}
