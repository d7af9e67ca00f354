/*
 * Builds the settings screen and keeps its labels current. onCreateView inflates the layout,
 * checks that every required child view exists and stores them in a PanelBinding. onViewCreated
 * then fills the version and theme labels and gives each row a SettingsClickHandler carrying its
 * action code. updateLanguageValue fills the language label and runs from both onViewCreated and
 * onResume. binding is the shared state, so onCreateView must have succeeded before the other two
 * read it.
 */
package app.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import chat.ai.MainApplication;

import java.util.ArrayList;
import java.util.ListIterator;

import app.language.LanguageName;

import app.layout.PanelBinding;

import k2.AppUtils;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

/**
 * Settings screen.
 * All UI elements wired to listeners.
 */
public final class SettingsFragment extends Fragment {

    /**
     * Set by onCreateView once every required view is found. Reading it before then hits the
     * uninitialized-property checks below.
     */
    public PanelBinding binding;
    /**
     * Recipient read by the email branch of SettingsClickHandler.
     */
    public final String supportEmail = "support@mail.example";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BindingUtils.checkNotNullParameter(inflater, "inflater");
        // Uses getLayoutInflater() rather than the inflater parameter, and no parent, so the container is never
        // used and its layout params are not applied.
        View root = getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
        // id tracks the view being looked up, so a null lookup makes the message below name the
        // first missing view, checked in order from emailUs to versionNumber.
        int id = R.id.emailUs;
        LinearLayoutCompat row1 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.emailUs);
        if (row1 != null) {
            id = R.id.languageSettings;
            LinearLayoutCompat row2 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.languageSettings);
            if (row2 != null) {
                id = R.id.languageSettingsValue;
                TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.languageSettingsValue);
                if (label != null) {
                    id = R.id.policy;
                    LinearLayoutCompat row3 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.policy);
                    if (row3 != null) {
                        id = R.id.rateUs;
                        LinearLayoutCompat row4 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.rateUs);
                        if (row4 != null) {
                            id = R.id.shareApp;
                            LinearLayoutCompat row5 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.shareApp);
                            if (row5 != null) {
                                id = R.id.themeSettings;
                                LinearLayoutCompat row6 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.themeSettings);
                                if (row6 != null) {
                                    id = R.id.themeSettingsValue;
                                    TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.themeSettingsValue);
                                    if (title != null) {
                                        id = R.id.versionNumber;
                                        TextView subTitle = (TextView) ViewBindings.findChildViewById(root, R.id.versionNumber);
                                        if (subTitle != null) {
                                            // The layout root must itself be a LinearLayoutCompat;
                                            // it becomes both the binding's root and the returned
                                            // view.
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) root;
                                            this.binding = new PanelBinding(linearLayoutCompat, row1, row2, label, row3, row4, row5, row6, title, subTitle);
                                            return linearLayoutCompat;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception leaves onCreateView and no
        // binding is stored.
        String missingId = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BindingUtils.checkNotNullParameter(view, "view");
        // 0 equals ACTION_NONE, so the handler on the version label does nothing when clicked.
        final int row = 0;
        PanelBinding panelBinding0 = binding;
        // Every read of binding repeats this check; if the helper returned, throw null would
        // itself raise a NullPointerException, so no path goes on with a null binding.
        if (panelBinding0 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        panelBinding0.subtitle.setText("Math Helper - Homework Assistant.30");
        PanelBinding panelBinding = binding;
        if (panelBinding == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The theme label text comes from AppUtils for the hosting activity, as it stands when the
        // view is created.
        String themeName = AppUtils.getThemeName(requireActivity());
        panelBinding.title.setText(themeName);
        PanelBinding panelBinding2 = binding;
        if (panelBinding2 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        panelBinding2.subtitle.setOnClickListener(new SettingsClickHandler(this, row));
        PanelBinding panelBinding3 = binding;
        if (panelBinding3 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Codes follow SettingsClickHandler's switch: row1 emails support, row4 rates, row5
        // shares, row3 shows the policy and row6 opens the theme picker.
        panelBinding3.row1.setOnClickListener(new SettingsClickHandler(this, 1));
        PanelBinding panelBinding4 = binding;
        if (panelBinding4 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        panelBinding4.row4.setOnClickListener(new SettingsClickHandler(this, 2));
        PanelBinding panelBinding5 = binding;
        if (panelBinding5 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        panelBinding5.row5.setOnClickListener(new SettingsClickHandler(this, 3));
        PanelBinding panelBinding6 = binding;
        if (panelBinding6 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        panelBinding6.row3.setOnClickListener(new SettingsClickHandler(this, 4));
        PanelBinding panelBinding7 = binding;
        if (panelBinding7 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        panelBinding7.row6.setOnClickListener(new SettingsClickHandler(this, 5));
        PanelBinding panelBinding8 = binding;
        if (panelBinding8 == null) {
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 6 has no case of its own in the handler and falls to the default branch, which opens the
        // language screen.
        panelBinding8.row2.setOnClickListener(new SettingsClickHandler(this, 6));
        // Fills the language label once here; onResume fills it again on every resume.
        updateLanguageValue();
    }

    /**
     * Walks BindingUtils.getLanguages() from its end backwards, so when two entries share a code
     * the later one wins: with codes [en, fr, en] and languageCode en, the third entry is used.
     * With no match, currentLang is null and string concatenation shows the label as null - null.
     * Any Exception, including requireContext on a detached fragment, is printed and leaves the
     * label as it was.
     */
    public final void updateLanguageValue() {
        try {
            requireContext();
            LanguageName language;
                String languageCode = MainApplication.languageCode;
            ArrayList list = BindingUtils.getLanguages();
            // Starting at size puts the cursor after the last element, so the first previous()
            // returns the last entry; an empty list gives null at once.
            ListIterator listIterator = list.listIterator(list.size());
            // last language whose code matches the current one
            while (true) {
                if (listIterator.hasPrevious()) {
                    language = (LanguageName) listIterator.previous();
                    if (BindingUtils.areEqual(language.code, languageCode)) {
                        break;
                    }
                } else {language = null;break;}
            }
            LanguageName currentLang = language;
            PanelBinding panelBinding = binding;
            if (panelBinding != null) {
                panelBinding.label.setText(((currentLang!=null ? currentLang.name : null)+" - "+(currentLang!=null ? currentLang.code : null)));
                return;
            }
            // Reached only when binding is unset, so no label can be written.
            BindingUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Action code for a click that does nothing; SettingsClickHandler uses it as a case label, and
     * the local row in onViewCreated holds the same value.
     */
    public static final int ACTION_NONE = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes the language label every time onResume runs, so a change made on the language screen
        // shows on return.
        updateLanguageValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only delegates to Fragment; all setup happens in onCreateView and onViewCreated.
        super.onCreate(savedInstanceState);
    }
}
