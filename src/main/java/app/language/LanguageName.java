/*
 * Holds a display name and a language code with value equality: two instances are equal only when
 * both name and code match, and hashCode combines both as code hash plus 31 times name hash so
 * equal instances hash alike. LanguageAdapter.findSelectedPosition relies on this equality through
 * indexOf. The constructor takes name first, then code.
 */
package app.language;

import util.comparison.BindingUtils;

public final class LanguageName {
    public final String code;
    public final String name;

    public LanguageName(String str, String str2) {
        BindingUtils.checkNotNullParameter(str, "name");
        BindingUtils.checkNotNullParameter(str2, "code");
        this.name = str;
        this.code = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageName)) {
            return false;
        }
        LanguageName languageName = (LanguageName) obj;
        if (!BindingUtils.areEqual(this.name, languageName.name) || !BindingUtils.areEqual(this.code, languageName.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LanguageName(name=");
        sb.append(this.name);
        sb.append(", code=");
        return sb.append(this.code).append(')').toString();
    }
}
