package app.volume;

import android.content.Context;
import android.net.Uri;

import com.solbelio.crypto.NativePkcs5;

import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/** VeraCrypt's password, keyfile and header-key rules. */
public final class VolumeCrypto {

    private static final int KEYFILE_READ_LIMIT = 1024 * 1024;

    private VolumeCrypto() {}

    /** The password as UTF-8 bytes. */
    public static byte[] passwordBytes(char[] password) throws CharacterCodingException {
        ByteBuffer encoded = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(password));
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        if (encoded.hasArray()) {
            Arrays.fill(encoded.array(), (byte) 0);
        }
        return bytes;
    }

    /** PBKDF2 of the password with the PRF of {@code prf}. */
    public static byte[] deriveKey(byte[] password, byte[] salt, int iterations, CipherSpec prf, int keyLength)
            throws InvalidKeyException, NoSuchAlgorithmException {
        byte[] key = NativePkcs5.pbkdf2(prf.prfId, password, salt, iterations, keyLength);
        if (key == null) {
            throw new NoSuchAlgorithmException(prf.label);
        }
        return key;
    }

    /**
     * Applies the keyfiles to the password (VeraCrypt's keyfile pool): the CRC-32 state of each keyfile's bytes
     * is added into a 64-byte pool (128 when the password is longer than 64 bytes), and the pool is added to the
     * zero-padded password. Returns the bytes, or a c4.Failure.
     */
    public static Serializable processKeyfiles(char[] password, List<Uri> keyfiles, Context context) {
        try {
            byte[] passwordBytes = passwordBytes(password);
            int poolSize = passwordBytes.length <= 64 ? 64 : 128;
            byte[] pool = new byte[poolSize];
            byte[] buffer = new byte[65536];
            for (Uri keyfile : keyfiles) {
                InputStream input = context.getContentResolver().openInputStream(keyfile);
                if (input == null) {
                    return new c4.Failure(new Exception("Cannot open keyfile " + keyfile));
                }
                int crc = 0xFFFFFFFF;
                int position = 0;
                int total = 0;
                try {
                    int count;
                    while (total < KEYFILE_READ_LIMIT
                            && (count = input.read(buffer, 0, Math.min(buffer.length, KEYFILE_READ_LIMIT - total))) > 0) {
                        for (int i = 0; i < count; i++) {
                            crc = Crc32.crcTable[(crc ^ buffer[i]) & 0xFF] ^ (crc >>> 8);
                            for (int shift = 24; shift >= 0; shift -= 8) {
                                pool[position] = (byte) (pool[position] + (crc >>> shift));
                                position = (position + 1) % poolSize;
                            }
                        }
                        total += count;
                    }
                } finally {
                    input.close();
                }
                if (total == 0) {
                    return new c4.Failure(new Exception("Keyfile is empty: " + keyfile));
                }
            }
            byte[] result = Arrays.copyOf(passwordBytes, Math.max(passwordBytes.length, poolSize));
            for (int i = 0; i < poolSize; i++) {
                result[i] = (byte) (result[i] + pool[i]);
            }
            Arrays.fill(passwordBytes, (byte) 0);
            Arrays.fill(pool, (byte) 0);
            return result;
        } catch (Exception e) {
            return new c4.Failure(e);
        }
    }
}
