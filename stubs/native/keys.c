/*
 * Stand-in for libnative-lib.so, the app's native key library, which can't be had.
 * It replaces the JNI functions of com.bribetra.video.Keys: each one returns a Java system
 * property (a setting of this machine, set by the stand-in server in stubs/server), read through
 * System.getProperty, and "" where the setting is not set. It decodes nothing and holds no key.
 *   baseUrl     video.baseUrl       baseUrlAuth video.baseUrlAuth   apiKey  video.apiKey
 *   docKey      video.docKey        aKey        video.aKey          checkLogin(input) video.checkLogin
 * initialize(signature) keeps nothing.
 * Built by the build (pom.xml, gcc) into target/native/libnative-lib.so.
 */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

/*
 * Robolectric runs the app in one class loader per sandbox configuration, and the JDK lets one
 * library file load into one class loader only. Once Keys' class loader holds this file, its path
 * is taken off the JDK's list of loaded library names, so that the Keys of another sandbox in the
 * same JVM can load it too.
 */
static void allow_other_class_loaders(JNIEnv *env) {
    Dl_info info;
    jclass libraries = (*env)->FindClass(env, "jdk/internal/loader/NativeLibraries");
    jfieldID field = libraries ? (*env)->GetStaticFieldID(env, libraries, "loadedLibraryNames",
            "Ljava/util/Set;") : NULL;
    if (field && dladdr((void *) allow_other_class_loaders, &info) && info.dli_fname) {
        jobject names = (*env)->GetStaticObjectField(env, libraries, field);
        jmethodID remove = (*env)->GetMethodID(env, (*env)->FindClass(env, "java/util/Set"),
                "remove", "(Ljava/lang/Object;)Z");
        (*env)->MonitorEnter(env, names);
        (*env)->CallBooleanMethod(env, names, remove, (*env)->NewStringUTF(env, info.dli_fname));
        (*env)->MonitorExit(env, names);
    }
    (*env)->ExceptionClear(env);
}

JNIEXPORT void JNICALL Java_com_bribetra_video_Keys_initialize(JNIEnv *env, jobject keys, jstring signature) {
    allow_other_class_loaders(env);
}

JNIEXPORT jstring JNICALL Java_com_bribetra_video_Keys_baseUrl(JNIEnv *env, jobject keys) {
    return setting(env, "video.baseUrl");
}

JNIEXPORT jstring JNICALL Java_com_bribetra_video_Keys_baseUrlAuth(JNIEnv *env, jobject keys) {
    return setting(env, "video.baseUrlAuth");
}

JNIEXPORT jstring JNICALL Java_com_bribetra_video_Keys_docKey(JNIEnv *env, jobject keys) {
    return setting(env, "video.docKey");
}

JNIEXPORT jstring JNICALL Java_com_bribetra_video_Keys_aKey(JNIEnv *env, jobject keys) {
    return setting(env, "video.aKey");
}

JNIEXPORT jstring JNICALL Java_com_bribetra_video_Keys_apiKey(JNIEnv *env, jobject keys) {
    return setting(env, "video.apiKey");
}

JNIEXPORT jstring JNICALL Java_com_bribetra_video_Keys_checkLogin(JNIEnv *env, jobject keys, jstring input) {
    return setting(env, "video.checkLogin");
}
