package sse;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

import javax.crypto.Cipher;

/**
 * The RSA key factory and cipher that sign the chat request.
 */
public final class SseCrypto {
    public static final KeyFactory keyFactory;
    public static final Cipher cipher;

    static {
        try {
            keyFactory = KeyFactory.getInstance("RSA");
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private SseCrypto() {
    }
}
