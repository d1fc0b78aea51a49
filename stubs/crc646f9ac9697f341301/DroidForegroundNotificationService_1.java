// Stand-in for the Java peer that Xamarin.Android generates for the managed base service
// (Pelnefen.Droid.Patients.Services.DroidForegroundNotificationService`1, not in this repository): a plain service.
package crc646f9ac9697f341301;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DroidForegroundNotificationService_1 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
