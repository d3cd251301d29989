/*
 * Immutable view state for a company edit screen: a non-null State phase plus an optional error
 * message. Value equality compares both fields, so two states with the same phase and the same
 * message, or both null, are equal and hash alike.
 */
package com.dravono.apps.feature.people.company;

import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditCompanyViewState implements ViewState {

	private final State state;

	private final String errorMessage;

	public EditCompanyViewState() {
		this((State)null, (String)null, 3, (DefaultConstructorMarker)null);
	}

	public EditCompanyViewState(State state, String errorMessage) {
		// The state must be non-null, while errorMessage may be null.
		Intrinsics.checkNotNullParameter(state, "state");
		this.state = state;
		this.errorMessage = errorMessage;
	}

	/**
	 * Kotlin default-argument bridge: bit 1 of mask selects IDLE for state and bit 2 selects a
	 * null message. The no-arg constructor passes 3, so it sets both bits and produces (IDLE,
	 * null).
	 */
	public EditCompanyViewState(State state, String errorMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? State.IDLE : state, (mask & 2) != 0 ? null : errorMessage);
	}

	@Override
	public String getErrorMessage() {
		return this.errorMessage;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof EditCompanyViewState)) {
			return false;
		}

		EditCompanyViewState otherState = (EditCompanyViewState)other;
		if (this.state != otherState.state) {
			return false;
		}

		if (!Intrinsics.areEqual(this.getErrorMessage(), otherState.getErrorMessage())) {
			return false;
		}

		return true;
	}

	public final State getState() {
		return this.state;
	}

	@Override
	public int hashCode() {
		// A null message contributes 0, so for example (IDLE, null) hashes to IDLE.hashCode() *
		// 31.
		return this.state.hashCode() * 31 + (this.getErrorMessage() == null ? 0 : this.getErrorMessage().hashCode());
	}

	@Override
	public String toString() {
		return "EditCompanyViewState(state=" + this.state + ", errorMessage=" + this.getErrorMessage() + ")";
	}

	public enum State {
		IDLE,
		UPDATED,
		UPDATING,
		UPDATE_ERROR,
		UI_BLOCKED,
		NAVIGATE_BACK
	}

}
