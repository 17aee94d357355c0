/*
 * Builds the view model's UI state as a StateFlow. invoke takes createUiState() and maps each
 * value with the view model. It then runs an onEach step and catches upstream errors. The result
 * is shared with stateIn in viewModelScope.
 */
package de.ralmetra.app.feature.pages.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class UiStateFlowFactory implements Function0<StateFlow<PageUiState>> {
    public final BasePageViewModel $viewModel;

    public UiStateFlowFactory(BasePageViewModel basePageViewModel) {
        this.$viewModel = basePageViewModel;
    }

    @Override
    public final StateFlow<PageUiState> invoke() {
        Flow baseFlow = this.$viewModel.createUiState();
        // Until the first mapped value arrives, collectors see PageUiState.Loading. The shared
        // flow lives in viewModelScope, so it stops when that scope is cancelled. Errors from the
        // mapped flow or the onEach step go to the catch handler.
        return FlowKt.stateIn(new FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1(new FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1(new BasePageViewModel$uiState$2$2(this.$viewModel, null), new BasePageViewModel$uiState_delegate$lambda$0$$inlined$map$1(baseFlow, this.$viewModel)), new BasePageViewModel$uiState$2$3(3, null)), ViewModelKt.getViewModelScope(this.$viewModel), SharingStarted.Companion.a(2, 5000L), PageUiState.Loading.INSTANCE);
    }
}
