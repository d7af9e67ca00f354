package app.ui.input;

/**
 * Whatever a reload button reloads: ClickRouter kind 3 calls reload.
 */
public interface Reloader {
    void reload();
}
