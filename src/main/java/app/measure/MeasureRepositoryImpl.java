package app.measure;

import b8.d_2;

import app.coroutine.a_2;

import app.util.i_2;

import u8.w_2;

import z7.h_2;
import z7.m_2;

import result.OperationResult;

import status.MeasureStatus;

/**
 * Thin pass-through to the data source that adapts its commands to the suspend calling convention.
 */
public final class MeasureRepositoryImpl implements MeasureRepository {

    public final MeasureDataSource dataSource;

    public MeasureRepositoryImpl(MeasureDataSource measureDataSource) {
        i_2.e(measureDataSource, "measureDataSource");
        this.dataSource = measureDataSource;
    }

    @Override
    public Object clear(d_2<? super m_2> continuation) {
        Object clear = this.dataSource.clear(continuation);
        // The suspension marker must pass through unchanged so that the caller suspends. Any other
        // completed result is normalised to m_2.a.
        return clear == a_2.COROUTINE_SUSPENDED ? clear : m_2.a;
    }

    @Override
    public Object getLabel(d_2<? super w_2<? extends OperationResult<String>>> continuation) {
        // Returns the flow itself without suspending; the continuation is not used.
        return this.dataSource.getLabel();
    }

    @Override
    public Object getReadings(d_2<? super w_2<? extends OperationResult<h_2<String, String, String>>>> continuation) {
        return this.dataSource.getReadings();
    }

    @Override
    public Object getStatus(d_2<? super w_2<? extends OperationResult<? extends MeasureStatus>>> continuation) {
        return this.dataSource.getStatus();
    }

    @Override
    public Object reset(d_2<? super m_2> continuation) {
        Object reset = this.dataSource.reset(continuation);
        return reset == a_2.COROUTINE_SUSPENDED ? reset : m_2.a;
    }

    @Override
    public Object setMetric(boolean metric, d_2<? super m_2> continuation) {
        Object result = this.dataSource.setMetric(metric, continuation);
        return result == a_2.COROUTINE_SUSPENDED ? result : m_2.a;
    }

    @Override
    public Object startMeasuring(d_2<? super m_2> continuation) {
        Object startMeasuring = this.dataSource.startMeasuring(continuation);
        // Same rule: forward the suspension marker, otherwise report completion.
        return startMeasuring == a_2.COROUTINE_SUSPENDED ? startMeasuring : m_2.a;
    }

    @Override
    public Object stopMeasuring(d_2<? super m_2> continuation) {
        Object stopMeasuring = this.dataSource.stopMeasuring(continuation);
        return stopMeasuring == a_2.COROUTINE_SUSPENDED ? stopMeasuring : m_2.a;
    }


}
