/*
 * Stand-in for the native RAW support library that RawSupportJni loads (library name
 * "snapseed_native"). A DNG (a TIFF whose first IFD holds the DNGVersion tag 0xC612) is taken as
 * RAW; its rendered size is the first IFD's ImageWidth/ImageLength and its as-shot white balance
 * comes from AsShotNeutral (else the default 5500 K, tint 0). The file is read through the
 * RawSupportStream the callers hand over. The device reports 16-bit OpenGL textures. No pixels are
 * decoded here. The temperature functions give the range callers clamp to (2000..50000 K) and map
 * through the three anchor points they pass.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) Java_com_google_photos_editing_raw_android_libraries_rawsupport_jni_RawSupportJni_##name

static const float INVALID_VALUE = -1000.0f;
static const float TEMPERATURE_MIN = 2000.0f;
static const float TEMPERATURE_MAX = 50000.0f;
static const float DEFAULT_TEMPERATURE = 5500.0f;
static const float DEFAULT_TINT = 0.0f;
/* Tint units (-150..150) per unit of distance from the Planckian locus in CIE 1960 uv. */
static const double TINT_PER_DUV = 3000.0;

/* What the stand-in knows of an opened DNG: the fields of its first IFD that callers ask for. */
typedef struct {
    int width, height;
    float temperature, tint;
} RawInfo;

/* Reads len bytes at offset through RawSupportStream.read(long, ByteBuffer); 0 on success. */
static int readAt(JNIEnv *env, jobject stream, long offset, unsigned char *out, int len) {
    jclass type = (*env)->GetObjectClass(env, stream);
    jlong length = (*env)->CallLongMethod(env, stream, (*env)->GetMethodID(env, type, "getLength", "()J"));
    if (offset < 0 || offset + len > length) return -1;
    jobject buffer = (*env)->NewDirectByteBuffer(env, out, len);
    (*env)->CallVoidMethod(env, stream, (*env)->GetMethodID(env, type, "read", "(JLjava/nio/ByteBuffer;)V"),
            (jlong) offset, buffer);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return -1;
    }
    return 0;
}

static unsigned get16(const unsigned char *p, int little) {
    return little ? p[0] | p[1] << 8 : p[0] << 8 | p[1];
}

static uint32_t get32(const unsigned char *p, int little) {
    return little ? get16(p, 1) | (uint32_t) get16(p + 2, 1) << 16 : (uint32_t) get16(p, 0) << 16 | get16(p + 2, 0);
}

/* CCT (McCamy) and tint (distance from the Planckian locus, Krystek) of the light whose colour, as
 * linear sRGB, is the camera neutral. */
static void whiteBalance(double r, double g, double b, RawInfo *info) {
    double X = 0.4124 * r + 0.3576 * g + 0.1805 * b;
    double Y = 0.2126 * r + 0.7152 * g + 0.0722 * b;
    double Z = 0.0193 * r + 0.1192 * g + 0.9505 * b;
    double x = X / (X + Y + Z), y = Y / (X + Y + Z);
    double n = (x - 0.3320) / (0.1858 - y);
    double t = 449.0 * n * n * n + 3525.0 * n * n + 6823.3 * n + 5520.33;
    t = t < TEMPERATURE_MIN ? TEMPERATURE_MIN : t > TEMPERATURE_MAX ? TEMPERATURE_MAX : t;
    double d = -2.0 * x + 12.0 * y + 3.0, u = 4.0 * x / d, v = 6.0 * y / d;
    double lu = (0.860117757 + 1.54118254e-4 * t + 1.28641212e-7 * t * t) / (1.0 + 8.42420235e-4 * t + 7.08145163e-7 * t * t);
    double lv = (0.317398726 + 4.22806245e-5 * t + 4.20481691e-8 * t * t) / (1.0 - 2.89741816e-5 * t + 1.61456053e-7 * t * t);
    double tint = (v > lv ? 1.0 : -1.0) * hypot(u - lu, v - lv) * TINT_PER_DUV;
    info->temperature = (float) t;
    info->tint = (float) (tint < -150.0 ? -150.0 : tint > 150.0 ? 150.0 : tint);
}

/* Reads the TIFF header and first IFD. Returns 1 for a DNG, 0 for anything else; info may be NULL. */
static int readDng(JNIEnv *env, jobject stream, RawInfo *info) {
    unsigned char h[8], e[12];
    if (readAt(env, stream, 0, h, 8)) return 0;
    int little = h[0] == 'I' && h[1] == 'I';
    if (!(little || (h[0] == 'M' && h[1] == 'M')) || get16(h + 2, little) != 42) return 0;
    uint32_t ifd = get32(h + 4, little);
    if (readAt(env, stream, ifd, h, 2)) return 0;
    unsigned count = get16(h, little);
    int dng = 0;
    RawInfo found = {0, 0, DEFAULT_TEMPERATURE, DEFAULT_TINT};
    for (unsigned i = 0; i < count; i++) {
        if (readAt(env, stream, ifd + 2 + 12L * i, e, 12)) return 0;
        unsigned tag = get16(e, little), kind = get16(e + 2, little);
        uint32_t value = kind == 3 ? get16(e + 8, little) : get32(e + 8, little);
        if (tag == 0xC612) dng = 1;
        if (tag == 256) found.width = value;
        if (tag == 257) found.height = value;
        if (tag == 0xC628 && kind == 5 && get32(e + 4, little) == 3) {
            unsigned char r[24];
            double c[3];
            if (readAt(env, stream, value, r, 24)) return 0;
            for (int k = 0; k < 3; k++) {
                uint32_t denominator = get32(r + 8 * k + 4, little);
                c[k] = denominator ? (double) get32(r + 8 * k, little) / denominator : 0;
            }
            /* The neutral is how the camera saw white under the light: the light's own colour. */
            if (c[0] > 0 && c[1] > 0 && c[2] > 0) whiteBalance(c[0], c[1], c[2], &found);
        }
    }
    if (dng && info) *info = found;
    return dng;
}

