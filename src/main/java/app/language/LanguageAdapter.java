/*
 * Backs a RecyclerView of LanguageName rows, each a radio button labeled "name - code" and checked
 * when its code equals selectedCode. The constructor keeps the given list as items and a separate
 * mutable copy as allLanguages, so filtering always starts from the full set. filter swaps items
 * for a subset but does not notify the view; SearchQueryListener calls notifyDataSetChanged
 * afterward. A checked row reaches LanguageCheckListener, which updates selectedCode and invokes
 * onLanguageSelected.
 */
package app.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.RowBinding;

import chat.ai.MainApplication;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Full, unfiltered list; filter reads from it and, on an empty query, puts this same list
     * object back into items.
     */
    public final ArrayList allLanguages;
    /**
     * Rows currently shown; starts as the constructor's list object itself and is replaced on each
     * filter call.
     */
    public List items;
    public final Function1 onLanguageSelected;
    public String selectedCode;

    public LanguageAdapter(Context context, ArrayList arrayList, Function1 clickHandler) {
        BindingUtils.checkNotNullParameter(context, "context");
        this.items = arrayList;
        this.onLanguageSelected = clickHandler;
        // Starts from MainApplication.languageCode, so the stored language is checked on first
        // display.
        this.selectedCode = MainApplication.languageCode;
        this.allLanguages = (ArrayList) CollectionsKt.toMutableList((Collection) arrayList);
    }

    /**
     * Matches the query against both code and name, case-insensitively, because both sides are
     * lowercased with Locale.ROOT rather than the device locale. Example: query "EN" keeps an
     * entry with code "en" and also one named "French", since "french" contains "en". The query is
     * not trimmed here.
     */
    public final void filter(String str) {
        ArrayList arrayList;
        if (str.length() == 0) {
            arrayList = this.allLanguages;
        } else {
            arrayList = new ArrayList();
            for (Object next : this.allLanguages) {
                LanguageName languageName = (LanguageName) next;
                String str2 = languageName.code;
                String lowerCase = str2.toLowerCase(Locale.ROOT);
                BindingUtils.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String lowerCase2 = str.toLowerCase(Locale.ROOT);
                BindingUtils.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                // A code miss still lets the name match; only when neither contains the query is
                // the entry skipped.
                if (!StringsKt.contains(lowerCase, lowerCase2, false)) {
                    String str3 = languageName.name;
                    String lowerCase3 = str3.toLowerCase(Locale.ROOT);
                    BindingUtils.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    String lowerCase4 = str.toLowerCase(Locale.ROOT);
                    BindingUtils.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    if (!StringsKt.contains(lowerCase3, lowerCase4, false)) {
                        continue;
                    }
                }
                arrayList.add(next);
            }
        }
        this.items = arrayList;
    }

    // Looks from the end for the entry with the selected code and returns its index in the list.
    public final int findSelectedPosition() {
        int i;
        try {
            List list = this.items;
            ListIterator listIterator = list.listIterator(list.size());
            Object previous;
            do {
                if (!listIterator.hasPrevious()) {
                    previous = null;
                    break;
                }
                previous = listIterator.previous();
            } while (!BindingUtils.areEqual(((LanguageName) previous).code, this.selectedCode));
            LanguageName languageName = (LanguageName) previous;
            List list2 = this.items;
            BindingUtils.checkNotNullParameter(list2, "<this>");
            // indexOf returns the first entry equal by name and code, so with duplicates it can
            // differ from the one found from the end; if nothing matched, previous is null and
            // indexOf(null) gives -1 unless the list holds a null.
            return list2.indexOf(languageName);
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        BindingUtils.checkNotNullParameter(languageViewHolder, "holder");
        // The listener is removed before setChecked so that restoring a recycled row's state
        // cannot fire that row's old LanguageCheckListener and report the wrong language; a new
        // listener tied to this row's language is attached after.
        LanguageName languageName = (LanguageName) this.items.get(i);
        ((MaterialRadioButton) languageViewHolder.binding.child).setText(languageName.name + " - " + languageName.code);
        ((MaterialRadioButton) languageViewHolder.binding.child).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        ((MaterialRadioButton) languageViewHolder.binding.child).setChecked(BindingUtils.areEqual(this.selectedCode, languageName.code));
        ((MaterialRadioButton) languageViewHolder.binding.child).setOnCheckedChangeListener(new LanguageCheckListener(this, languageName));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BindingUtils.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_language, viewGroup, false);
        MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(inflate, R.id.radioButton);
        if (materialRadioButton != null) {
            return new LanguageViewHolder(new RowBinding((LinearLayoutCompat) inflate, 1, materialRadioButton));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.radioButton)));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
