/*
 * Hashes the JSON's UTF-8 bytes with MD5 and writes each of the 16 digest bytes as two lowercase
 * hex digits, giving 32 characters.
 */
package sse;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The "key" request header: the hex MD5 digest of the request body.
 */
public final class RequestKey {
    private RequestKey() {
    }

    public static String of(String json) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(json.getBytes(StandardCharsets.UTF_8))) {
                // A byte of 10 gives 0a, and -1 gives ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
