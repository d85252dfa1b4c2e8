/*
 * Stand-in for the recorder vendor's libnvrsdk.so (Java front: com.sdk.interfance.nvrsdk).
 * Only the natives the app reaches. It plays a small NVR with 4 channels that never touches
 * the network: login refuses only an empty user, password or serial, and otherwise gives an
 * id >= 1; live view and playback by time give handles, and a thread per handle then delivers,
 * through the Java method named by setLiveDataCallBack, a type-5 BITMAPINFOHEADER and type-1 video
 * frames (dummy payload, a key frame each second, 25 fps) until stopped; playback ends with a type-10 frame. The record
 * search finds one recording per channel, from the start of the searched day until now.
 * Error codes (getLastError): 1 not logged in / bad argument, 2 wrong user or password,
 * 3 no such channel, 4 no free stream, 5 nothing recorded then.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define CHANNELS 4
#define MAX_USERS 16
#define MAX_STREAMS 16
#define WIDTH 352
#define HEIGHT 288
#define FRAME_US 40000

static JavaVM *g_vm;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;  /* state below */
static pthread_mutex_t g_cb_lock = PTHREAD_MUTEX_INITIALIZER; /* header + callback */
static jobject g_sdk, g_header;
static jmethodID g_callback;
static jmethodID m_node, m_ts, m_key, m_w, m_h, m_index, m_type, m_handle, m_enc, m_rate;
static int g_last_error;
static int g_users[MAX_USERS];
static char g_serials[MAX_USERS][32];
static int g_next_user = 1;
static long g_next_handle = 1001;

struct stream {
    long handle;
    int channel, playback;
    volatile int running;
    int64_t from_us, to_us;
    pthread_t thread;
};
static struct stream g_streams[MAX_STREAMS];

struct search {
    long handle;
    int channel, served;
    int start[6], stop[6];
};
static struct search g_searches[MAX_STREAMS];

JNIEXPORT jint JNI_OnLoad(JavaVM *vm, void *reserved) {
    g_vm = vm;
    return JNI_VERSION_1_6;
}

static void put_le(unsigned char *p, uint32_t v, int n) {
    for (int i = 0; i < n; i++) p[i] = (unsigned char) (v >> (8 * i));
}

static int user_slot(int id) {
    for (int i = 0; i < MAX_USERS; i++) if (id > 0 && g_users[i] == id) return i;
    return -1;
}

static int user_ok(int id) {
    return user_slot(id) >= 0;
}

static int64_t tm_to_us(const int *t) {
    struct tm tm = {0};
    tm.tm_year = t[0]; tm.tm_mon = t[1]; tm.tm_mday = t[2];
    tm.tm_hour = t[3]; tm.tm_min = t[4]; tm.tm_sec = t[5]; tm.tm_isdst = -1;
    return (int64_t) mktime(&tm) * 1000000;
}

static void us_to_tm(int64_t us, int *t) {
    time_t s = (time_t) (us / 1000000);
    struct tm tm;
    localtime_r(&s, &tm);
    t[0] = tm.tm_year; t[1] = tm.tm_mon; t[2] = tm.tm_mday;
    t[3] = tm.tm_hour; t[4] = tm.tm_min; t[5] = tm.tm_sec;
}

static void deliver(JNIEnv *env, struct stream *s, int type, const unsigned char *data, int len,
                    int key, int index, int64_t ts) {
    pthread_mutex_lock(&g_cb_lock);
    if (g_callback && g_sdk && g_header && s->running) {
        (*env)->CallVoidMethod(env, g_header, m_node, s->channel);
        (*env)->CallVoidMethod(env, g_header, m_ts, (jlong) ts);
        (*env)->CallVoidMethod(env, g_header, m_key, key);
        (*env)->CallVoidMethod(env, g_header, m_w, WIDTH);
        (*env)->CallVoidMethod(env, g_header, m_h, HEIGHT);
        (*env)->CallVoidMethod(env, g_header, m_index, index);
        (*env)->CallVoidMethod(env, g_header, m_type, type);
        (*env)->CallVoidMethod(env, g_header, m_handle, (jlong) s->handle);
        (*env)->CallVoidMethod(env, g_header, m_enc, 0);
        (*env)->CallVoidMethod(env, g_header, m_rate, 1000000 / FRAME_US);
        jbyteArray arr = (*env)->NewByteArray(env, len);
        if (len > 0) (*env)->SetByteArrayRegion(env, arr, 0, len, (const jbyte *) data);
        (*env)->CallVoidMethod(env, g_sdk, g_callback, g_header, len, arr);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionDescribe(env);
            (*env)->ExceptionClear(env);
        }
        (*env)->DeleteLocalRef(env, arr);
    }
    pthread_mutex_unlock(&g_cb_lock);
}