static RawInfo *handleOf(JNIEnv *env, jobject o) {
    jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, o), "rawSupportJniHandle", "J");
    return (RawInfo *) (intptr_t) (*env)->GetLongField(env, o, field);
}

/* Piecewise-linear map through (x0, y0), (x1, y1), (x2, y2), evaluated at v (clamped). */
static float through(float x0, float y0, float x1, float y1, float x2, float y2, float v) {
    if (v <= x0) return y0;
    if (v >= x2) return y2;
    if (v <= x1) return x1 == x0 ? y1 : y0 + (y1 - y0) * (v - x0) / (x1 - x0);
    return x2 == x1 ? y2 : y1 + (y2 - y1) * (v - x1) / (x2 - x1);
}

JNIEXPORT jfloat JNICALL FN(getInvalidTemperatureTintValueJni)(JNIEnv *env, jclass c) { return INVALID_VALUE; }
JNIEXPORT jfloat JNICALL FN(getTemperatureMinValueJni)(JNIEnv *env, jclass c) { return TEMPERATURE_MIN; }
JNIEXPORT jfloat JNICALL FN(getTemperatureMaxValueJni)(JNIEnv *env, jclass c) { return TEMPERATURE_MAX; }

JNIEXPORT jfloat JNICALL FN(getTemperatureExpRangeToLinearRangeJni)(JNIEnv *env, jclass c,
        jfloat a, jfloat b, jfloat d, jfloat e, jfloat f, jfloat g, jfloat v) {
    return through(a, b, d, e, f, g, v);
}

JNIEXPORT jfloat JNICALL FN(getTemperatureLinearRangeToExpRangeJni)(JNIEnv *env, jclass c,
        jfloat a, jfloat b, jfloat d, jfloat e, jfloat f, jfloat g, jfloat v) {
    return through(a, b, d, e, f, g, v);
}

JNIEXPORT jstring JNICALL FN(getResourceUrlJni)(JNIEnv *env, jclass c, jstring dir, jstring name, jint version) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL FN(verifyLibraryHasBeenLoadedProperly)(JNIEnv *env, jclass c) {}

JNIEXPORT jstring JNICALL FN(getMetadataEntryValueJni)(JNIEnv *env, jobject o, jstring key) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jint JNICALL FN(getVersionNumberFromContentJni)(JNIEnv *env, jclass c, jbyteArray content) { return -1; }

JNIEXPORT jstring JNICALL FN(getVersionUrlJni)(JNIEnv *env, jclass c, jstring dir, jstring name) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL FN(isRawJni)(JNIEnv *env, jclass c, jobject stream) {
    return readDng(env, stream, NULL) ? JNI_TRUE : JNI_FALSE;
}
JNIEXPORT jboolean JNICALL FN(hasDeviceOpenGL16BitSupportJni)(JNIEnv *env, jclass c) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL FN(isProfileValidJni)(JNIEnv *env, jclass c, jbyteArray raw, jbyteArray embedded) {
    return JNI_FALSE;
}

/* A handle to the DNG's first-IFD fields, or 0 when the stream holds no DNG. */
JNIEXPORT jlong JNICALL FN(createRawSupportJniHandleJni)(JNIEnv *env, jclass c, jobject stream, jstring path) {
    RawInfo info;
    if (!readDng(env, stream, &info)) return 0;
    RawInfo *handle = malloc(sizeof(RawInfo));
    *handle = info;
    return (jlong) (intptr_t) handle;
}

/* With no DNG behind the handle the error fields are set, so checkError throws. */
JNIEXPORT void JNICALL FN(openStreamJni)(JNIEnv *env, jobject o) {
    if (handleOf(env, o)) return;
    jclass type = (*env)->GetObjectClass(env, o);
    (*env)->SetIntField(env, o, (*env)->GetFieldID(env, type, "errorCode", "I"), 1);
    (*env)->SetObjectField(env, o, (*env)->GetFieldID(env, type, "errorMessage", "Ljava/lang/String;"),
            (*env)->NewStringUTF(env, "Not a DNG stream"));
}

JNIEXPORT void JNICALL FN(destroyRawSupportJniHandleJni)(JNIEnv *env, jobject o) { free(handleOf(env, o)); }
JNIEXPORT jint JNICALL FN(getRenderedImageWidthJni)(JNIEnv *env, jobject o) {
    RawInfo *info = handleOf(env, o);
    return info ? info->width : 0;
}
JNIEXPORT jint JNICALL FN(getRenderedImageHeightJni)(JNIEnv *env, jobject o) {
    RawInfo *info = handleOf(env, o);
    return info ? info->height : 0;
}
JNIEXPORT jstring JNICALL FN(getCmlPackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getColorPackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getLensPackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getLensTablePackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getNoisePackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jfloat JNICALL FN(getDefaultTemperatureJni)(JNIEnv *env, jobject o) {
    RawInfo *info = handleOf(env, o);
    return info ? info->temperature : DEFAULT_TEMPERATURE;
}
JNIEXPORT jfloat JNICALL FN(getDefaultTintJni)(JNIEnv *env, jobject o) {
    RawInfo *info = handleOf(env, o);
    return info ? info->tint : DEFAULT_TINT;
}
