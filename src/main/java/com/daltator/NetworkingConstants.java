/*
 * Holds the channel identifier that ShowLoadingScreenPayload wraps as its packet type.
 */
package com.daltator;

import net.minecraft.class_2960;

public class NetworkingConstants {
    public static final class_2960 SHOW_LOADING_SCREEN = class_2960.method_60655("loadingscreen", "show_loading_screen");
}
