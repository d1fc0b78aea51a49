package evviria;

public class WebViewAlertDialog
	extends evviria.BaseFullScreenDialog
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"";
		// Binds the native methods to the managed type
		mono.android.Runtime.register ("Pelnefen.Droid.Common.Dialogs.WebViewAlertDialog, Common.DroidX", WebViewAlertDialog.class, __md_methods);
	}


	public WebViewAlertDialog ()
	{
		// BaseFullScreenDialog's constructor skips its own activation here because getClass()
		// returns this subclass.
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == WebViewAlertDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.WebViewAlertDialog, Common.DroidX", "", this, new java.lang.Object[] {  });
	}


	public WebViewAlertDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == WebViewAlertDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.WebViewAlertDialog, Common.DroidX", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public WebViewAlertDialog (int contentLayoutId, java.lang.String text)
	{
		// As in the base class, the layout id and text go only to the managed constructor, not to
		// the Java superclass.
		super ();
		if (getClass () == WebViewAlertDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.WebViewAlertDialog, Common.DroidX", "System.Int32, System.Private.CoreLib:System.String, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId, text });
	}


	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);

	/**
	 * This list is separate from the base class's private refList, and references added through
	 * this object's monodroidAddReference land here.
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
