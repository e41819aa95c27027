package app.state;

import app.common.OperationResult;
import app.model.AppTheme;

import b8.d_2;

import u8.b_2;

import z7.m_2;

/**
 * load takes a theme and a completion argument; states() yields results wrapped in
 * OperationResult.
 */
public interface StateProvider {

    Object load(AppTheme appTheme, d_2<? super m_2> coroutines);

    b_2<OperationResult<AppTheme>> states();
}
