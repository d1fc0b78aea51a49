// Stand-in for Xamarin.Android's mono.android.IGCUserPeer (the runtime is the host, not in this repository):
// the references a Java peer keeps for the managed garbage collector.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
