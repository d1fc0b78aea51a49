/*
 * Forwards WebView HTTP authentication requests to a managed .NET peer, on top of the URL-loading
 * forwarding it inherits from CWebViewClient. The static block registers the native method once,
 * when the class loads. The constructor then creates the peer, and each auth callback runs through
 * the native method.
 */
package evviria;

public class AuthWebViewClient
	extends evviria.CWebViewClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each newline-terminated entry holds a native method name, its JNI signature and a
		// handler lookup name, separated by colons.
		__md_methods = 
			"n_onReceivedHttpAuthRequest:(Landroid/webkit/WebView;Landroid/webkit/HttpAuthHandler;Ljava/lang/String;Ljava/lang/String;)V:GetOnReceivedHttpAuthRequest_Landroid_webkit_WebView_Landroid_webkit_HttpAuthHandler_Ljava_lang_String_Ljava_lang_String_Handler\n" +
			"";
		// Binds the native methods to the managed type
		mono.android.Runtime.register ("Pelnefen.Droid.Common.Dialogs.AuthWebViewClient, Common.DroidX", AuthWebViewClient.class, __md_methods);
	}


	public AuthWebViewClient ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == AuthWebViewClient.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.AuthWebViewClient, Common.DroidX", "", this, new java.lang.Object[] {  });
	}


	public void onReceivedHttpAuthRequest (android.webkit.WebView view, android.webkit.HttpAuthHandler handler, java.lang.String host, java.lang.String realm)
	{
		n_onReceivedHttpAuthRequest (view, handler, host, realm);
	}

	private native void n_onReceivedHttpAuthRequest (android.webkit.WebView view, android.webkit.HttpAuthHandler handler, java.lang.String host, java.lang.String realm);

	/**
	 * Keeps Java objects that the managed side adds reachable for as long as this instance lives;
	 * it is null until the first add.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
