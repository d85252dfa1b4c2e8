/*
 * Holds render-mode constants: one plain mode, 0, and five fish-eye modes, 1 to 5, which choose
 * the rendering.
 */
package com.sdk.network;

/**
 * 状态管理数据
 */
public class State {
    /**
     * 位图信息类型, 确定用哪种渲染
     */
    public static class RenderModel {
        public static final int RENDER_MODEL_NORMAL = 0;
        public static final int RENDER_MODEL_FISH_EYE_BALL = 1;
        public static final int RENDER_MODEL_FISH_EYE_CYLINDER = 2;
        public static final int RENDER_MODEL_FISH_EYE_SQUARE = 3;
        public static final int RENDER_MODEL_FISH_EYE_SPHERE = 4;
        public static final int RENDER_MODEL_FISH_EYE_VR = 5;
    }

}
