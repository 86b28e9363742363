/*
 * Defines an empty packet that the server sends on join and that the client answers by starting
 * the loading screen. Its codec is built from a single fixed instance because the record has no
 * fields.
 */
package com.daltator;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ShowLoadingScreenPayload() implements class_8710 {
    public static final class_8710.class_9154<ShowLoadingScreenPayload> ID =
        new class_8710.class_9154<>(NetworkingConstants.SHOW_LOADING_SCREEN);

    public static final class_9139<class_9129, ShowLoadingScreenPayload> CODEC =
        class_9139.method_56431(new ShowLoadingScreenPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
