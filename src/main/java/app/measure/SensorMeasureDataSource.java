/*
 * Reads the device's default light sensor and publishes a live label, recorded samples and
 * min/average/max readings through four state flows. startMeasuring registers the listener, and
 * each sensor event then rewrites the label from the latest value in the current unit. clear
 * empties the samples and switches the status to Recording. From then on each event also appends
 * to the samples and recomputes the readings. reset switches the status to Stopped, which halts
 * collection but keeps the samples. setMetric changes the unit and rebuilds the readings from the
 * samples already held.
 */
package app.measure;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedList;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Triple;
import kotlin.Unit;

import result.OperationResult;

import status.MeasureStatus;

public final class SensorMeasureDataSource implements MeasureDataSource {

    /**
     * Raw sensor values in lux, kept without unit conversion so that a unit switch can reformat
     * them. Only the listener appends, and only while the status is Recording; clear empties the
     * list.
     */
    public LinkedList<Float> samples;

    /**
     * The unit flag: true means whole-number lux and false means foot-candles. It starts true, and
     * only setMetric changes it.
     */
    public final MutableStateFlow<OperationResult<Boolean>> metricState;
    public final StateFlow<OperationResult<Boolean>> metricFlow;

    public final MutableStateFlow<OperationResult<MeasureStatus>> statusState;
    public final StateFlow<OperationResult<MeasureStatus>> statusFlow;

    public final MutableStateFlow<OperationResult<String>> labelState;
    public final StateFlow<OperationResult<String>> labelFlow;

    public final MutableStateFlow<OperationResult<Triple<String, String, String>>> readingsState;
    public final StateFlow<OperationResult<Triple<String, String, String>>> readingsFlow;

    public final SensorEventListener sensorListener;

    public final SensorManager sensorManager;

