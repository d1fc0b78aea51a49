/*
 * Checks the Java peer classes of the managed runtime: a foreground notification service run
 * through create, startCommand and destroy, and a WebViewAlertDialog built directly. Each must
 * activate its own managed type, once, and the dialog's class must be registered with its method
 * list. The test reads TypeManager.activations and Runtime.registrations as recorded arrays.
 */
package evviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.pelnefen.android.myviollier.DroidForegroundNotificationService;

import mono.android.Runtime;
import mono.android.TypeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XamarinPeersTest {

    /**
     * Picks the activations whose element 2 is this very peer (by identity) and returns their type
     * names, element 0.
     */
    private static List<String> activatedTypes(Object peer) {
        List<String> types = new ArrayList<>();
        for (Object[] activation : TypeManager.activations) {
            if (activation[2] == peer) types.add((String) activation[0]);
        }
        return types;
    }

    @Test
    public void serviceRunsAndPeersActivateTheirOwnManagedType() {
        ServiceController<DroidForegroundNotificationService> controller =
                Robolectric.buildService(DroidForegroundNotificationService.class).create().startCommand(0, 1);
        DroidForegroundNotificationService service = controller.get();
        assertNotNull(service);
        controller.destroy();
        // A whole create, start and destroy leaves exactly one activation, of the service's own
        // managed type.
        assertEquals(List.of("Pelnefen.Droid.Patients.Services.DroidForegroundNotificationService, ch.pelnefen.android.myviollier.dev"),
                activatedTypes(service));

        WebViewAlertDialog dialog = new WebViewAlertDialog(7);
        assertEquals(List.of("Pelnefen.Droid.Common.Dialogs.WebViewAlertDialog, Common.DroidX"), activatedTypes(dialog));
        // A registration array holds the type name at 0, the Java class at 1 and the method list
        // at 2, which must equal the class's __md_methods.
        assertTrue(Runtime.registrations.stream().anyMatch(registration -> registration[1] == WebViewAlertDialog.class
                && "Pelnefen.Droid.Common.Dialogs.WebViewAlertDialog, Common.DroidX".equals(registration[0])
                && WebViewAlertDialog.__md_methods.equals(registration[2])));
    }
}