static void *stream_main(void *arg) {
    struct stream *s = arg;
    JNIEnv *env;
    if ((*g_vm)->AttachCurrentThread(g_vm, (void **) &env, NULL) != JNI_OK) return NULL;
    unsigned char bih[40] = {0};
    put_le(bih, 40, 4);
    put_le(bih + 4, WIDTH, 4);
    put_le(bih + 8, HEIGHT, 4);
    put_le(bih + 12, 1, 2);
    put_le(bih + 14, 24, 2);
    memcpy(bih + 16, "H264", 4);
    put_le(bih + 20, WIDTH * HEIGHT * 3, 4);
    deliver(env, s, 5, bih, sizeof bih, 0, 0, s->from_us);
    unsigned char frame[1200];
    for (int index = 0; s->running; index++) {
        int64_t ts = s->from_us + (int64_t) index * FRAME_US;
        if (s->playback && ts > s->to_us) {
            deliver(env, s, 10, NULL, 0, 0, index, ts);
            break;
        }
        int key = index % 25 == 0;
        int len = key ? (int) sizeof frame : 300 + index % 7 * 20;
        memset(frame, 0, (size_t) len);
        frame[3] = 1;                 /* Annex B start code */
        frame[4] = key ? 0x65 : 0x41; /* IDR / non-IDR slice */
        frame[5] = (unsigned char) s->channel;
        put_le(frame + 6, (uint32_t) index, 4);
        for (int i = 10; i < len; i++) frame[i] = (unsigned char) (i * 7 + index);
        deliver(env, s, 1, frame, len, key, index, ts);
        usleep(FRAME_US);
    }
    (*g_vm)->DetachCurrentThread(g_vm);
    return NULL;
}

static jlong start_stream(int user, int channel, int playback, int64_t from_us, int64_t to_us) {
    if (!user_ok(user)) { g_last_error = 1; return -1; }
    if (channel < 0 || channel >= CHANNELS) { g_last_error = 3; return -1; }
    pthread_mutex_lock(&g_lock);
    struct stream *s = NULL;
    for (int i = 0; i < MAX_STREAMS && !s; i++) if (!g_streams[i].handle) s = &g_streams[i];
    if (!s) { pthread_mutex_unlock(&g_lock); g_last_error = 4; return -1; }
    s->handle = g_next_handle++;
    s->channel = channel;
    s->playback = playback;
    s->from_us = from_us;
    s->to_us = to_us;
    s->running = 1;
    pthread_create(&s->thread, NULL, stream_main, s);
    long handle = s->handle;
    pthread_mutex_unlock(&g_lock);
    g_last_error = 0;
    return handle;
}

/* A live stop closes only live views, a playback stop only playbacks. */
static jboolean stop_stream(long handle, int playback) {
    pthread_mutex_lock(&g_lock);
    struct stream *s = NULL;
    for (int i = 0; i < MAX_STREAMS && !s; i++)
        if (handle > 0 && g_streams[i].handle == handle && g_streams[i].playback == playback) s = &g_streams[i];
    if (!s) { pthread_mutex_unlock(&g_lock); g_last_error = 1; return JNI_FALSE; }
    s->running = 0;
    pthread_t t = s->thread;
    pthread_mutex_unlock(&g_lock);
    pthread_join(t, NULL);
    pthread_mutex_lock(&g_lock);
    s->handle = 0;
    pthread_mutex_unlock(&g_lock);
    return JNI_TRUE;
}

#define NVR(ret, name) JNIEXPORT ret JNICALL Java_com_sdk_interfance_nvrsdk_##name

NVR(jboolean, init)(JNIEnv *env, jclass cls, jobject ssresult, jobject header, jobject sdk) {
    if (!header || !sdk) return JNI_FALSE;
    jclass h = (*env)->GetObjectClass(env, header);
    m_node = (*env)->GetMethodID(env, h, "setchlNodeID", "(I)V");
    m_ts = (*env)->GetMethodID(env, h, "setUlTimestamp", "(J)V");
    m_key = (*env)->GetMethodID(env, h, "setKeyFrame", "(I)V");
    m_w = (*env)->GetMethodID(env, h, "setnWidth", "(I)V");
    m_h = (*env)->GetMethodID(env, h, "setnHeight", "(I)V");
    m_index = (*env)->GetMethodID(env, h, "setUlFrameIndex", "(I)V");
    m_type = (*env)->GetMethodID(env, h, "setmFrameType", "(I)V");
    m_handle = (*env)->GetMethodID(env, h, "setmLiveHandle", "(J)V");
    m_enc = (*env)->GetMethodID(env, h, "setnEncodeType", "(I)V");
    m_rate = (*env)->GetMethodID(env, h, "setFrameRate", "(I)V");
    if ((*env)->ExceptionCheck(env)) return JNI_FALSE;
    pthread_mutex_lock(&g_cb_lock);
    if (g_sdk) (*env)->DeleteGlobalRef(env, g_sdk);
    if (g_header) (*env)->DeleteGlobalRef(env, g_header);
    g_sdk = (*env)->NewGlobalRef(env, sdk);
    g_header = (*env)->NewGlobalRef(env, header);
    g_callback = NULL;
    pthread_mutex_unlock(&g_cb_lock);
    return JNI_TRUE;
}

