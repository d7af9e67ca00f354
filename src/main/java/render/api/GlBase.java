package render.api;

/**
 * Marker for objects that live in an OpenGL context.
 */
public interface GlBase {
}
