package app.language;

import androidx.recyclerview.widget.RecyclerView;

import app.util.result.UnitResult;

import app.layout.SearchToolbarBinding;

import app.functions.ClickHandler;

import app.functions.LambdaBase;

import util.comparison.BindingUtils;

/**
 * Passed to LanguageAdapter as onLanguageSelected; runs when a row becomes checked.
 */
public final class LanguageSelectHandler extends LambdaBase implements ClickHandler {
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
        // Posted to the RecyclerView so the work runs after the current check-change callback has
        // returned, not inside it.
        if (searchToolbarBinding != null) {
            ((RecyclerView) searchToolbarBinding.recyclerView).post(new androidx.constraintlayout.motion.widget.a_2(languageName, 7, languagesFragment));
            return UnitResult.INSTANCE;
        }
        BindingUtils.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
