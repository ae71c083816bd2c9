package app.volume;

import j4.EntryList;

/** The PBKDF2 PRFs that derive the header key, in VeraCrypt's trial order. */
public enum CipherSpec {
    SHA512("HMAC-SHA-512", 1),
    WHIRLPOOL("HMAC-Whirlpool", 2),
    SHA256("HMAC-SHA-256", 3),
    BLAKE2S("HMAC-BLAKE2s-256", 4),
    STREEBOG("HMAC-Streebog", 5);

    public static final EntryList<CipherSpec> entries = new EntryList<>(values());

    public final String label;
    /** VeraCrypt's PRF id, as NativePkcs5.pbkdf2 takes it. */
    public final int prfId;

    CipherSpec(String label, int prfId) {
        this.label = label;
        this.prfId = prfId;
    }

    /** Iterations for a file container: 500000 without a PIM, else 15000 + 1000 * PIM. */
    public final int iterations(int pim) {
        return pim <= 0 ? 500000 : 15000 + 1000 * pim;
    }
}
