package appset;

/**
 * Stand-in for Google Play services' app set ID storage failure: the ID or one of its times could
 * not be stored.
 */
public final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
