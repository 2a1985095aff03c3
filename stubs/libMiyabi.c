/* Stand-in for libMiyabi, the game's native engine, which can't be had: each of MiyabiActivity's six
 * native callbacks writes its name to the Android log under tag "Miyabi". */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "Miyabi"), (*env)->NewStringUTF(env, line));
}

#define CALLBACK(name) JNIEXPORT void JNICALL \
    Java_jp_co_quarovo_muramasa_miyabi_MiyabiActivity_##name(JNIEnv *env, jobject activity) { logLine(env, #name); }
CALLBACK(CreateCallback)
CALLBACK(DestroyCallback)
CALLBACK(BackCallback)
CALLBACK(PauseCallback)
CALLBACK(ResumeCallback)

JNIEXPORT void JNICALL Java_jp_co_quarovo_muramasa_miyabi_MiyabiActivity_ActivityResultCallback(
        JNIEnv *env, jobject activity, jint requestCode, jint resultCode, jobject data) {
    char line[64];
    snprintf(line, sizeof line, "ActivityResultCallback %d %d", requestCode, resultCode);
    logLine(env, line);
}
