package app.measure;

import b8.d_2;

import u8.w_2;

import z7.h_2;
import z7.m_2;

import result.OperationResult;

import status.MeasureStatus;

/**
 * Suspend-style counterpart of MeasureDataSource. Even the flow getters take a continuation, so
 * callers reach them as suspend calls.
 */
public interface MeasureRepository {

    Object clear(d_2<? super m_2> continuation);

    Object getLabel(d_2<? super w_2<? extends OperationResult<String>>> continuation);

    Object getReadings(d_2<? super w_2<? extends OperationResult<h_2<String, String, String>>>> continuation);

    Object getStatus(d_2<? super w_2<? extends OperationResult<? extends MeasureStatus>>> continuation);

    Object reset(d_2<? super m_2> continuation);

    Object setMetric(boolean metric, d_2<? super m_2> continuation);

    Object startMeasuring(d_2<? super m_2> continuation);

    Object stopMeasuring(d_2<? super m_2> continuation);

}
