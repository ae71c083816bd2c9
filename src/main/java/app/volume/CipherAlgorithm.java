package app.volume;

import j4.EntryList;

/** The volume encryption algorithms, in the order XtsCipher and CryptoVolume dispatch on and try when mounting. */
public enum CipherAlgorithm {
    AES("AES", 64),
    SERPENT("Serpent", 64),
    TWOFISH("Twofish", 64),
    AES_TWOFISH_SERPENT("AES-Twofish-Serpent", 192),
    SERPENT_TWOFISH_AES("Serpent-Twofish-AES", 192);

    public static final EntryList<CipherAlgorithm> entries = new EntryList<>(values());

    public final String label;
    /** The whole XTS key in bytes: primary keys then secondary keys. */
    public final int keySize;

    CipherAlgorithm(String label, int keySize) {
        this.label = label;
        this.keySize = keySize;
    }
}
