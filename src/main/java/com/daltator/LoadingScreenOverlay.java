package com.daltator;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class LoadingScreenOverlay {
    /**
     * Zero means "not started"; the first frame of a load sets it and the state's tick clears it
     * when the overlay ends.
     */
    private static long startTime = 0;

    public static void render(class_332 context, float tickDelta) {
        LoadingScreenState state = LoadingScreenMod.getState();

        if (!state.isLoading()) {
            return;
        }

        // Record start time for animation
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        // Get client and screen dimensions
        class_310 client = class_310.method_1551();

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Background opacity follows the fade alpha
        float alpha = state.getFadeAlpha();
        // Alpha 1.0 gives 255 and 0.5 gives 127; shifted into the top byte of the ARGB colour.
        int alphaInt = (int) (alpha * 255);

        int backgroundColor = (alphaInt << 24) | 0x000000; // Black background

        // Fill entire screen with background
        context.method_25294(0, 0, screenWidth, screenHeight, backgroundColor);

        // Render spinner
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;
        // Seconds since the first overlay frame; the spinner turns at 120 degrees per second, so
        // one turn takes 3 s.
        float animationTime = (System.currentTimeMillis() - startTime) / 1000.0f;
        renderSpinner(context, centerX, centerY - 20, alpha, animationTime);

        // Render "Trwa ładowanie obiektów..." text
        class_2561 loadingText = class_2561.method_43470("Trwa ładowanie obiektów...")
                .method_27694(style -> style.method_10982(true));

        int textWidth = client.field_1772.method_27525(loadingText);
        int textX = centerX - (textWidth / 2);
        int textY = centerY + 30;

        int textColor = (alphaInt << 24) | 0xFFFFFF; // White text

        // Uses the same faded alpha as the background so the text fades out together with it.
        context.method_51439(client.field_1772, loadingText, textX, textY, textColor, false);

        // Render pro tip with Minecraft color codes (smaller, with offset)
        class_2561 proTip = ProTips.getCurrentTipAsText();
        int tipY = textY + 50;

        // Scale down text and center horizontally
        float scale = 0.85f;
        int tipWidth = client.field_1772.method_27525(proTip);
        float scaledTipWidth = tipWidth * scale;
        // Centring uses the scaled width because the matrix scale shrinks the drawn text; e.g. 200
        // px wide becomes 170 px, so tipX = centerX - 85.
        float tipX = centerX - (scaledTipWidth / 2.0f);

        // Draw with transformation matrix
        context.method_51448().method_22903();
        context.method_51448().method_46416(tipX, tipY, 0.0f);
        context.method_51448().method_22905(scale, scale, 1.0f);
        context.method_51439(client.field_1772, proTip, 0, 0, textColor, false);
        context.method_51448().method_22909();

        // Render "Teraz gramy: [Music Name]" at bottom left (small and faint)
        String currentMusic = LoadingMusicManager.getCurrentMusicName();
        // Empty means no track was ever chosen or reset cleared it, so the line is skipped.
        if (!currentMusic.isEmpty()) {
            String nowPlayingText = "Teraz gramy: " + currentMusic;
            int nowPlayingX = 5;
            int nowPlayingY = screenHeight - 10;

            // Half the alpha of the main text
            int dimmedAlpha = (int) (alphaInt * 0.5f);
            int dimmedTextColor = (dimmedAlpha << 24) | 0xFFFFFF;

            // Draw with transformation matrix (0.7x scale = 30% smaller than base size)
            context.method_51448().method_22903();
            context.method_51448().method_46416(nowPlayingX, nowPlayingY, 0.0f);
            context.method_51448().method_22905(0.7f, 0.7f, 1.0f);
            context.method_51433(client.field_1772, nowPlayingText, 0, 0, dimmedTextColor, false);
            context.method_51448().method_22909();
        }
    }

    // Reset start time when loading ends
    public static void resetStartTime() {
        startTime = 0;
    }

    private static void renderSpinner(class_332 context, int x, int y, float alpha, float time) {
        int radius = 20;
        int segments = 12;
        float angleStep = 360.0f / segments;

        // Smooth rotation like Windows circle loading indicator
        float rotation = (time * 120f) % 360f;

        // Render each segment
        for (int i = 0; i < segments; i++) {
            float angle = (rotation + i * angleStep) % 360f;

            // Calculate opacity fade (segments behind are fainter)
            // Leading segments are bright, trailing segments fade out
            float segmentAlpha = alpha * (0.3f + 0.7f * (i / (float) segments));

            // Calculate segment position
            double radians = Math.toRadians(angle);
            // Segments run from 60% of the radius (12 px) to the full radius (20 px), leaving a
            // hollow centre.
            int startX = x + (int)(Math.cos(radians) * radius * 0.6);
            int startY = y + (int)(Math.sin(radians) * radius * 0.6);
            int endX = x + (int)(Math.cos(radians) * radius);
            int endY = y + (int)(Math.sin(radians) * radius);

            // Draw segment line with fading opacity
            int lineAlpha = (int)(segmentAlpha * 255);
            int color = (lineAlpha << 24) | 0xFFFFFF;

            // Draw thick line using fill
            drawThickLine(context, startX, startY, endX, endY, 2, color);
        }
    }

    // Helper method to draw thick lines using fill
    private static void drawThickLine(class_332 context, int x1, int y1, int x2, int y2, int thickness, int color) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double length = Math.sqrt(dx * dx + dy * dy);

        // A zero-length line has no direction to normalise, so nothing is drawn.
        if (length == 0) return;

        // Perpendicular vector for thickness
        double nx = -dy / length;
        double ny = dx / length;

        // Draw one line per offset step across the thickness, a pixel at a time along its longer axis,
        // since one rectangle from end to end would fill a diagonal line's whole bounding box
        int steps = (int) Math.max(Math.abs(dx), Math.abs(dy));
        for (int i = -thickness/2; i <= thickness/2; i++) {
            int ox = (int)(nx * i);
            int oy = (int)(ny * i);
            for (int s = 0; s <= steps; s++) {
                int px = x1 + ox + (int) Math.round(dx * s / steps);
                int py = y1 + oy + (int) Math.round(dy * s / steps);
                context.method_25294(px, py, px + 1, py + 1, color);
            }
        }
    }
}
