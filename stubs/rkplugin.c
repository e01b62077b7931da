/*
 * Stand-in for the vendor's native library librkplugin, which is not available here.
 * nativeInit answers from this machine alone: true only when its device tree
 * (/proc/device-tree/compatible, NUL-separated strings) names a rockchip SoC.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

JNIEXPORT jboolean JNICALL Java_com_dortenia_plugin_JniHelper_nativeInit(
        JNIEnv *env, jobject self, jstring pluginKey, jobject pluginType) {
    char buf[4096];
    size_t len, i;
    FILE *f = fopen("/proc/device-tree/compatible", "rb");
    if (f == NULL) {
        return JNI_FALSE;
    }
    len = fread(buf, 1, sizeof(buf) - 1, f);
    fclose(f);
    buf[len] = '\0';
    for (i = 0; i < len; i += strlen(buf + i) + 1) {
        if (strncmp(buf + i, "rockchip,", 9) == 0) {
            return JNI_TRUE;
        }
    }
    return JNI_FALSE;
}
