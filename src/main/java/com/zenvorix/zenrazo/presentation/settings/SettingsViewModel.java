package com.zenvorix.zenrazo.presentation.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ads.JobCanceller;

import app.settings.AvailableThemesCollector;
import app.settings.CurrentThemeCollector;
import app.settings.InitialFlagLoader;
import app.settings.PermissionAdObserver;

import app.theme.MeasureProviderModule;
import app.theme.ThemePreferenceUseCase;

import app.usecase.consent.HasConsentUseCase;
import app.usecase.consent.PreferenceUseCase;
import app.usecase.consent.ResetConsentUseCase;

import app.theme.AppTheme;

import event.Event;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import java.util.List;

/**
 * Holds settings state. Theme data comes from LiveData builders, and flags come from coroutines
 * started at construction.
 */
public final class SettingsViewModel extends ViewModel {
    public final ThemePreferenceUseCase settingsRepository;
    public final MeasureProviderModule sensorRepository;
    public final HasConsentUseCase exposureUseCase;
    public final MutableLiveData<Event<Unit>> measurementEvent;
    public Job loadJob;
    public final PreferenceUseCase<AppTheme> presetUseCase;
    public final ResetConsentUseCase settingsStore;
    public final PreferenceUseCase<Boolean> timeProvider;
    public final LiveData<List<AppTheme>> presetList;
    public final LiveData<AppTheme> selectedPreset;
    public final MutableLiveData<Boolean> isSaved = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public SettingsViewModel(ThemePreferenceUseCase settingsRepository, MeasureProviderModule sensorRepository, PreferenceUseCase<AppTheme> presetUseCase, HasConsentUseCase exposureUseCase, ResetConsentUseCase settingsStore, PreferenceUseCase<Boolean> timeProvider) { super();
        this.settingsRepository = settingsRepository;
        this.sensorRepository = sensorRepository;
        this.presetUseCase = presetUseCase;
        this.exposureUseCase = exposureUseCase;
        this.settingsStore = settingsStore;
        this.timeProvider = timeProvider;
        // Created but never stored.
        new MutableLiveData<>();
        this.measurementEvent = new MutableLiveData<>();
        // Both theme LiveData receive this, so they are built only after every dependency is
        // assigned.
        this.presetList = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new AvailableThemesCollector(this));
        this.selectedPreset = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new CurrentThemeCollector(this));
        // This job is not kept in a field, so unlike loadJob it can only end with its scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitialFlagLoader(this));
        // loadJob is still null here. Cancelling first keeps at most one such job.
        JobCanceller.cancel(this.loadJob);
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionAdObserver(this));
    }
}
