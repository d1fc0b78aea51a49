package evviria;

public class CWebChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onConsoleMessage:(Landroid/webkit/ConsoleMessage;)Z:GetOnConsoleMessage_Landroid_webkit_ConsoleMessage_Handler\n" +
			"n_onProgressChanged:(Landroid/webkit/WebView;I)V:GetOnProgressChanged_Landroid_webkit_WebView_IHandler\n" +
			"n_onCreateWindow:(Landroid/webkit/WebView;ZZLandroid/os/Message;)Z:GetOnCreateWindow_Landroid_webkit_WebView_ZZLandroid_os_Message_Handler\n" +
			"";
		// Binds the native methods to the managed type
		mono.android.Runtime.register ("Pelnefen.Droid.Common.Dialogs.CWebChromeClient, Common.DroidX", CWebChromeClient.class, __md_methods);
	}


	public CWebChromeClient ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == CWebChromeClient.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.CWebChromeClient, Common.DroidX", "", this, new java.lang.Object[] {  });
	}


	public boolean onConsoleMessage (android.webkit.ConsoleMessage consoleMessage)
	{
		// A true result tells WebView the message was handled, while false lets the default
		// console handling run.
		return n_onConsoleMessage (consoleMessage);
	}

	private native boolean n_onConsoleMessage (android.webkit.ConsoleMessage consoleMessage);


	public void onProgressChanged (android.webkit.WebView view, int newProgress)
	{
		// WebView reports newProgress as a value from 0 to 100 while the page loads.
		n_onProgressChanged (view, newProgress);
	}

	private native void n_onProgressChanged (android.webkit.WebView view, int newProgress);


	public boolean onCreateWindow (android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg)
	{
		// Returning true means the managed side takes over creating the window and must send
		// resultMsg with the new WebView; false refuses the request.
		return n_onCreateWindow (view, isDialog, isUserGesture, resultMsg);
	}

	private native boolean n_onCreateWindow (android.webkit.WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg);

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
