package app.measure;

import b8.d_2;

import u8.w_2;

import z7.h_2;
import z7.m_2;

import result.OperationResult;

import status.MeasureStatus;

/**
 * Exposes measurement state as observable flows. The continuation-taking methods are suspend-style
 * commands that return m_2.a or a suspension marker.
 */
public interface MeasureDataSource {

    w_2<OperationResult<MeasureStatus>> getStatus();

    w_2<OperationResult<h_2<String, String, String>>> getReadings();

    w_2<OperationResult<String>> getLabel();

    Object clear(d_2<? super m_2> continuation);

    Object reset(d_2<? super m_2> continuation);

    Object setMetric(boolean metric, d_2<? super m_2> continuation);

    Object startMeasuring(d_2<? super m_2> continuation);

    Object stopMeasuring(d_2<? super m_2> continuation);

}