NVR(jboolean, cleanup)(JNIEnv *env, jclass cls) {
    for (int i = 0; i < MAX_STREAMS; i++) if (g_streams[i].handle) stop_stream(g_streams[i].handle, g_streams[i].playback);
    pthread_mutex_lock(&g_cb_lock);
    g_callback = NULL;
    pthread_mutex_unlock(&g_cb_lock);
    return JNI_TRUE;
}

NVR(void, setAlarmClsRef)(JNIEnv *env, jclass cls, jclass a, jclass b, jclass c, jclass d, jclass e,
                          jclass f, jclass g, jclass h, jclass i, jclass j, jclass k, jclass l, jclass m, jclass n) {
    /* the stand-in raises no alarms */
}

NVR(jboolean, setLiveDataCallBack)(JNIEnv *env, jclass cls, jlong handle, jstring name) {
    jmethodID mid = NULL;
    if (name && g_sdk) {
        const char *n = (*env)->GetStringUTFChars(env, name, NULL);
        mid = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, g_sdk), n, "(Ljava/lang/Object;I[B)V");
        (*env)->ReleaseStringUTFChars(env, name, n);
        if (!mid) {
            (*env)->ExceptionClear(env);
            g_last_error = 1;
            return JNI_FALSE;
        }
    }
    pthread_mutex_lock(&g_cb_lock);
    g_callback = mid;
    pthread_mutex_unlock(&g_cb_lock);
    return name == NULL || mid != NULL;
}

NVR(jboolean, setConnectTime)(JNIEnv *env, jclass cls, jint wait, jint tries) {
    return wait > 0 && tries > 0;
}

NVR(jboolean, setNat2Addr)(JNIEnv *env, jclass cls, jstring server, jint port) {
    g_last_error = server && port > 0 ? 0 : 1;
    return !g_last_error;
}

NVR(jint, getLastError)(JNIEnv *env, jclass cls) {
    return g_last_error;
}

NVR(void, setWifi)(JNIEnv *env, jclass cls, jboolean wifi) {
}

static int non_empty(JNIEnv *env, jstring s) {
    return s && (*env)->GetStringUTFLength(env, s) > 0;
}

NVR(jint, loginEx)(JNIEnv *env, jclass cls, jstring server, jint port, jstring user, jstring password,
                   jint method, jstring serial) {
    if (!non_empty(env, user) || !non_empty(env, password) || !non_empty(env, serial)) {
        g_last_error = 2;
        return -1;
    }
    pthread_mutex_lock(&g_lock);
    int id = -1;
    for (int i = 0; i < MAX_USERS && id < 0; i++) {
        if (g_users[i]) continue;
        id = g_users[i] = g_next_user++;
        const char *sn = (*env)->GetStringUTFChars(env, serial, NULL);
        strncpy(g_serials[i], sn, sizeof g_serials[i] - 1);
        (*env)->ReleaseStringUTFChars(env, serial, sn);
    }
    pthread_mutex_unlock(&g_lock);
    g_last_error = id < 0 ? 4 : 0;
    return id;
}

NVR(jboolean, logout)(JNIEnv *env, jclass cls, jint id) {
    int slot = user_slot(id);
    if (slot < 0) { g_last_error = 1; return JNI_FALSE; }
    g_users[slot] = 0;
    return JNI_TRUE;
}

/* NET_SDK_DEVICEINFO, 424 bytes little-endian */
NVR(jbyteArray, getDeviceInfo)(JNIEnv *env, jclass cls, jint id) {
    int slot = user_slot(id);
    if (slot < 0) { g_last_error = 1; return NULL; }
    unsigned char b[424] = {0};
    b[0] = CHANNELS;                  /* localVideoInputNum */
    b[19] = 1;                        /* deviceType */
    put_le(b + 28, CHANNELS, 2);      /* videoInputNum */
    put_le(b + 30, (uint32_t) id, 2); /* deviceID */
    put_le(b + 78, 6036, 2);          /* devicePort */
    strcpy((char *) b + 88, "NVR stand-in");
    strcpy((char *) b + 124, "1.0.0");
    memcpy(b + 300, g_serials[slot], 31);  /* szSN */
    strcpy((char *) b + 332, "1.0.0-standin");
    strcpy((char *) b + 396, "NVR");
    jbyteArray arr = (*env)->NewByteArray(env, sizeof b);
    (*env)->SetByteArrayRegion(env, arr, 0, sizeof b, (const jbyte *) b);
    return arr;
}

