package app.layout;

import android.accounts.Account;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.ArraySet;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import options.AccountType;
import settings.ClientSettings;

/**
 * Two uses. The no-argument constructor makes a builder for ClientSettings with type DEFAULT. The
 * other constructor is a view binding that stores its views in the same fields.
 */
public final class AccountBinding implements ViewBinding {

    public final Object type;

    public Object account;

    public Object scopes;

    public Object name;

    public Object tag;

    public AccountBinding() {
        this.type = AccountType.DEFAULT;
    }

    /**
     * Each field is cast here, so build works only on builder instances whose fields hold the
     * types ClientSettings expects.
     */
    public final ClientSettings build() {
        return new ClientSettings((Account) this.account, (ArraySet) this.scopes, (String) this.name,
                (String) this.tag, (AccountType) this.type);
    }

    public AccountBinding(final LinearLayoutCompat root, final MaterialRadioButton themeDark,
                          final MaterialRadioButton themeLight, final RadioGroup themeGroup,
                          final MaterialRadioButton themeSystem) {
        this.account = root;
        this.scopes = themeDark;
        this.name = themeLight;
        this.type = themeGroup;
        this.tag = themeSystem;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        // The root view is kept in account, so this works only on instances made by the view
        // constructor.
        return (LinearLayoutCompat) this.account;
    }
}
