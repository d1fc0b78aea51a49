package evviria;

public class VAlertDialog
	extends androidx.fragment.app.DialogFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		// Binds the native methods to the managed type
		mono.android.Runtime.register ("Pelnefen.Droid.Common.Dialogs.VAlertDialog, Common.DroidX", VAlertDialog.class, __md_methods);
	}


	public VAlertDialog ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == VAlertDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.VAlertDialog, Common.DroidX", "", this, new java.lang.Object[] {  });
	}


	public VAlertDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		// The managed constructor is picked by the listed parameter type, so this Int32 signature
		// has to match a managed constructor taking one integer.
		if (getClass () == VAlertDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.VAlertDialog, Common.DroidX", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		// Returns the Dialog built by the managed peer.
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

	/**
	 * Stays null until the peer first adds a reference; clearing it empties the list but keeps it
	 * for reuse.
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
