/*
 * Stand-in for the vendor's libH264Decode.so (Java front: com.sdk.mediacodec.H264Decode).
 * Only the natives the app's player uses. It parses no video: a decoder is a handle that "decodes"
 * each Annex-B frame into a plain RGB24 picture (colour bars that shift with the count of decoded
 * frames, the bottom quarter dimmed by the frame's first bytes), and RGB2Save writes an RGB24
 * picture as an uncompressed 24-bit BMP file.
 */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <stdlib.h>

struct decoder {
    int type, width, height;
    unsigned frames;
};

#define DEC(ret, name) JNIEXPORT ret JNICALL Java_com_sdk_mediacodec_H264Decode_##name

DEC(jlong, Initialize)(JNIEnv *env, jclass cls, jlong old, jint type, jint width, jint height, jboolean hw) {
    if ((type != 0 && type != 1) || width <= 0 || height <= 0) return 0;
    struct decoder *d = calloc(1, sizeof *d);
    d->type = type;
    d->width = width;
    d->height = height;
    return (jlong) (intptr_t) d;
}

DEC(jint, Destroy)(JNIEnv *env, jclass cls, jlong handle) {
    free((void *) (intptr_t) handle);
    return 1;
}

/* Returns the picture size in bytes, or 0 when the data is not a frame start code. */
DEC(jint, DecodeOneRGBFrame)(JNIEnv *env, jclass cls, jlong handle, jbyteArray in, jint size, jint width,
                             jint height, jbyteArray rgb) {
    struct decoder *d = (struct decoder *) (intptr_t) handle;
    if (!d || !in || !rgb || size < 5 || width != d->width || height != d->height) return 0;
    jint need = width * height * 3;
    if ((*env)->GetArrayLength(env, rgb) < need || (*env)->GetArrayLength(env, in) < size) return 0;
    jbyte *src = (*env)->GetByteArrayElements(env, in, NULL);
    int ok = src[0] == 0 && src[1] == 0 && (src[2] == 1 || (src[2] == 0 && src[3] == 1));
    unsigned seed = 0;
    for (int i = 0; i < size && i < 16; i++) seed = seed * 31 + (unsigned char) src[i];
    (*env)->ReleaseByteArrayElements(env, in, src, JNI_ABORT);
    if (!ok) return 0;
    d->frames++;
    static const unsigned char bars[8][3] = {{255, 255, 255}, {255, 255, 0}, {0, 255, 255}, {0, 255, 0},
                                              {255, 0, 255}, {255, 0, 0}, {0, 0, 255}, {16, 16, 16}};
    jbyte *out = (*env)->GetByteArrayElements(env, rgb, NULL);
    int shift = (int) (d->frames % (unsigned) width);
    for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
            const unsigned char *c = bars[((x + shift) * 8 / width) % 8];
            jbyte *p = out + (y * width + x) * 3;
            int dim = y > height * 3 / 4 ? (int) (seed & 0x3f) : 0;
            p[0] = (jbyte) (c[0] > dim ? c[0] - dim : 0);
            p[1] = (jbyte) (c[1] > dim ? c[1] - dim : 0);
            p[2] = (jbyte) (c[2] > dim ? c[2] - dim : 0);
        }
    }
    (*env)->ReleaseByteArrayElements(env, rgb, out, 0);
    return need;
}

static void le(unsigned char *p, unsigned v, int n) {
    for (int i = 0; i < n; i++) p[i] = (unsigned char) (v >> (8 * i));
}

/* 1 when the file was written, 0 otherwise. */
DEC(jint, RGB2Save)(JNIEnv *env, jclass cls, jlong handle, jint width, jint height, jbyteArray in, jstring path) {
    if (!in || !path || width <= 0 || height <= 0 || (*env)->GetArrayLength(env, in) < width * height * 3) return 0;
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(name, "wb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (!f) return 0;
    int row = (width * 3 + 3) & ~3;
    unsigned char h[54] = {'B', 'M'};
    le(h + 2, 54 + row * height, 4);
    le(h + 10, 54, 4);
    le(h + 14, 40, 4);
    le(h + 18, width, 4);
    le(h + 22, height, 4);
    le(h + 26, 1, 2);
    le(h + 28, 24, 2);
    le(h + 34, row * height, 4);
    fwrite(h, 1, sizeof h, f);
    jbyte *px = (*env)->GetByteArrayElements(env, in, NULL);
    unsigned char *line = calloc(1, row);
    for (int y = height - 1; y >= 0; y--) {
        for (int x = 0; x < width; x++) {
            const jbyte *p = px + (y * width + x) * 3;
            line[x * 3] = (unsigned char) p[2];
            line[x * 3 + 1] = (unsigned char) p[1];
            line[x * 3 + 2] = (unsigned char) p[0];
        }
        fwrite(line, 1, row, f);
    }
    free(line);
    (*env)->ReleaseByteArrayElements(env, in, px, JNI_ABORT);
    return fclose(f) == 0 ? 1 : 0;
}
