package options;

/**
 * Stand-in for Google Play services' SignInOptions (sign-in services are not rebuilt): only the
 * default options exist.
 */
public final class AccountType {
    public static final AccountType DEFAULT = new AccountType();

    private AccountType() {
    }
}
