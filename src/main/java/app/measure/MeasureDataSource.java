package app.measure;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Triple;
import kotlin.Unit;

import result.OperationResult;

import status.MeasureStatus;

/**
 * Exposes measurement state as observable flows. The continuation-taking methods are suspend-style
 * commands that return Unit.INSTANCE or a suspension marker.
 */
public interface MeasureDataSource {

    StateFlow<OperationResult<MeasureStatus>> getStatus();

    StateFlow<OperationResult<Triple<String, String, String>>> getReadings();

    StateFlow<OperationResult<String>> getLabel();

    Object clear(Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);

    Object setMetric(boolean metric, Continuation<? super Unit> continuation);

    Object startMeasuring(Continuation<? super Unit> continuation);

    Object stopMeasuring(Continuation<? super Unit> continuation);

}