    public SensorMeasureDataSource(SensorManager sensorManager) {
        this.samples = new LinkedList<>();

        // Each flow starts with a Success value, so subscribers get a usable state before the
        // first sensor event.
        MutableStateFlow<OperationResult<Boolean>> metric = StateFlowKt.MutableStateFlow(new OperationResult.Success<>(true));
        this.metricState = metric;
        this.metricFlow = FlowKt.asStateFlow(metric);

        MutableStateFlow<OperationResult<MeasureStatus>> status = StateFlowKt.MutableStateFlow(new OperationResult.Success<>(MeasureStatus.Idle.INSTANCE));
        this.statusState = status;
        this.statusFlow = FlowKt.asStateFlow(status);

        MutableStateFlow<OperationResult<String>> label = StateFlowKt.MutableStateFlow(new OperationResult.Success<>(""));
        this.labelState = label;
        this.labelFlow = FlowKt.asStateFlow(label);

        MutableStateFlow<OperationResult<Triple<String, String, String>>> readings = StateFlowKt.MutableStateFlow(new OperationResult.Success<>(new Triple<>("0", "0", "0")));
        this.readingsState = readings;
        this.readingsFlow = FlowKt.asStateFlow(readings);

        this.sensorListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                Intrinsics.checkNotNullParameter(sensor, "sensor");
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // The label is rewritten for every event while the listener is registered,
                // whatever the recording status.
                if (SensorMeasureDataSource.this.metricFlow.getValue() instanceof OperationResult.Success) {
                    if (((OperationResult.Success<Boolean>) SensorMeasureDataSource.this.metricFlow.getValue()).data) {
                        // The cast to int drops the fraction, so 123.9 lux is shown as "123".
                        SensorMeasureDataSource.this.labelState.setValue(new OperationResult.Success<>(String.valueOf((int) event.values[0])));
                    } else {
                        // lux to foot-candles
                        SensorMeasureDataSource.this.labelState.setValue(new OperationResult.Success<>(StringsKt.replace(String.format("%.2f", event.values[0] / 10.76391), ',', '.', false)));
                    }
                }
                // A sample is kept only while the status holds Recording, which only clear sets.
                if (SensorMeasureDataSource.this.statusFlow.getValue() instanceof OperationResult.Success && ((OperationResult.Success<MeasureStatus>) SensorMeasureDataSource.this.statusFlow.getValue()).data instanceof MeasureStatus.Recording) {
                    SensorMeasureDataSource.this.samples.add(event.values[0]);
                    // The readings are rebuilt from the whole list on every kept event, so each
                    // update costs time in proportion to the number of samples.
                    SensorMeasureDataSource.this.updateReadings();
                }
            }
        };
        this.sensorManager = sensorManager;
    }

    @Override
    public StateFlow<OperationResult<MeasureStatus>> getStatus() {
        return this.statusFlow;
    }

    @Override
    public StateFlow<OperationResult<Triple<String, String, String>>> getReadings() {
        return this.readingsFlow;
    }

    @Override
    public StateFlow<OperationResult<String>> getLabel() {
        return this.labelFlow;
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        this.samples.clear();
        // Clearing also starts recording, so clear is what begins a new session of samples.
        // startMeasuring only starts the sensor events.
        this.statusState.setValue(new OperationResult.Success<>(MeasureStatus.Recording.INSTANCE));
        return Unit.INSTANCE;
    }

    @Override
    public Object reset(Continuation<? super Unit> continuation) {
        // Stopped stops collection, but the samples and the last readings stay until clear is
        // called.
        this.statusState.setValue(new OperationResult.Success<>(MeasureStatus.Stopped.INSTANCE));
        return Unit.INSTANCE;
    }

    @Override
    public Object setMetric(boolean value, Continuation<? super Unit> continuation) {
        this.metricState.setValue(new OperationResult.Success<>(Boolean.valueOf(value)));
        // The readings are recomputed at once so that the shown triple matches the new unit
        // without waiting for another sensor event.
        updateReadings();
        return Unit.INSTANCE;
    }

    @Override
    public Object startMeasuring(Continuation<? super Unit> continuation) {
        // Sensor events arrive only after this registration, and they arrive at the normal sensor
        // delay rate.
        this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL);
        return Unit.INSTANCE;
    }

    @Override
    public Object stopMeasuring(Continuation<? super Unit> continuation) {
        // Unregistering freezes the label and the readings at their last values. The status is
        // left unchanged.
        this.sensorManager.unregisterListener(this.sensorListener);
        return Unit.INSTANCE;
    }

    /**
     * Computes min, average and max from the samples list and publishes them as one Success triple
     * in the current unit. It is called per recorded event and on a unit change.
     */
    public final void updateReadings() {
        MutableStateFlow<OperationResult<Triple<String, String, String>>> readings = this.readingsState;
        OperationResult.Success<Triple<String, String, String>> result;
        // The metric flag is cast straight to Success, which holds because only Success values are
        // ever stored in it.
        if (((OperationResult.Success<Boolean>) this.metricFlow.getValue()).data) {
            Float minValue = CollectionsKt.minOrNull(this.samples);
            // With no samples, min and max come out as "null" through String.valueOf. The average
            // of an empty list is NaN, and the cast to long turns that into "0".
            String minText = String.valueOf(minValue == null ? null : Long.valueOf((long) minValue.floatValue()));
            String averageText = String.valueOf((long) CollectionsKt.averageOfFloat(this.samples));
            Float maxValue = CollectionsKt.maxOrNull(this.samples);
            String maxText = String.valueOf(maxValue == null ? null : Long.valueOf((long) maxValue.floatValue()));
            result = new OperationResult.Success<>(new Triple<>(minText, averageText, maxText));
        } else {
            // lux to foot-candles, two decimals with a dot separator
            Float minValue = CollectionsKt.minOrNull(this.samples);
            // Example: a sample of 10.76391 lux gives 1.0 and formats as "1.00". With no samples,
            // the null minimum formats as "null" and the NaN average as "NaN".
            String minText = StringsKt.replace(String.format("%.2f", minValue == null ? null : Double.valueOf(minValue.floatValue() / 10.76391d)), ',', '.', false);
            String averageText = StringsKt.replace(String.format("%.2f", Double.valueOf(CollectionsKt.averageOfFloat(this.samples) / 10.76391d)), ',', '.', false);
            Float maxValue = CollectionsKt.maxOrNull(this.samples);
            String maxText = StringsKt.replace(String.format("%.2f", maxValue == null ? null : Double.valueOf(maxValue.floatValue() / 10.76391d)), ',', '.', false);
            result = new OperationResult.Success<>(new Triple<>(minText, averageText, maxText));
        }
        readings.setValue(result);
    }


}
