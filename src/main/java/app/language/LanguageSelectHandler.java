/*
 * Serves as LanguageAdapter's onLanguageSelected callback: for each selection it posts work onto
 * the fragment's RecyclerView and returns Unit at once. The posted work runs later on the view's
 * message queue, outside the check-change event that triggered it, so the adapter is not refreshed
 * from inside its own listener. The fragment's binding must already be set.
 */
package app.language;

import androidx.recyclerview.widget.RecyclerView;

import chat.ai.MainApplication;

import app.layout.SearchToolbarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.comparison.BindingUtils;

public final class LanguageSelectHandler extends Lambda implements Function1 {
    public final LanguagesFragment fragment;

    public LanguageSelectHandler(LanguagesFragment languagesFragment) {
        super(1);
        this.fragment = languagesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LanguageName languageName = (LanguageName) obj;
        BindingUtils.checkNotNullParameter(languageName, "it");
        LanguagesFragment languagesFragment = this.fragment;
        SearchToolbarBinding searchToolbarBinding = languagesFragment.binding;
        if (searchToolbarBinding != null) {
            // Saves the picked code, then rebinds the rows so only the picked one stays checked.
            ((RecyclerView) searchToolbarBinding.recyclerView).post(() -> {
                MainApplication.saveLanguage(languagesFragment.requireContext(), languageName.code);
                ((RecyclerView) searchToolbarBinding.recyclerView).getAdapter().notifyDataSetChanged();
            });
            return Unit.INSTANCE;
        }
        // Reached when the fragment's binding is null; the call is made to throw, so the following
        // throw null is never hit.
        BindingUtils.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
