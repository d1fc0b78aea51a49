// Stand-in for Xamarin.Android's mono.android.Runtime (the runtime is the host, not in this repository):
// register keeps what it was handed, as the runtime binds a peer's native methods to its managed type.
package mono.android;

import java.util.ArrayList;
import java.util.List;

public final class Runtime {
    /** Each registration: the managed type, the Java peer class and its native methods. */
    public static final List<Object[]> registrations = new ArrayList<>();

    private Runtime() {
    }

    public static synchronized void register(String managedType, Class<?> javaType, String methods) {
        registrations.add(new Object[] { managedType, javaType, methods });
    }
}
