package render.gl;

import android.opengl.GLES20;

import com.otaliastudios.opengl.core.Egloo;

/**
 * Base functionality for every texture
 */
public final class Texture {

    /**
     * The texture target
     */
    public final int target;
    /**
     * The source size of the image, passed to glTexImage2D.
     */
    public final Integer width;
    public final Integer height;

    /**
     * The source format
     */
    public final Integer format;
    /**
     * The source type of the pixels, passed to glTexImage2D.
     */
    public final Integer type;

    /**
     * The texture handle. Either passed in or created via glGenTextures.
     */
    public final int textureHandle;

    /**
     * Creates a new texture
     */
    public Texture(int ignored, int target, Integer textureHandle, Integer width, Integer height,
                   Integer format, Integer internalFormat, Integer type) {
        this.target = target;
        this.width = width;
        this.height = height;
        this.format = format;
        this.type = type;

        int handle;
        // A null handle generates a new texture. A handle passed in is used as is.
        if(textureHandle == null) {
            final int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            Egloo.checkGlError("glGenTextures");
            handle = textures[0];
        } else {
            handle = textureHandle;
        }

        this.textureHandle = handle;

        // Setup runs only for generated textures, with a bind around it because the setup acts on
        // the bound texture. Handles passed in get no storage or parameters here.
        if(textureHandle == null) {
            InitTextureParameters setupFunction = new InitTextureParameters(this, internalFormat);
            this.bind();
            setupFunction.invoke();
            this.unbind();
        }
    }

    /**
     * Creates a texture without size or format.
     */
    public Texture(int ignored, int target, Integer textureId) {
        // All size and format values are null, so a generated texture gets parameters but no
        // glTexImage2D call.
        this(ignored, target, textureId, null, null, null, null, null);
    }

    /**
     * Binds the texture
     */
    public void bind() {
        // Binds to texture unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(this.target, this.textureHandle);
        Egloo.checkGlError("bind");
    }

    /**
     * Unbinds the texture
     */
    public void unbind() {
        // Binding 0 detaches this target on the active unit.
        GLES20.glBindTexture(this.target, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        Egloo.checkGlError("unbind");
    }
}
