/*
 * Stand-in for the vendor's libRecorder.so (Java front: com.sdk.network.RecorderInterface). The app
 * records through FileOperation; these natives write a file of video and audio records (a type
 * byte, the length, the data) and read back how many of each it holds. Handles are small numbers,
 * since the read side returns an int. The other natives are not given.
 */
#include <jni.h>
#include <stdio.h>

static struct { FILE *f; int video, audio; } files[8];

#define REC(ret, name) JNIEXPORT ret JNICALL Java_com_sdk_network_RecorderInterface_##name

static int open_file(JNIEnv *env, jstring name, const char *mode) {
    for (int i = 0; i < 8; i++) {
        if (files[i].f) continue;
        const char *path = (*env)->GetStringUTFChars(env, name, NULL);
        files[i].f = fopen(path, mode);
        (*env)->ReleaseStringUTFChars(env, name, path);
        files[i].video = files[i].audio = 0;
        return files[i].f ? i + 1 : 0;
    }
    return 0;
}

static FILE *file_of(jlong h) {
    return h >= 1 && h <= 8 ? files[h - 1].f : NULL;
}

static jint put(JNIEnv *env, jlong h, char type, jbyteArray data, jint length) {
    FILE *f = file_of(h);
    if (!f || !data || length < 0 || (*env)->GetArrayLength(env, data) < length) return -1;
    jbyte *b = (*env)->GetByteArrayElements(env, data, NULL);
    int ok = fputc(type, f) != EOF && fwrite(&length, 4, 1, f) == 1 && fwrite(b, 1, length, f) == (size_t) length;
    (*env)->ReleaseByteArrayElements(env, data, b, JNI_ABORT);
    return ok ? 0 : -1;
}

static jint close_file(jlong h) {
    FILE *f = file_of(h);
    if (!f) return -1;
    files[h - 1].f = NULL;
    return fclose(f) == 0 ? 0 : -1;
}

REC(jint, initInterface)(JNIEnv *env, jclass cls) {
    return 0;
}

REC(jlong, ceateAviFile)(JNIEnv *env, jclass cls, jstring name, jint width, jint height, jint fps, jint channels,
                         jobject ctx) {
    return open_file(env, name, "wb");
}

REC(jint, writeAviFile)(JNIEnv *env, jclass cls, jlong h, jbyteArray data, jint length, jint type, jlong ts) {
    return put(env, h, 'V', data, length);
}

REC(jint, writeAudioFile)(JNIEnv *env, jclass cls, jlong h, jbyteArray data, jint length, jlong ts) {
    return put(env, h, 'A', data, length);
}

REC(jint, closeWriteAviFile)(JNIEnv *env, jclass cls, jlong h) {
    return close_file(h);
}

REC(jint, openreadavifile)(JNIEnv *env, jclass cls, jstring name) {
    int h = open_file(env, name, "rb");
    FILE *f = file_of(h);
    int type, length;
    while (f && (type = fgetc(f)) != EOF && fread(&length, 4, 1, f) == 1 && fseek(f, length, SEEK_CUR) == 0) {
        if (type == 'V') files[h - 1].video++;
        else files[h - 1].audio++;
    }
    return h;
}

REC(jint, getframecounts)(JNIEnv *env, jclass cls, jlong h) {
    return file_of(h) ? files[h - 1].video : 0;
}

REC(jint, getAudioCount)(JNIEnv *env, jclass cls, jlong h) {
    return file_of(h) ? files[h - 1].audio : 0;
}

REC(void, closereadfile)(JNIEnv *env, jclass cls, jlong h) {
    close_file(h);
}