NVR(jlong, livePlay)(JNIEnv *env, jclass cls, jint user, jint channel, jint streamType) {
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    return start_stream(user, channel, 0, (int64_t) now.tv_sec * 1000000 + now.tv_nsec / 1000, 0);
}

NVR(jboolean, stopLivePlay)(JNIEnv *env, jclass cls, jlong handle) {
    return stop_stream((long) handle, 0);
}

NVR(jboolean, stopVoiceCom)(JNIEnv *env, jclass cls, jlong handle) {
    g_last_error = 1; /* no talk session is ever opened */
    return JNI_FALSE;
}

NVR(jlong, playBackByTime)(JNIEnv *env, jclass cls, jint user, jintArray channels, jint count,
                           jintArray start, jintArray stop) {
    if (!channels || count < 1 || (*env)->GetArrayLength(env, channels) < 1 || !start || !stop) {
        g_last_error = 1;
        return -1;
    }
    jint ch, from[6], to[6];
    (*env)->GetIntArrayRegion(env, channels, 0, 1, &ch);
    (*env)->GetIntArrayRegion(env, start, 0, 6, from);
    (*env)->GetIntArrayRegion(env, stop, 0, 6, to);
    int64_t f = tm_to_us(from), t = tm_to_us(to);
    if (t < f) { g_last_error = 5; return -1; }
    return start_stream(user, ch, 1, f, t);
}

NVR(jboolean, stopPlayBack)(JNIEnv *env, jclass cls, jlong handle) {
    return stop_stream((long) handle, 1);
}

NVR(jlong, findTime)(JNIEnv *env, jclass cls, jint user, jlong channel, jintArray start, jintArray stop) {
    if (!user_ok(user) || !start || !stop) { g_last_error = 1; return -1; }
    if (channel < 0 || channel >= CHANNELS) { g_last_error = 3; return -1; }
    pthread_mutex_lock(&g_lock);
    struct search *s = NULL;
    for (int i = 0; i < MAX_STREAMS && !s; i++) if (!g_searches[i].handle) s = &g_searches[i];
    if (!s) { pthread_mutex_unlock(&g_lock); g_last_error = 4; return -1; }
    s->handle = g_next_handle++;
    s->channel = (int) channel;
    s->served = 0;
    (*env)->GetIntArrayRegion(env, start, 0, 6, s->start);
    (*env)->GetIntArrayRegion(env, stop, 0, 6, s->stop);
    long handle = s->handle;
    pthread_mutex_unlock(&g_lock);
    g_last_error = 0;
    return handle;
}

static struct search *find_search(long handle) {
    for (int i = 0; i < MAX_STREAMS; i++) if (handle > 0 && g_searches[i].handle == handle) return &g_searches[i];
    return NULL;
}

/* One recording per channel: from the start of the searched span until now (or its end). */
NVR(jobject, findNextTime)(JNIEnv *env, jclass cls, jlong handle) {
    struct search *s = find_search((long) handle);
    if (!s) { g_last_error = 1; return NULL; }
    if (s->served) return NULL;
    s->served = 1;
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    int64_t from = tm_to_us(s->start), to = tm_to_us(s->stop), now_us = (int64_t) now.tv_sec * 1000000;
    if (now_us < to) to = now_us;
    if (to <= from) { g_last_error = 5; return NULL; }
    int a[6], b[6];
    us_to_tm(from, a);
    us_to_tm(to, b);
    jclass rc = (*env)->FindClass(env, "com/sdk/interfance/NET_SDK_REC_FILE");
    if (!rc) return NULL;
    jobject rec = (*env)->NewObject(env, rc, (*env)->GetMethodID(env, rc, "<init>", "()V"));
    (*env)->CallVoidMethod(env, rec, (*env)->GetMethodID(env, rc, "setDwChannel", "(I)V"), s->channel);
    (*env)->CallVoidMethod(env, rec, (*env)->GetMethodID(env, rc, "setDwRecType", "(I)V"), 1);
    (*env)->CallVoidMethod(env, rec, (*env)->GetMethodID(env, rc, "setStartTime", "(IIIIII)V"),
                           a[0], a[1], a[2], a[3], a[4], a[5]);
    (*env)->CallVoidMethod(env, rec, (*env)->GetMethodID(env, rc, "setStopTime", "(IIIIII)V"),
                           b[0], b[1], b[2], b[3], b[4], b[5]);
    return rec;
}

NVR(jboolean, findTimeClose)(JNIEnv *env, jclass cls, jlong handle) {
    pthread_mutex_lock(&g_lock);
    struct search *s = find_search((long) handle);
    if (s) s->handle = 0;
    pthread_mutex_unlock(&g_lock);
    return s != NULL;
}
