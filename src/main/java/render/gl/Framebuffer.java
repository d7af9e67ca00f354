package render.gl;

import android.opengl.GLES20;

import com.otaliastudios.opengl.core.Egloo;

/**
 * We a represent a open gl frame buffer
 */
public final class Framebuffer {

    /**
     * The frame buffer handle
     */
    public final int handle;

    /**
     * Generates a new frame buffer
     */
    public Framebuffer() {
        // Only generates the name. Nothing is attached, and it stays unbound until bind() is
        // called.
        final int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        Egloo.checkGlError("glGenFramebuffers");

        this.handle = frameBuffers[0];
    }

    /**
     * Bind the frame buffer
     */
    public void bind(){
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.handle);
    }

    /**
     * Unbind the frame buffer
     */
    public void unbind(){
        // Binding 0 restores the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
