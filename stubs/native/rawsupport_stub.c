/*
 * Stand-in for the native RAW support library that RawSupportJni loads (library name
 * "snapseed_native"). No RAW format is recognised and the device reports no 16-bit OpenGL
 * textures, so every image goes to the plain decoder. The temperature functions give the range
 * callers clamp to (2000..50000 K) and map through the three anchor points they pass.
 */
#include <jni.h>

#define FN(name) Java_com_google_photos_editing_raw_android_libraries_rawsupport_jni_RawSupportJni_##name

static const float INVALID_VALUE = -1000.0f;
static const float TEMPERATURE_MIN = 2000.0f;
static const float TEMPERATURE_MAX = 50000.0f;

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

JNIEXPORT jboolean JNICALL FN(isRawJni)(JNIEnv *env, jclass c, jobject stream) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(hasDeviceOpenGL16BitSupportJni)(JNIEnv *env, jclass c) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(isProfileValidJni)(JNIEnv *env, jclass c, jbyteArray raw, jbyteArray embedded) {
    return JNI_FALSE;
}

JNIEXPORT jlong JNICALL FN(createRawSupportJniHandleJni)(JNIEnv *env, jclass c, jobject stream, jstring path) {
    return 0;
}

JNIEXPORT void JNICALL FN(openStreamJni)(JNIEnv *env, jobject o) {}
JNIEXPORT void JNICALL FN(destroyRawSupportJniHandleJni)(JNIEnv *env, jobject o) {}
JNIEXPORT jint JNICALL FN(getRenderedImageWidthJni)(JNIEnv *env, jobject o) { return 0; }
JNIEXPORT jint JNICALL FN(getRenderedImageHeightJni)(JNIEnv *env, jobject o) { return 0; }
JNIEXPORT jstring JNICALL FN(getCmlPackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getColorPackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getLensPackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getLensTablePackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jstring JNICALL FN(getNoisePackageNameJni)(JNIEnv *env, jobject o) { return NULL; }
JNIEXPORT jfloat JNICALL FN(getDefaultTemperatureJni)(JNIEnv *env, jobject o) { return 5500.0f; }
JNIEXPORT jfloat JNICALL FN(getDefaultTintJni)(JNIEnv *env, jobject o) { return 0.0f; }
