package com.zenvorix.zenrazo.presentation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.j0_2;

import app.common.Event;
import app.launch.InitAdCollector;
import app.launch.LaunchStartupCollector;
import app.launch.ThemeCollector;
import app.model.AppTheme;

import app.usecase.consent.LoadConsentUseCase;
import app.usecase.consent.PreferenceUseCase;
import app.usecase.consent.RevokeConsentUseCase;
import app.usecase.consent.SaveConsentUseCase;
import app.usecase.consent.UpdateConsentUseCase;

import coroutines.e_2;
import coroutines.h_2;

import r8.e1_2;

import ads.do1;
import ads.yr1;

import z7.m_2;

public final class LaunchViewModel extends j0_2 {

    /**
     * Two PreferenceUseCase arguments are stored separately as preferences and settingsRepository,
     * so their order matters.
     */
    public LaunchViewModel(PreferenceUseCase preferenceUseCase, RevokeConsentUseCase revokeConsentUseCase, LoadConsentUseCase loadConsentUseCase, SaveConsentUseCase saveConsentUseCase, PreferenceUseCase preferenceUseCase2, UpdateConsentUseCase updateConsentUseCase) {
        super();
        this.preferences = preferenceUseCase;
        this.sensorRepository = revokeConsentUseCase;
        this.meterRepository = loadConsentUseCase;
        this.exposureUseCase = saveConsentUseCase;
        this.settingsRepository = preferenceUseCase2;
        this.calibrationStore = updateConsentUseCase;
        // uiState is produced by ThemeCollector.
        this.uiState = e_2.a(null, 0L, new ThemeCollector(this, null), 3);
        // errorState and messageState hold Event values, which AppActivity reads through
        // EventObserver.
        this.errorState = new a0_2<>();
        this.messageState = new a0_2<>();
        yr1.b(this.job);
        // Both collectors launch from the constructor; only the LaunchStartupCollector launch is
        // kept in job, while the InitAdCollector one is not stored.
        this.job = do1.b(h_2.g(this), null, null, new LaunchStartupCollector(this, null), 3, null);
        do1.b(h_2.g(this), null, null, new InitAdCollector(this, null), 3, null);
    }

    public final PreferenceUseCase preferences;

    public final RevokeConsentUseCase sensorRepository;

    public final LoadConsentUseCase meterRepository;

    public final SaveConsentUseCase exposureUseCase;

    public final PreferenceUseCase settingsRepository;

    public final UpdateConsentUseCase calibrationStore;

    public final LiveData<AppTheme> uiState;

    public final a0_2<Event<m_2>> errorState;

    public final a0_2<Event<m_2>> messageState;
    public e1_2 job;
}
