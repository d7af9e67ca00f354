package glutil;

import android.opengl.GLES20;

/**
 * OpenGL error checks for the render helpers.
 */
public final class GlUtils {

    /**
     * Throws a RuntimeException naming the operation when the last GL call left an error.
     */
    public static void checkError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(operation + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
