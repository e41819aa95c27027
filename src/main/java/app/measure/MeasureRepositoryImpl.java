/*
 * Forwards every repository call to one MeasureDataSource and keeps no state of its own. The flow
 * getters take a continuation but never suspend: they return the data source's StateFlow directly,
 * and that becomes the completed result of the suspend call. The command methods pass the caller's
 * continuation on to the matching data source method and then turn its result into the
 * repository's result.
 */
package app.measure;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Triple;
import kotlin.Unit;

import result.OperationResult;

import status.MeasureStatus;

public final class MeasureRepositoryImpl implements MeasureRepository {

    /**
     * The only collaborator, fixed at construction, so repeated getter calls return the same flow
     * instances that the data source holds.
     */
    public final MeasureDataSource dataSource;

    public MeasureRepositoryImpl(MeasureDataSource measureDataSource) {
        // Throws at construction if the argument is null, so later calls never need their own null
        // check on the data source.
        Intrinsics.checkNotNullParameter(measureDataSource, "measureDataSource");
        this.dataSource = measureDataSource;
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        Object clear = this.dataSource.clear(continuation);
        // The suspension marker must pass through unchanged so that the caller suspends. Any other
        // completed result is normalised to Unit.INSTANCE.
        return clear == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? clear : Unit.INSTANCE;
    }

    @Override
    public Object getLabel(Continuation<? super StateFlow<? extends OperationResult<String>>> continuation) {
        // Any returned value other than the suspension marker is read by the caller as the
        // finished result, so handing back the flow object completes the call at once.
        return this.dataSource.getLabel();
    }

    @Override
    public Object getReadings(Continuation<? super StateFlow<? extends OperationResult<Triple<String, String, String>>>> continuation) {
        return this.dataSource.getReadings();
    }

    @Override
    public Object getStatus(Continuation<? super StateFlow<? extends OperationResult<? extends MeasureStatus>>> continuation) {
        return this.dataSource.getStatus();
    }

    @Override
    public Object reset(Continuation<? super Unit> continuation) {
        Object reset = this.dataSource.reset(continuation);
        // Follows the same pass-through-or-Unit rule as clear.
        return reset == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? reset : Unit.INSTANCE;
    }

    @Override
    public Object setMetric(boolean metric, Continuation<? super Unit> continuation) {
        Object result = this.dataSource.setMetric(metric, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object startMeasuring(Continuation<? super Unit> continuation) {
        Object startMeasuring = this.dataSource.startMeasuring(continuation);
        return startMeasuring == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? startMeasuring : Unit.INSTANCE;
    }

    @Override
    public Object stopMeasuring(Continuation<? super Unit> continuation) {
        Object stopMeasuring = this.dataSource.stopMeasuring(continuation);
        return stopMeasuring == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? stopMeasuring : Unit.INSTANCE;
    }


}
