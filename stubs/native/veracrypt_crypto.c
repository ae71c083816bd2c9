/* veracrypt_crypto.c - stand-in for the app's native crypto library "veracrypt_crypto" (JNI), written on libgcrypt. */

/*
 * Classes served (package com.solbelio.crypto):
 *   NativeXTS             AES-256 XTS
 *   NativeSerpentXTS      Serpent-256 XTS
 *   NativeTwofishXTS      Twofish-256 XTS
 *   NativeCascadeXTS      AES-Twofish-Serpent: key slots Serpent|Twofish|AES, encrypts Serpent, Twofish, AES
 *   NativeCascadeSTA_XTS  Serpent-Twofish-AES: key slots AES|Twofish|Serpent, encrypts AES, Twofish, Serpent
 *   NativePkcs5           PBKDF2-HMAC, prf = VeraCrypt PRF id (1 SHA-512, 2 Whirlpool, 3 SHA-256,
 *                         4 BLAKE2s-256, 5 Streebog-512, 6 RIPEMD-160)
 *
 * encryptSectors/decryptSectors(ctx, data, offset, firstUnit, unitSize, unitCount): the fifth
 * argument is the size of one data unit in bytes, the sixth the number of units (the Java
 * parameter names say the opposite; every caller passes them this way). Each unit is one
 * IEEE 1619 XTS data unit, tweak = unit number as 64-bit little-endian, block index from 0.
 *
 * Thread safety: a context only holds key bytes and is never written after creation; every
 * call opens its own libgcrypt handles and works on a private copy of its byte range.
 */

#include <jni.h>
#include <gcrypt.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#if defined(__aarch64__) && defined(__linux__)
#include <sys/auxv.h>
#ifndef HWCAP_AES
#define HWCAP_AES (1 << 3)
#endif
#elif defined(__x86_64__)
#include <cpuid.h>
#endif

#define KEY_BYTES  32          /* every cipher here uses a 256-bit key */
#define MAX_LAYERS 3

typedef struct {
    int layers;
    int algo[MAX_LAYERS];                      /* in encryption order = key slot order */
    unsigned char key[MAX_LAYERS][2 * KEY_BYTES]; /* primary slot || secondary slot */
} xts_ctx;

static int gcrypt_ready = 0;

static const int ALGOS_AES[]     = { GCRY_CIPHER_AES256 };
static const int ALGOS_SERPENT[] = { GCRY_CIPHER_SERPENT256 };
static const int ALGOS_TWOFISH[] = { GCRY_CIPHER_TWOFISH };
static const int ALGOS_ATS[]     = { GCRY_CIPHER_SERPENT256, GCRY_CIPHER_TWOFISH, GCRY_CIPHER_AES256 };
static const int ALGOS_STA[]     = { GCRY_CIPHER_AES256, GCRY_CIPHER_TWOFISH, GCRY_CIPHER_SERPENT256 };

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) vm; (void) reserved;
    if (gcry_check_version(NULL) != NULL) {
        gcry_control(GCRYCTL_DISABLE_SECMEM, 0);
        gcry_control(GCRYCTL_INITIALIZATION_FINISHED, 0);
        gcrypt_ready = 1;
    }
    return JNI_VERSION_1_6;
}

static void wipe(void *p, size_t n)
{
    volatile unsigned char *v = (volatile unsigned char *) p;
    while (n--) *v++ = 0;
}

static void throw_java(JNIEnv *env, const char *cls, const char *msg)
{
    jclass c = (*env)->FindClass(env, cls);
    if (c != NULL) (*env)->ThrowNew(env, c, msg);
}

/* ---------------------------------------------------------------- contexts */

