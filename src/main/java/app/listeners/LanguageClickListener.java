/*
 * Click handler for the language settings screen. Type 0 and every other type both finish the
 * activity, so the tag does not change behaviour.
 */
package app.listeners;

import android.view.View;

import chat.ai.activities.LanguageSettingActivity;

import util.comparison.BindingUtils;

public final class LanguageClickListener implements View.OnClickListener {
    public final int type;
    public final LanguageSettingActivity activity;

    /**
     * Both branches run the same steps: they read the static marker, check the activity and close
     * the screen.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageSettingActivity languageSettingActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = LanguageSettingActivity.initMarker;
                BindingUtils.checkNotNullParameter(languageSettingActivity, "this$0");
                languageSettingActivity.finish();
                return;
            default:
                int i2 = LanguageSettingActivity.initMarker;
                BindingUtils.checkNotNullParameter(languageSettingActivity, "this$0");
                languageSettingActivity.finish();
                return;
        }
    }

    /**
     * Stores the tag and the screen that this listener closes.
     */
    public LanguageClickListener(LanguageSettingActivity languageSettingActivity, int i) {
        this.type = i;
        this.activity = languageSettingActivity;
    }
}
