package settings;

import android.accounts.Account;

import androidx.collection.ArraySet;

import options.AccountType;

/**
 * Stand-in for Google Play services' ClientSettings (sign-in services are not rebuilt): the
 * account, scopes, client package and class names and sign-in options a client connects with.
 */
public final class ClientSettings {
    public final Account account;
    public final ArraySet scopes;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final AccountType signInOptions;

    public ClientSettings(Account account, ArraySet scopes, String realClientPackageName,
                          String realClientClassName, AccountType signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
