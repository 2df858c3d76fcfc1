/* Stand-in for the native game library libcocos2dcpp (the Cocos2d-x game): it receives each call
 * that Java makes into the game through lanvonex.garbevan.paytools.GrantTools and logs it through
 * android.util.Log.i under the tag "NativeGame" as name(arg), e.g. "videoEnd(5)". */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *call) {
    /* From a native method FindClass uses the class loader of GrantTools. */
    jclass log = (*env)->FindClass(env, "android/util/Log");
    if (log == NULL) {
        return;
    }
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring tag = (*env)->NewStringUTF(env, "NativeGame");
    jstring msg = (*env)->NewStringUTF(env, call);
    (*env)->CallStaticIntMethod(env, log, i, tag, msg);
    (*env)->DeleteLocalRef(env, msg);
    (*env)->DeleteLocalRef(env, tag);
    (*env)->DeleteLocalRef(env, log);
}

static void logStringCall(JNIEnv *env, const char *name, jstring arg) {
    char call[1024];
    const char *s = arg == NULL ? NULL : (*env)->GetStringUTFChars(env, arg, NULL);
    snprintf(call, sizeof call, "%s(%s)", name, s == NULL ? "null" : s);
    if (s != NULL) {
        (*env)->ReleaseStringUTFChars(env, arg, s);
    }
    logCall(env, call);
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_grantTools(JNIEnv *env, jclass c, jint payValue) {
    char call[64];
    snprintf(call, sizeof call, "grantTools(%d)", (int) payValue);
    logCall(env, call);
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_share(JNIEnv *env, jclass c, jboolean open) {
    logCall(env, open ? "share(true)" : "share(false)");
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_pauseGame(JNIEnv *env, jclass c) {
    logCall(env, "pauseGame()");
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_resumeGame(JNIEnv *env, jclass c) {
    logCall(env, "resumeGame()");
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_facebook(JNIEnv *env, jclass c, jstring id) {
    logStringCall(env, "facebook", id);
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_videoEnd(JNIEnv *env, jclass c, jint payValue) {
    char call[64];
    snprintf(call, sizeof call, "videoEnd(%d)", (int) payValue);
    logCall(env, call);
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_adEnd(JNIEnv *env, jclass c) {
    logCall(env, "adEnd()");
}

JNIEXPORT void JNICALL Java_lanvonex_garbevan_paytools_GrantTools_setPackageName(JNIEnv *env, jclass c, jstring packname) {
    logStringCall(env, "setPackageName", packname);
}
