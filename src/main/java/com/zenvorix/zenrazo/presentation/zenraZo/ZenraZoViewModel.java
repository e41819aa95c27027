/*
 * Holds display state for the measuring screen: result, minimum, average and maximum text,
 * visibility and recording flags, an ads flag and a settings navigation event. The constructor
 * stores nine use cases and then starts four coroutines in viewModelScope (AdStateObserver,
 * ZenraZoValuesObserver, ZenraZoStateObserver and MeasureObserver), each given this and each
 * tracked in its own Job field. The LiveData fields are created empty, so ZenraZoFragment's
 * observers see nothing until a value is set. All four jobs are cancelled with the scope when the
 * view model is cleared.
 */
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

public final class ZenraZoViewModel extends ViewModel {
    /**
     * The payload is only Unit, so the event is a bare signal; ZenraZoFragment passes it through
     * EventObserver to SettingsNavigator.
     */
    public final MutableLiveData<Event<Unit>> openSettingsEvent;
    public final MutableLiveData<String> resultValueText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isMeasureGroupVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRecording = new MutableLiveData<>();
    public final MutableLiveData<String> minimumValueText = new MutableLiveData<>();
    public final MutableLiveData<String> averageValueText = new MutableLiveData<>();
    public final MutableLiveData<String> maximumValueText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPersonalizedAdsAllowed = new MutableLiveData<>();

    public final ClearMeasurementUnitUseCase startListeningUseCase;
    public final PreferenceUseCase<Boolean> personalizedAdsUseCase;
    public final SetMeasurementUnitUseCase setMetricUseCase;
    public final GetMeasurementUnitUseCase newMeasurementUseCase;
    public final LoadMeasurementUnitUseCase stopMeasurementUseCase;
    public Job personalizedAdsJob;
    public final IsoUseCase<Triple<String, String, String>> readingsUseCase;
    public final ObserveMeasurementUnitUseCase stopListeningUseCase;
    /**
     * Each Job field holds the coroutine launched for it in the constructor, so that one can be
     * cancelled without touching the others or the scope.
     */
    public Job liveValueJob;
    public final IsoUseCase<MeasureState> measureStateUseCase;
    public Job measureStateJob;
    public Job readingsJob;
    public final IsoUseCase<String> liveValueUseCase;

    public ZenraZoViewModel(IsoUseCase<String> liveValueUseCase, IsoUseCase<MeasureState> measureStateUseCase, ClearMeasurementUnitUseCase startListeningUseCase, ObserveMeasurementUnitUseCase stopListeningUseCase, SetMeasurementUnitUseCase setMetricUseCase, GetMeasurementUnitUseCase newMeasurementUseCase, LoadMeasurementUnitUseCase stopMeasurementUseCase, IsoUseCase<Triple<String, String, String>> readingsUseCase, PreferenceUseCase<Boolean> personalizedAdsUseCase) { super();
        this.liveValueUseCase = liveValueUseCase;
        this.measureStateUseCase = measureStateUseCase;
        this.startListeningUseCase = startListeningUseCase;
        this.stopListeningUseCase = stopListeningUseCase;
        this.setMetricUseCase = setMetricUseCase;
        this.newMeasurementUseCase = newMeasurementUseCase;
        this.stopMeasurementUseCase = stopMeasurementUseCase;
        this.readingsUseCase = readingsUseCase;
        this.personalizedAdsUseCase = personalizedAdsUseCase;
        this.openSettingsEvent = new MutableLiveData<>();
        // Every dependency and openSettingsEvent is assigned above, before any coroutine starts,
        // because each observer receives this. The job fields are still null at this point.
        // Cancelling before each launch keeps at most one job per field.
        JobCanceller.cancel(this.personalizedAdsJob);
        // viewModelScope dispatches on Dispatchers.Main.immediate, so on the main thread each
        // block runs at once, up to its first suspension, before launch returns and before its job
        // field and the later ones are set.
        this.personalizedAdsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdStateObserver(this));
        JobCanceller.cancel(this.liveValueJob);
        this.liveValueJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZenraZoValuesObserver(this));
        JobCanceller.cancel(this.measureStateJob);
        this.measureStateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZenraZoStateObserver(this));
        JobCanceller.cancel(this.readingsJob);
        // MeasureObserver is launched last, so by the time it starts, the other three job fields
        // already hold their jobs.
        this.readingsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MeasureObserver(this));
    }
}
