/*
 * Builds the hex text one digest byte at a time; MD5 gives 16 bytes, so the result is always 32
 * characters long.
 */
package device.identifier.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes, as 32 lower-case hex digits.
 */
public class Digest {

    public static String hash(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // %02x keeps a leading zero, so 10 becomes "0a", and a negative byte such as -1
                // prints as its unsigned form "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is treated as one that cannot
            // happen.
            throw new AssertionError(e);
        }
    }
}