static jlong create_context(JNIEnv *env, jbyteArray key1, jbyteArray key2,
                            const int *algos, int layers)
{
    jsize need = layers * KEY_BYTES;
    if (!gcrypt_ready) { throw_java(env, "java/lang/IllegalStateException", "libgcrypt not initialised"); return 0; }
    if (key1 == NULL || key2 == NULL) { throw_java(env, "java/lang/NullPointerException", "key"); return 0; }
    if ((*env)->GetArrayLength(env, key1) < need || (*env)->GetArrayLength(env, key2) < need) {
        throw_java(env, "java/lang/IllegalArgumentException", "XTS key too short");
        return 0;
    }
    xts_ctx *ctx = (xts_ctx *) calloc(1, sizeof(xts_ctx));
    if (ctx == NULL) { throw_java(env, "java/lang/OutOfMemoryError", "xts context"); return 0; }
    ctx->layers = layers;
    for (int i = 0; i < layers; i++) {
        ctx->algo[i] = algos[i];
        (*env)->GetByteArrayRegion(env, key1, i * KEY_BYTES, KEY_BYTES, (jbyte *) ctx->key[i]);
        (*env)->GetByteArrayRegion(env, key2, i * KEY_BYTES, KEY_BYTES, (jbyte *) ctx->key[i] + KEY_BYTES);
    }
    return (jlong) (intptr_t) ctx;
}

static void destroy_context(jlong handle)
{
    xts_ctx *ctx = (xts_ctx *) (intptr_t) handle;
    if (ctx == NULL) return;
    wipe(ctx, sizeof(xts_ctx));
    free(ctx);
}

/* One XTS pass of one cipher over `count` units of `unit` bytes each. */
static gcry_error_t xts_pass(int algo, const unsigned char *key, unsigned char *buf,
                             size_t unit, size_t count, uint64_t first_unit, int encrypt)
{
    gcry_cipher_hd_t hd;
    gcry_error_t err = gcry_cipher_open(&hd, algo, GCRY_CIPHER_MODE_XTS, 0);
    if (err) return err;
    err = gcry_cipher_setkey(hd, key, 2 * KEY_BYTES);
    for (size_t u = 0; !err && u < count; u++) {
        unsigned char tweak[16] = { 0 };
        uint64_t n = first_unit + u;
        for (int i = 0; i < 8; i++) tweak[i] = (unsigned char) (n >> (8 * i));
        err = gcry_cipher_setiv(hd, tweak, sizeof(tweak));
        if (!err) {
            unsigned char *p = buf + u * unit;
            err = encrypt ? gcry_cipher_encrypt(hd, p, unit, NULL, 0)
                          : gcry_cipher_decrypt(hd, p, unit, NULL, 0);
        }
    }
    gcry_cipher_close(hd);
    return err;
}

static void process(JNIEnv *env, jlong handle, jbyteArray data, jint offset,
                    jlong first_unit, jint unit_size, jint unit_count, int encrypt)
{
    xts_ctx *ctx = (xts_ctx *) (intptr_t) handle;
    if (ctx == NULL) { throw_java(env, "java/lang/IllegalStateException", "null XTS context"); return; }
    if (data == NULL) { throw_java(env, "java/lang/NullPointerException", "data"); return; }
    if (offset < 0 || unit_size < 0 || unit_count < 0 || unit_size % 16 != 0) {
        throw_java(env, "java/lang/IllegalArgumentException", "bad offset, unit size or unit count");
        return;
    }
    int64_t total = (int64_t) unit_size * unit_count;
    if ((int64_t) offset + total > (int64_t) (*env)->GetArrayLength(env, data)) {
        throw_java(env, "java/lang/ArrayIndexOutOfBoundsException", "range exceeds data array");
        return;
    }
    if (total == 0) return;

    /* Private copy of exactly our range: other threads may work on other ranges of the same array. */
    unsigned char *buf = (unsigned char *) malloc((size_t) total);
    if (buf == NULL) { throw_java(env, "java/lang/OutOfMemoryError", "xts buffer"); return; }
    (*env)->GetByteArrayRegion(env, data, offset, (jsize) total, (jbyte *) buf);

    gcry_error_t err = 0;
    for (int k = 0; !err && k < ctx->layers; k++) {
        int i = encrypt ? k : ctx->layers - 1 - k;
        err = xts_pass(ctx->algo[i], ctx->key[i], buf, (size_t) unit_size,
                       (size_t) unit_count, (uint64_t) first_unit, encrypt);
    }
    if (!err)
        (*env)->SetByteArrayRegion(env, data, offset, (jsize) total, (const jbyte *) buf);
    wipe(buf, (size_t) total);
    free(buf);
    if (err) throw_java(env, "java/lang/IllegalStateException", gcry_strerror(err));
}

