// Stand-in for the CSJ ad SDK (not served by any registry): its constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES, GAME_GIFT_BONUS
    }
}
