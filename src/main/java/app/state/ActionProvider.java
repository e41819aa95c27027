package app.state;

import app.model.AppTheme;

import b8.d_2;

import u8.b_2;

import z7.m_2;

/**
 * Unlike StateProvider, actions() yields bare AppTheme values with no OperationResult wrapper.
 */
public interface ActionProvider {

    Object load(AppTheme appTheme, d_2<? super m_2> coroutines);

    b_2<AppTheme> actions();
}
