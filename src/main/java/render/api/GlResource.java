/*
 * Joins the GlBase and Disposable contracts into one type and adds no members of its own.
 */
package render.api;

import app.util.result.Disposable;

public interface GlResource extends GlBase, Disposable {
}
