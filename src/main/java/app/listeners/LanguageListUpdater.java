package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageName;
import app.layout.ImageReaderWrapper;
import app.layout.SearchToolbarBinding;
import app.util.result.Unit;
import chat.ai.activities.LanguageSettingActivity;

import functions.ClickHandler;
import lambdas.Lambda;
import util.comparison.BindingUtils;

/**
 * Takes the LanguageName chosen in the list and always returns Unit.INSTANCE.
 */
public final class LanguageListUpdater extends Lambda implements ClickHandler {
    public final LanguageSettingActivity activity;

    public LanguageListUpdater(LanguageSettingActivity languageSettingActivity) {
        super(1);
        this.activity = languageSettingActivity;
    }

    @Override // functions.ClickHandler
    public final Object invoke(Object obj) {
        LanguageName languageName = (LanguageName) obj;
        BindingUtils.checkNotNullParameter(languageName, "it");
        LanguageSettingActivity languageSettingActivity = this.activity;
        // The work is posted to the recycler view rather than run inline, so it runs later on the
        // main thread. A null binding always ends in an exception.
        ImageReaderWrapper imageReaderWrapper = languageSettingActivity.binding;
        if (imageReaderWrapper == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) ((SearchToolbarBinding) imageReaderWrapper.searchToolbar).recyclerView)
                .post(new androidx.constraintlayout.motion.widget.a_2(languageName, 4, languageSettingActivity));
        return Unit.INSTANCE;
    }
}
