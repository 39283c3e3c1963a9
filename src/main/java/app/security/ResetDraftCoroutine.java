package app.security;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body run on the draft view model's scope after a draft upload or removal failed:
 * the stored drafts are loaded again so the list and its badge show what is really stored.
 */
public final class ResetDraftCoroutine implements Function2 {
    public final DraftViewModel viewModel;

    public ResetDraftCoroutine(DraftViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        viewModel.loadDrafts();
        return kotlin.Unit.INSTANCE;
    }
}
