package app.measure;

import a8.f_2;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import b8.d_2;

import app.util.i_2;

import java.util.Arrays;
import java.util.LinkedList;

import ads.cq1;

import u8.o_2;
import u8.w_2;
import u8.y_2;

import z7.h_2;
import z7.m_2;

import result.OperationResult;

import status.MeasureStatus;

/**
 * Light-sensor source. Samples are stored in raw lux and converted only when formatted, so
 * switching units re-renders the same samples.
 */
public final class SensorMeasureDataSource implements MeasureDataSource {

    /**
     * Grows only while status is Recording; clear() empties it.
     */
    public LinkedList<Float> samples;

    public final o_2<OperationResult<Boolean>> metricState;
    public final w_2<OperationResult<Boolean>> metricFlow;

    public final o_2<OperationResult<MeasureStatus>> statusState;
    public final w_2<OperationResult<MeasureStatus>> statusFlow;

    public final o_2<OperationResult<String>> labelState;
    public final w_2<OperationResult<String>> labelFlow;

    public final o_2<OperationResult<h_2<String, String, String>>> readingsState;
    public final w_2<OperationResult<h_2<String, String, String>>> readingsFlow;

    public final SensorEventListener sensorListener;

    public final SensorManager sensorManager;

    public SensorMeasureDataSource(SensorManager sensorManager) {
        this.samples = new LinkedList<>();

        // Starts in metric mode, so the first sensor event shows whole lux.
        o_2<OperationResult<Boolean>> metric = y_2.a(new OperationResult.Success<>(true));
        this.metricState = metric;
        this.metricFlow = cq1.b(metric);

        o_2<OperationResult<MeasureStatus>> status = y_2.a(new OperationResult.Success<>(MeasureStatus.Idle.INSTANCE));
        this.statusState = status;
        this.statusFlow = cq1.b(status);

        o_2<OperationResult<String>> label = y_2.a(new OperationResult.Success<>(""));
        this.labelState = label;
        this.labelFlow = cq1.b(label);

        // Three placeholder readings shown before any sample is recorded.
        o_2<OperationResult<h_2<String, String, String>>> readings = y_2.a(new OperationResult.Success<>(new h_2<>("0", "0", "0")));
        this.readingsState = readings;
        this.readingsFlow = cq1.b(readings);

        this.sensorListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                i_2.e(sensor, "sensor");
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                i_2.e(event, "event");
                // The live label follows every event, recording or not. A non-Success metric
                // leaves the label unchanged.
                if (SensorMeasureDataSource.this.metricFlow.getValue() instanceof OperationResult.Success) {
                    if (((OperationResult.Success<Boolean>) SensorMeasureDataSource.this.metricFlow.getValue()).data) {
                        // The cast truncates toward zero, so 250.9 lux shows as "250".
                        SensorMeasureDataSource.this.labelState.setValue(new OperationResult.Success<>(String.valueOf((int) event.values[0])));
                    } else {
                        // lux to foot-candles
                        SensorMeasureDataSource.this.labelState.setValue(new OperationResult.Success<>(q8.f_2.o(String.format("%.2f", Arrays.copyOf(new Object[]{(Double) (event.values[0] / 10.76391)}, 1)), ',', '.', false, 4)));
                    }
                }
                // Only Recording keeps samples; Idle and Stopped still update the label above.
                if (SensorMeasureDataSource.this.statusFlow.getValue() instanceof OperationResult.Success && ((OperationResult.Success<MeasureStatus>) SensorMeasureDataSource.this.statusFlow.getValue()).data instanceof MeasureStatus.Recording) {
                    SensorMeasureDataSource.this.samples.add(event.values[0]);
                    SensorMeasureDataSource.this.updateReadings();
                }
            }
        };
        this.sensorManager = sensorManager;
    }

    @Override
    public w_2<OperationResult<MeasureStatus>> getStatus() {
        return this.statusFlow;
    }

    @Override
    public w_2<OperationResult<h_2<String, String, String>>> getReadings() {
        return this.readingsFlow;
    }

    @Override
    public w_2<OperationResult<String>> getLabel() {
        return this.labelFlow;
    }

    /**
     * Empties the samples and immediately switches to Recording, so clearing also restarts
     * collection. Readings keep their old text until the next event.
     */
    @Override
    public Object clear(d_2<? super m_2> continuation) {
        this.samples.clear();
        this.statusState.setValue(new OperationResult.Success<>(MeasureStatus.Recording.INSTANCE));
        return m_2.a;
    }

    @Override
    public Object reset(d_2<? super m_2> continuation) {
        this.statusState.setValue(new OperationResult.Success<>(MeasureStatus.Stopped.INSTANCE));
        return m_2.a;
    }

    @Override
    public Object setMetric(boolean value, d_2<? super m_2> continuation) {
        this.metricState.setValue(new OperationResult.Success<>(Boolean.valueOf(value)));
        updateReadings();
        return m_2.a;
    }

    @Override
    public Object startMeasuring(d_2<? super m_2> continuation) {
        // light sensor at normal delay
        this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(5), 3);
        return m_2.a;
    }

    @Override
    public Object stopMeasuring(d_2<? super m_2> continuation) {
        this.sensorManager.unregisterListener(this.sensorListener);
        return m_2.a;
    }

    /**
     * Rebuilds all three reading strings from the samples in the current unit. A null value prints
     * as the text "null".
     */
    public final void updateReadings() {
        o_2<OperationResult<h_2<String, String, String>>> readings = this.readingsState;
        OperationResult.Success<h_2<String, String, String>> result;
        if (((OperationResult.Success<Boolean>) this.metricFlow.getValue()).data) {
            Float firstValue = f_2.q(this.samples);
            // Casting to long truncates, so 99.7 becomes "99".
            String firstText = String.valueOf(firstValue == null ? null : Long.valueOf((long) firstValue.floatValue()));
            String secondText = String.valueOf((long) f_2.m(this.samples));
            Float thirdValue = f_2.p(this.samples);
            String thirdText = String.valueOf(thirdValue == null ? null : Long.valueOf((long) thirdValue.floatValue()));
            result = new OperationResult.Success<>(new h_2<>(firstText, secondText, thirdText));
        } else {
            // lux to foot-candles, two decimals with a dot separator
            Float firstValue = f_2.q(this.samples);
            // String.format uses the default locale, which may write a comma; it is swapped for a
            // dot. For example, 107.6391 lux gives "10.00".
            String firstText = q8.f_2.o(String.format("%.2f", Arrays.copyOf(new Object[]{firstValue == null ? null : Double.valueOf(firstValue.floatValue() / 10.76391d)}, 1)), ',', '.', false, 4);
            String secondText = q8.f_2.o(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(f_2.m(this.samples) / 10.76391d)}, 1)), ',', '.', false, 4);
            Float thirdValue = f_2.p(this.samples);
            String thirdText = q8.f_2.o(String.format("%.2f", Arrays.copyOf(new Object[]{thirdValue == null ? null : Double.valueOf(thirdValue.floatValue() / 10.76391d)}, 1)), ',', '.', false, 4);
            result = new OperationResult.Success<>(new h_2<>(firstText, secondText, thirdText));
        }
        readings.setValue(result);
    }


}
