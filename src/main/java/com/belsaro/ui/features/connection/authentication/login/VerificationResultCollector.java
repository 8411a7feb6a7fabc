/*
 * Flow collector that passes each emitted pair of search item and account response to the
 * fragment's updateAccount, but only while the fragment is resumed.
 */
package com.belsaro.ui.features.connection.authentication.login;

import androidx.fragment.app.Fragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import com.belsaro.data.network.responses.AccountResponse;
import com.belsaro.ui.features.search.SearchAdapter;
import com.belsaro.ui.global.AppState;
import com.belsaro.ui.global.ConnectionAccountHandler;

public final class VerificationResultCollector implements FlowCollector {
    public final UserVerificationFragment fragment;

    public VerificationResultCollector(UserVerificationFragment userVerificationFragment) {
        this.fragment = userVerificationFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        // A null pair is skipped, and a pair that arrives while the fragment is not resumed is
        // dropped rather than held, so it never reaches updateAccount.
        if (pair != null && ((Fragment) this.fragment).isResumed()) {
            // The pair's first element must be a SearchAdapter.Item and its second an
            // AccountResponse, or the casts throw ClassCastException.
            this.fragment.updateAccount((SearchAdapter.Item) pair.getFirst(), (AccountResponse) pair.getSecond());
        }
        return Unit.INSTANCE;
    }
}