/* ---------------------------------------------------------------- JNI entry points for the XTS classes */

#define XTS_CLASS(NAME, ALGOS)                                                                   \
JNIEXPORT jlong JNICALL Java_com_solbelio_crypto_##NAME##_createContext(                        \
        JNIEnv *env, jobject self, jbyteArray key1, jbyteArray key2)                            \
{ (void) self; return create_context(env, key1, key2, ALGOS, (int) (sizeof(ALGOS) / sizeof(ALGOS[0]))); } \
JNIEXPORT void JNICALL Java_com_solbelio_crypto_##NAME##_encryptSectors(                        \
        JNIEnv *env, jobject self, jlong ctx, jbyteArray data, jint offset, jlong unit,         \
        jint unitSize, jint unitCount)                                                          \
{ (void) self; process(env, ctx, data, offset, unit, unitSize, unitCount, 1); }                 \
JNIEXPORT void JNICALL Java_com_solbelio_crypto_##NAME##_decryptSectors(                        \
        JNIEnv *env, jobject self, jlong ctx, jbyteArray data, jint offset, jlong unit,         \
        jint unitSize, jint unitCount)                                                          \
{ (void) self; process(env, ctx, data, offset, unit, unitSize, unitCount, 0); }                 \
JNIEXPORT void JNICALL Java_com_solbelio_crypto_##NAME##_destroyContext(                        \
        JNIEnv *env, jobject self, jlong ctx)                                                   \
{ (void) env; (void) self; destroy_context(ctx); }

XTS_CLASS(NativeXTS, ALGOS_AES)
XTS_CLASS(NativeSerpentXTS, ALGOS_SERPENT)
XTS_CLASS(NativeTwofishXTS, ALGOS_TWOFISH)
XTS_CLASS(NativeCascadeXTS, ALGOS_ATS)
XTS_CLASS(NativeCascadeSTA_1XTS, ALGOS_STA)

JNIEXPORT jboolean JNICALL Java_com_solbelio_crypto_NativeXTS_hasHardwareAES(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
#if defined(__aarch64__) && defined(__linux__)
    return (getauxval(AT_HWCAP) & HWCAP_AES) ? JNI_TRUE : JNI_FALSE;
#elif defined(__x86_64__)
    unsigned int a, b, c, d;
    if (!__get_cpuid(1, &a, &b, &c, &d)) return JNI_FALSE;
    return (c & (1u << 25)) ? JNI_TRUE : JNI_FALSE;
#else
    return JNI_FALSE;
#endif
}

JNIEXPORT jboolean JNICALL Java_com_solbelio_crypto_NativeXTS_nativeIsAvailable(JNIEnv *env, jobject self)
{
    (void) env; (void) self;
    return gcrypt_ready ? JNI_TRUE : JNI_FALSE;
}

/* ---------------------------------------------------------------- PBKDF2 */

/* VeraCrypt PRF ids (Crypto.h of 1.26, plus RIPEMD-160 from <= 1.25) -> libgcrypt hash. */
static int prf_hash(jint prf)
{
    switch (prf) {
    case 1: return GCRY_MD_SHA512;
    case 2: return GCRY_MD_WHIRLPOOL;
    case 3: return GCRY_MD_SHA256;
    case 4: return GCRY_MD_BLAKE2S_256;
    case 5: return GCRY_MD_STRIBOG512;
    case 6: return GCRY_MD_RMD160;
    default: return 0;
    }
}

/* RFC 8018 PBKDF2 over libgcrypt's HMAC; an empty password is HMAC'd as the key "\0"
 * (identical result: both pad to a block of zero bytes) because HMAC keys may not be empty. */
