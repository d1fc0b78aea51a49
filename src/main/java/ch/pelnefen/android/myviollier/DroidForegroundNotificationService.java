/*
 * Connects a Java service class to a managed counterpart through the Mono Android runtime. A
 * static block registers the class when it loads, and the constructor asks TypeManager to create
 * the managed peer. A reference list keeps objects handed over by the runtime reachable until the
 * runtime clears them.
 */
package ch.pelnefen.android.myviollier;

import crc646f9ac9697f341301.DroidForegroundNotificationService_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DroidForegroundNotificationService extends DroidForegroundNotificationService_1 implements IGCUserPeer {
    public static final String __md_methods = "";
    private ArrayList refList;

    static {
        mono.android.Runtime.register("Pelnefen.Droid.Patients.Services.DroidForegroundNotificationService, ch.pelnefen.android.myviollier.dev", DroidForegroundNotificationService.class, __md_methods);
    }

    public DroidForegroundNotificationService() {
        // Activation runs only when exactly this class is built, so a subclass can start its own
        // managed peer instead of getting a second one.
        if (getClass() == DroidForegroundNotificationService.class) {
            TypeManager.Activate("Pelnefen.Droid.Patients.Services.DroidForegroundNotificationService, ch.pelnefen.android.myviollier.dev", "", this, new Object[0]);
        }
    }

    @Override
    public void monodroidAddReference(Object obj) {
        // The list is created only on the first added reference, so an instance that never
        // receives one allocates nothing.
        if (this.refList == null) {
            this.refList = new ArrayList();
        }
        this.refList.add(obj);
    }

    @Override
    public void monodroidClearReferences() {
        if (this.refList != null) {
            this.refList.clear();
        }
    }
}
