/*
 * Attaches level 0 of a texture to the currently bound framebuffer at the given attachment point,
 * then checks completeness and throws a RuntimeException carrying the status if the framebuffer is
 * incomplete. The caller must bind a Framebuffer first, because GL_FRAMEBUFFER refers to whichever
 * framebuffer is bound.
 */
package render.gl;

import android.opengl.GLES20;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.comparison.BindingUtils;

public final class AttachTextureToFramebuffer extends Lambda implements Function0 {

    /**
     * The attachment of the texture
     */
    public final int attachment;

    /**
     * The texture to attach
     */
    public final Texture texture;

    @Override
    public final Object invoke() {
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, attachment, this.texture.target,
                this.texture.textureHandle, 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if(status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            // The mask prints the status as unsigned, so a negative int would appear as a large
            // positive number; positive GL status values such as 36054 print unchanged.
            throw new RuntimeException(BindingUtils.concat(String.valueOf(status & 0xFFFFFFFFL),
                    "Invalid framebuffer generation. Error:"));
        }
        return Unit.INSTANCE;
    }

    /**
     * Creates a new instance of AttachTextureToFramebuffer.
     */
    public AttachTextureToFramebuffer(int attachment, Texture texture) {
        // Arity 0, because invoke takes no arguments.
        super(0);
        this.attachment = attachment;
        this.texture = texture;
    }
}