static gcry_error_t pbkdf2(int algo, const unsigned char *pw, size_t pwlen,
                           const unsigned char *salt, size_t saltlen,
                           unsigned long iterations, unsigned char *out, size_t outlen)
{
    static const unsigned char zero = 0;
    gcry_md_hd_t h;
    size_t hlen = gcry_md_get_algo_dlen(algo);
    unsigned char u[64], t[64];
    gcry_error_t err = gcry_md_open(&h, algo, GCRY_MD_FLAG_HMAC);
    if (err) return err;
    err = pwlen ? gcry_md_setkey(h, pw, pwlen) : gcry_md_setkey(h, &zero, 1);
    for (uint32_t block = 1; !err && outlen > 0; block++) {
        unsigned char be[4] = { (unsigned char) (block >> 24), (unsigned char) (block >> 16),
                                (unsigned char) (block >> 8), (unsigned char) block };
        gcry_md_reset(h);
        gcry_md_write(h, salt, saltlen);
        gcry_md_write(h, be, 4);
        memcpy(u, gcry_md_read(h, algo), hlen);
        memcpy(t, u, hlen);
        for (unsigned long it = 1; it < iterations; it++) {
            gcry_md_reset(h);
            gcry_md_write(h, u, hlen);
            memcpy(u, gcry_md_read(h, algo), hlen);
            for (size_t i = 0; i < hlen; i++) t[i] ^= u[i];
        }
        size_t n = outlen < hlen ? outlen : hlen;
        memcpy(out, t, n);
        out += n;
        outlen -= n;
    }
    wipe(u, sizeof(u));
    wipe(t, sizeof(t));
    gcry_md_close(h);
    return err;
}

JNIEXPORT jbyteArray JNICALL Java_com_solbelio_crypto_NativePkcs5_pbkdf2(
        JNIEnv *env, jclass cls, jint prf, jbyteArray password, jbyteArray salt,
        jint iterations, jint keyLengthBytes)
{
    (void) cls;
    int algo = prf_hash(prf);
    if (algo == 0) { throw_java(env, "java/lang/IllegalArgumentException", "unknown PRF id"); return NULL; }
    if (!gcrypt_ready) { throw_java(env, "java/lang/IllegalStateException", "libgcrypt not initialised"); return NULL; }
    if (iterations < 1 || keyLengthBytes < 0) {
        throw_java(env, "java/lang/IllegalArgumentException", "bad iteration count or key length");
        return NULL;
    }
    jsize pwlen = password ? (*env)->GetArrayLength(env, password) : 0;
    jsize saltlen = salt ? (*env)->GetArrayLength(env, salt) : 0;
    unsigned char *pw = (unsigned char *) malloc((size_t) pwlen + 1);
    unsigned char *sl = (unsigned char *) malloc((size_t) saltlen + 1);
    unsigned char *dk = (unsigned char *) malloc((size_t) keyLengthBytes + 1);
    jbyteArray result = NULL;
    if (pw == NULL || sl == NULL || dk == NULL) {
        throw_java(env, "java/lang/OutOfMemoryError", "pbkdf2");
    } else {
        if (pwlen) (*env)->GetByteArrayRegion(env, password, 0, pwlen, (jbyte *) pw);
        if (saltlen) (*env)->GetByteArrayRegion(env, salt, 0, saltlen, (jbyte *) sl);
        gcry_error_t err = pbkdf2(algo, pw, (size_t) pwlen, sl, (size_t) saltlen,
                                  (unsigned long) iterations, dk, (size_t) keyLengthBytes);
        if (err) {
            throw_java(env, "java/lang/IllegalStateException", gcry_strerror(err));
        } else {
            result = (*env)->NewByteArray(env, keyLengthBytes);
            if (result != NULL)
                (*env)->SetByteArrayRegion(env, result, 0, keyLengthBytes, (const jbyte *) dk);
        }
    }
    if (pw) { wipe(pw, (size_t) pwlen); free(pw); }
    if (sl) free(sl);
    if (dk) { wipe(dk, (size_t) keyLengthBytes); free(dk); }
    return result;
}
