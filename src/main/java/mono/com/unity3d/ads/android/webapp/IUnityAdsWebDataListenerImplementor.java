/*
 * Java peer for a web-data listener that forwards each callback to a native method bound to
 * managed code via the Mono runtime; the static block registers those bindings when the class is
 * initialized.
 */
package mono.com.unity3d.ads.android.webapp;

public class IUnityAdsWebDataListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.unity3d.ads.android.webapp.IUnityAdsWebDataListener
{
	static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		// Each newline-terminated entry pairs a native method and its JNI signature with the
		// handler getter and invoker type that supply its managed code.
		__md_methods = 
			"n_onWebDataCompleted:()V:GetOnWebDataCompletedHandler:Com.Unity3d.Ads.Android.Webapp.IUnityAdsWebDataListenerInvoker, UnityAdsBinding\n" +
			"n_onWebDataFailed:()V:GetOnWebDataFailedHandler:Com.Unity3d.Ads.Android.Webapp.IUnityAdsWebDataListenerInvoker, UnityAdsBinding\n" +
			"";
		mono.android.Runtime.register ("Com.Unity3d.Ads.Android.Webapp.IUnityAdsWebDataListenerImplementor, UnityAdsBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", IUnityAdsWebDataListenerImplementor.class, __md_methods);
	}

	public IUnityAdsWebDataListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Activation runs only for this exact class, so a subclass instance is not activated as
		// this type here.
		if (getClass () == IUnityAdsWebDataListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Unity3d.Ads.Android.Webapp.IUnityAdsWebDataListenerImplementor, UnityAdsBinding, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onWebDataCompleted ()
	{
		n_onWebDataCompleted ();
	}

	private native void n_onWebDataCompleted ();


	public void onWebDataFailed ()
	{
		n_onWebDataFailed ();
	}

	private native void n_onWebDataFailed ();

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Added objects stay strongly reachable until monodroidClearReferences empties the list,
		// which is created on first add.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
