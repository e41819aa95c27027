/*
 * Wires a MainActivity's presenter and lux interactor to the system sensor manager.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;

import com.zenvorix.zenrazo.App;
import com.zenvorix.zenrazo.ui.activity.MainActivity;

public final class ActivityHelper {

    /**
     * Gives the activity its presenter. Called before super.onCreate, so the sensor manager comes
     * from the application.
     */
    public static void prepare(MainActivity activity) {
        // App.instance must be set before this runs, or the lookup throws a NullPointerException.
        SensorManager sensorManager = (SensorManager) App.instance.getSystemService(Context.SENSOR_SERVICE);
        activity.mPresenter = new MainPresenter(new LuxInteractor(sensorManager));
    }
}
