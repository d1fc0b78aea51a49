// Stand-in for Xamarin.Android's mono.android.TypeManager (the runtime is the host, not in this repository):
// Activate keeps what it was handed, as the runtime creates the managed peer of a Java object created from Java.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class TypeManager {
    /** Each activation: the managed type, its constructor signature, the Java peer and the constructor arguments. */
    public static final List<Object[]> activations = new ArrayList<>();

    private TypeManager() {
    }

    public static synchronized void Activate(String typeName, String signature, Object instance, Object[] parameters) {
        activations.add(new Object[] { typeName, signature, instance, parameters });
    }
}
