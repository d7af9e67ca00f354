/*
 * Sets up the texture the caller has bound: it allocates empty storage when every size and format
 * value is known, then sets filtering and edge clamping. The Texture constructor calls it between
 * bind and unbind, and only for a handle it generated itself.
 */
package render.gl;

import android.opengl.GLES20;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.otaliastudios.opengl.core.Egloo;
import kotlin.jvm.internal.Lambda;

public final class InitTextureParameters extends Lambda implements Function0 {


    /**
     * The texture to set up
     */
    public final Texture texture;

    public final Integer internalFormat;

    @Override
    public final Object invoke() {

        // If any value is null, allocation is skipped; a texture made by the three-argument
        // Texture constructor has all of them null, so only the parameters are set. Otherwise the
        // null data pointer leaves the new storage's contents undefined.
        if (this.texture.width != null &&
                this.texture.height != null &&
                this.texture.format != null &&
                this.internalFormat != null &&
                this.texture.type != null) {

            //generate empty image with defined size and format
            GLES20.glTexImage2D(this.texture.target, 0, this.internalFormat, this.texture.width, this.texture.height, 0,
                    this.texture.format, this.texture.type, null);
        }

        // The target must be the one the texture is bound to, because glTexParameter acts on the
        // texture bound to that target.
        int tp = this.texture.target;
        //define glsl Sampler2D behaviour
        GLES20.glTexParameterf(tp, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        // NEAREST minification uses no mipmaps, so the texture is complete without generating any,
        // while magnification blends neighbouring texels.
        GLES20.glTexParameterf(tp, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping, together with the non-mipmap filter, lets ES 2.0 sample textures whose sizes
        // are not powers of two.
        GLES20.glTexParameteri(tp, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(tp, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // One check reports any error raised by the four calls above, since GL keeps errors until
        // they are read.
        Egloo.checkGlError("glTexParameter");
        return Unit.INSTANCE;
    }

    /**
     * Creates a new instance of InitTextureParameters
     */
    public InitTextureParameters(Texture texture, Integer internalFormat) {
        super(0);
        this.texture = texture;
        this.internalFormat = internalFormat;
    }
}
