/*
 * Toolbar navigation handler; onClick only reads LanguagesFragment.DEFAULT_INDEX.
 */
package app.language;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int i = LanguagesFragment.DEFAULT_INDEX;
    }
}
