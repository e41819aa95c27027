package com.zenvorix.zenrazo.presentation.zenraZo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ads.JobCanceller;

import app.zenrazo.ui.AdStateObserver;
import app.zenrazo.ui.ZenraZoStateObserver;
import app.zenrazo.ui.ZenraZoValuesObserver;
import app.zenrazo.ui.MeasureObserver;

import app.usecase.consent.PreferenceUseCase;

import app.usecase.measure.ClearMeasurementUnitUseCase;
import app.usecase.measure.GetMeasurementUnitUseCase;
import app.usecase.measure.IsoUseCase;
import app.usecase.measure.LoadMeasurementUnitUseCase;
import app.usecase.measure.ObserveMeasurementUnitUseCase;
import app.usecase.measure.SetMeasurementUnitUseCase;

import event.Event;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import measure.MeasureState;

/**
 * Holds the light meter's display state as LiveData and starts four coroutines when it is
 * constructed.
 */
public final class ZenraZoViewModel extends ViewModel {
    /**
     * One-off signals go here, wrapped in Event, separate from the state values below.
     */
    public final MutableLiveData<Event<Unit>> measurementEvent;
    public final MutableLiveData<String> shutterSpeedText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMeasuring = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isAutoMode = new MutableLiveData<>();
    public final MutableLiveData<String> apertureText = new MutableLiveData<>();
    public final MutableLiveData<String> isoText = new MutableLiveData<>();
    public final MutableLiveData<String> evText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isTorchEnabled = new MutableLiveData<>();

    public final ClearMeasurementUnitUseCase measureUseCase;
    public final PreferenceUseCase<Boolean> timeProvider;
    public final SetMeasurementUnitUseCase settingsStore;
    public final GetMeasurementUnitUseCase apertureStore;
    public final LoadMeasurementUnitUseCase isoStore;
    public Job measureJob;
    public final IsoUseCase<Triple<String, String, String>> sensitivityRepository;
    public final ObserveMeasurementUnitUseCase exposureUseCase;
    public Job sensorJob;
    public final IsoUseCase<MeasureState> sensorRepository;
    public Job displayJob;
    public Job settingsJob;
    public final IsoUseCase<String> ioDispatcher;

    public ZenraZoViewModel(IsoUseCase<String> ioDispatcher, IsoUseCase<MeasureState> sensorRepository, ClearMeasurementUnitUseCase measureUseCase, ObserveMeasurementUnitUseCase exposureUseCase, SetMeasurementUnitUseCase settingsStore, GetMeasurementUnitUseCase apertureStore, LoadMeasurementUnitUseCase isoStore, IsoUseCase<Triple<String, String, String>> sensitivityRepository, PreferenceUseCase<Boolean> timeProvider) { super();
        this.ioDispatcher = ioDispatcher;
        this.sensorRepository = sensorRepository;
        this.measureUseCase = measureUseCase;
        this.exposureUseCase = exposureUseCase;
        this.settingsStore = settingsStore;
        this.apertureStore = apertureStore;
        this.isoStore = isoStore;
        this.sensitivityRepository = sensitivityRepository;
        this.timeProvider = timeProvider;
        this.measurementEvent = new MutableLiveData<>();
        // Every dependency and measurementEvent is assigned above, before any coroutine starts,
        // because each observer receives this. The job fields are still null at this point.
        // Cancelling before each launch keeps at most one job per field.
        JobCanceller.cancel(this.measureJob);
        // Each job is stored in its own field, so it can be cancelled separately from the others.
        this.measureJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdStateObserver(this));
        JobCanceller.cancel(this.sensorJob);
        this.sensorJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZenraZoValuesObserver(this));
        JobCanceller.cancel(this.displayJob);
        this.displayJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZenraZoStateObserver(this));
        JobCanceller.cancel(this.settingsJob);
        this.settingsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasureObserver(this));
    }
}
