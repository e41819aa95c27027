/*
 * Handles set by LuxInteractor.execute and released together by clear.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import app.measure.SensorMeasureDataSource;

import kotlinx.coroutines.Job;

/**
 * What LuxInteractor.execute started: the label collection and the sensor listener.
 */
public final class LuxDisposables {
    Job job;
    SensorMeasureDataSource dataSource;

    /**
     * Stops delivery and the sensor. Nothing started means nothing to stop.
     */
    public void clear() {
        // Each field is nulled after use, so a second clear does nothing.
        if (this.job != null) {
            this.job.cancel((CancellationException) null);
            this.job = null;
        }
        // Stopping the source ends the sensor listener that startMeasuring registered.
        if (this.dataSource != null) {
            this.dataSource.stopMeasuring(null);
            this.dataSource = null;
        }
    }
}
