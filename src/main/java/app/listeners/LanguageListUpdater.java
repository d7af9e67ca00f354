/*
 * Callback that runs when a language is picked from the settings list. It posts work onto the
 * screen's RecyclerView that saves the picked language code and finishes the screen. It returns
 * Unit to meet the Function1 contract.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageName;
import app.layout.ImageReaderWrapper;
import app.layout.SearchToolbarBinding;
import chat.ai.MainApplication;
import chat.ai.activities.LanguageSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.comparison.BindingUtils;

public final class LanguageListUpdater extends Lambda implements Function1 {
    public final LanguageSettingActivity activity;

    /**
     * Arity 1, because invoke takes the picked LanguageName.
     */
    public LanguageListUpdater(LanguageSettingActivity languageSettingActivity) {
        super(1);
        this.activity = languageSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LanguageName languageName = (LanguageName) obj;
        BindingUtils.checkNotNullParameter(languageName, "it");
        LanguageSettingActivity languageSettingActivity = this.activity;
        ImageReaderWrapper imageReaderWrapper = languageSettingActivity.binding;
        // A null binding ends here with a throw, before anything is posted.
        if (imageReaderWrapper == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The posted work saves the picked code and closes the screen.
        ((RecyclerView) ((SearchToolbarBinding) imageReaderWrapper.secondary).recyclerView)
                .post(() -> {
                    // Posting defers the save and finish to a later turn of the UI thread, after
                    // this callback has returned.
                    MainApplication.saveLanguage(languageSettingActivity, languageName.code);
                    languageSettingActivity.finish();
                });
        // Function1 must return an object, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
