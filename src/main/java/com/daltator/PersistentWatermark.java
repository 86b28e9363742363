/*
 * Draws a small gray server-name line in the bottom-right corner of each HUD frame outside
 * singleplayer, regardless of the loading overlay's state. The text is measured at full size, then
 * drawn through a pushed, translated and scaled matrix so it shrinks around its own top-left
 * corner.
 */
package com.daltator;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class PersistentWatermark {
    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();

        // Only render on multiplayer servers, not in singleplayer
        if (client.method_1542()) {
            return;
        }

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Format: "Grasz na mcserver.example" with bold "mcserver.example"
        class_2561 watermark = class_2561.method_43470("Grasz na ")
                .method_10852(class_2561.method_43470("mcserver.example").method_27694(style -> style.method_10982(true)));
        // The alpha byte is FF, so the gray stays fully opaque instead of following the overlay
        // fade.
        int watermarkColor = 0xFF808080; // Gray

        // Scale down text to 60%
        float scale = 0.6f;
        // Width is measured unscaled and then multiplied by the draw scale: a 150-pixel string
        // becomes 90, putting its right edge 5 pixels from the screen edge.
        int watermarkWidth = (int)(client.field_1772.method_27525(watermark) * scale);
        int watermarkX = screenWidth - watermarkWidth - 5;
        int watermarkY = screenHeight - 10;

        // Draw with transformation matrix
        context.method_51448().method_22903();
        context.method_51448().method_46416(watermarkX, watermarkY, 0.0f);
        context.method_51448().method_22905(scale, scale, 1.0f);
        context.method_51439(client.field_1772, watermark, 0, 0, watermarkColor, false);
        // The pop pairs with the push above; without it the translation and scale would carry into
        // later HUD drawing.
        context.method_51448().method_22909();
    }
}
