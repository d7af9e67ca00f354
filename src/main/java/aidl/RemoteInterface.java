package aidl;

/**
 * Marks the binder proxy and stub of a remote interface; it has no members.
 */
public interface RemoteInterface {
}
