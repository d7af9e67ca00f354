/*
 * Reacts to a row's radio button: when it becomes checked, stores that row's code as the adapter's
 * selectedCode and then passes the LanguageName to the adapter's onLanguageSelected callback.
 * Unchecking is ignored, so the selection changes only when some row is checked.
 */
package app.language;

import android.widget.CompoundButton;

import util.comparison.BindingUtils;

public final class LanguageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LanguageAdapter adapter;
    public final LanguageName language;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LanguageAdapter adapter = this.adapter;
        BindingUtils.checkNotNullParameter(adapter, "this$0");
        LanguageName languageName = this.language;
        BindingUtils.checkNotNullParameter(languageName, "$languageName");
        if (z) {
            adapter.selectedCode = languageName.code;
            adapter.onLanguageSelected.invoke(languageName);
        }
    }

    public LanguageCheckListener(LanguageAdapter languageAdapter, LanguageName languageName) {
        this.adapter = languageAdapter;
        this.language = languageName;
    }
}
