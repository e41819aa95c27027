/*
 * Connects the sensor source's label flow to a presenter callback. The collection runs on a
 * main-thread scope that belongs to no lifecycle, so only disposables.clear stops both the
 * collection and the sensor.
 */
package unnamed;

import android.hardware.SensorManager;

import app.measure.SensorMeasureDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import result.OperationResult;

/**
 * Delivers the live lux label of the app's sensor source on the main thread.
 */
public final class LuxInteractor {
    public final LuxDisposables disposables = new LuxDisposables();
    private final SensorMeasureDataSource dataSource;

    public LuxInteractor(SensorManager sensorManager) {
        // The interactor creates and owns this source; its sensor listener runs only between
        // execute and disposables.clear.
        this.dataSource = new SensorMeasureDataSource(sensorManager);
    }

    public void execute(Object params, final MainPresenter.PresenterCallback callback) {
        // Every Success label is handed on, starting with the current one.
        this.disposables.job = FlowKt.launchIn(FlowKt.onEach(this.dataSource.getLabel(), new Function2<OperationResult<String>, Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(OperationResult<String> result, Continuation<? super Unit> continuation) {
                // Failure results are dropped; the callback sees only label text.
                if (result instanceof OperationResult.Success) {
                    callback.onLuxValue(((OperationResult.Success<String>) result).data);
                }
                return Unit.INSTANCE;
            }
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        // Recorded before the sensor starts, so a clear after execute also stops the sensor.
        this.disposables.dataSource = this.dataSource;
        // registers the listener and returns at once
        this.dataSource.startMeasuring(null);
    }
}
