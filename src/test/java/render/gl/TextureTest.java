/*
 * Checks that Texture and AttachTextureToFramebuffer turn GL failures into RuntimeExceptions. It
 * uses a Robolectric shadow of GLES20 whose glGetError returns a settable static code and whose
 * framebuffer status is always incomplete.
 */
package render.gl;

import static org.junit.Assert.*;

import android.opengl.GLES20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** Robolectric's GLES20 only hands out names and a complete status; its other calls do nothing. */
@RunWith(RobolectricTestRunner.class)
public class TextureTest {

    @Test
    @Config(shadows = FailingGl.class)
    public void glErrorAndIncompleteFramebufferThrow() {
        // FailingGl.error is static and read by every glGetError call, so it is set before
        // building the texture and reset to GL_NO_ERROR before the second part, or the second
        // Texture would throw too.
        FailingGl.error = GLES20.GL_OUT_OF_MEMORY;
        String message = assertThrows(RuntimeException.class, () -> new Texture(0, GLES20.GL_TEXTURE_2D, null)).getMessage();
        // GL_OUT_OF_MEMORY is 0x0505, so the message shows the code in hex; startsWith allows any
        // further text after it.
        assertTrue(message, message.startsWith("Error during glGenTextures: glError 0x505"));
        FailingGl.error = GLES20.GL_NO_ERROR;
        AttachTextureToFramebuffer attach = new AttachTextureToFramebuffer(GLES20.GL_COLOR_ATTACHMENT0, new Texture(0, GLES20.GL_TEXTURE_2D, 7));
        // The status appears in decimal: GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT is 0x8CD6, or 36054,
        // which is what FailingGl always reports.
        assertEquals("Invalid framebuffer generation. Error:" + GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT,
                assertThrows(RuntimeException.class, attach::invoke).getMessage());
    }

    /** A GL that reports the set error and an incomplete framebuffer. */
    @Implements(GLES20.class)
    public static class FailingGl extends ShadowGLES20 {
        static int error;

        @Implementation
        protected static int glGetError() {
            return error;
        }

        @Implementation
        protected static int glCheckFramebufferStatus(int target) {
            return GLES20.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT;
        }
    }
}
