package com.zenvorix.zenrazo.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ads.JobCanceller;

import app.ads.AdEvent;
import event.Event;
import app.launch.InitAdCollector;
import app.launch.LaunchStartupCollector;
import app.launch.ThemeCollector;
import app.theme.AppTheme;

import app.usecase.consent.LoadConsentUseCase;
import app.usecase.consent.PreferenceUseCase;
import app.usecase.consent.RevokeConsentUseCase;
import app.usecase.consent.SaveConsentUseCase;
import app.usecase.consent.UpdateConsentUseCase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LaunchViewModel extends ViewModel {

    /**
     * Two PreferenceUseCase arguments are stored separately as preferences and settingsRepository,
     * so their order matters.
     */
    public LaunchViewModel(PreferenceUseCase<AppTheme> preferenceUseCase, RevokeConsentUseCase revokeConsentUseCase, LoadConsentUseCase loadConsentUseCase, SaveConsentUseCase saveConsentUseCase, PreferenceUseCase<AdEvent> preferenceUseCase2, UpdateConsentUseCase updateConsentUseCase) {
        super();
        this.preferences = preferenceUseCase;
        this.sensorRepository = revokeConsentUseCase;
        this.meterRepository = loadConsentUseCase;
        this.exposureUseCase = saveConsentUseCase;
        this.settingsRepository = preferenceUseCase2;
        this.calibrationStore = updateConsentUseCase;
        // uiState is produced by ThemeCollector.
        this.uiState = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new ThemeCollector(this));
        // errorState and messageState hold Event values, which AppActivity reads through
        // EventObserver.
        this.errorState = new MutableLiveData<>();
        this.messageState = new MutableLiveData<>();
        JobCanceller.cancel(this.job);
        // Both collectors launch from the constructor; only the LaunchStartupCollector launch is
        // kept in job, while the InitAdCollector one is not stored.
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchStartupCollector(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitAdCollector(this));
    }

    public final PreferenceUseCase<AppTheme> preferences;

    public final RevokeConsentUseCase sensorRepository;

    public final LoadConsentUseCase meterRepository;

    public final SaveConsentUseCase exposureUseCase;

    public final PreferenceUseCase<AdEvent> settingsRepository;

    public final UpdateConsentUseCase calibrationStore;

    public final LiveData<AppTheme> uiState;

    public final MutableLiveData<Event<Unit>> errorState;

    public final MutableLiveData<Event<Unit>> messageState;
    public Job job;
}
