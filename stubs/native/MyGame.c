/* Stand-in for the game's native library libMyGame (Cocos2d-x): it only takes AdSDK.rewardedClosed and
   prints the value, as the game would receive it. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_game_ad_AdSDK_rewardedClosed(JNIEnv *env, jclass cls, jint value) {
    printf("libMyGame: rewardedClosed(%d)\n", value);
    fflush(stdout);
}
