package evviria;

public class BaseFullScreenDialog
	extends androidx.fragment.app.DialogFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\n" +
			"n_onStart:()V:GetOnStartHandler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"n_dismiss:()V:GetDismissHandler\n" +
			"n_dismissAllowingStateLoss:()V:GetDismissAllowingStateLossHandler\n" +
			"";
		// Binds the native methods to the managed type
		mono.android.Runtime.register ("Pelnefen.Droid.Common.Dialogs.BaseFullScreenDialog, Common.DroidX", BaseFullScreenDialog.class, __md_methods);
	}


	public BaseFullScreenDialog ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == BaseFullScreenDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.BaseFullScreenDialog, Common.DroidX", "", this, new java.lang.Object[] {  });
	}


	public BaseFullScreenDialog (int contentLayoutId)
	{
		super (contentLayoutId);
		// The layout id goes to the Java superclass and also, boxed as an Int32 argument, to the
		// managed constructor.
		if (getClass () == BaseFullScreenDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.BaseFullScreenDialog, Common.DroidX", "System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId });
	}


	public BaseFullScreenDialog (int contentLayoutId, java.lang.String text)
	{
		// Only the no-argument superclass constructor runs here. The layout id and text reach just
		// the managed constructor, whose parameter types are listed colon-separated in the second
		// string.
		super ();
		if (getClass () == BaseFullScreenDialog.class)
			mono.android.TypeManager.Activate ("Pelnefen.Droid.Common.Dialogs.BaseFullScreenDialog, Common.DroidX", "System.Int32, System.Private.CoreLib:System.String, System.Private.CoreLib", this, new java.lang.Object[] { contentLayoutId, text });
	}


	public android.app.Dialog onCreateDialog (android.os.Bundle savedInstanceState)
	{
		// Android calls this during the fragment lifecycle, and the returned Dialog comes entirely
		// from the managed side.
		return n_onCreateDialog (savedInstanceState);
	}

	private native android.app.Dialog n_onCreateDialog (android.os.Bundle savedInstanceState);


	public void onStart ()
	{
		n_onStart ();
	}

	private native void n_onStart ();


	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();


	public void dismiss ()
	{
		n_dismiss ();
	}

	private native void n_dismiss ();


	public void dismissAllowingStateLoss ()
	{
		n_dismissAllowingStateLoss ();
	}

	private native void n_dismissAllowingStateLoss ();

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
