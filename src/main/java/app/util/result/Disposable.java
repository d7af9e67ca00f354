package app.util.result;

/**
 * Marker for objects that hold a resource which must be released.
 */
public interface Disposable
{
}
