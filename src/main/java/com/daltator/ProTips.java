/*
 * Keeps one randomly chosen tip per loading session and turns its ampersand codes into styled text
 * for the overlay. selectRandomTip sets the shared current tip, and getCurrentTipAsText reparses
 * it on every call. Parsing splits the string at each code and applies the most recent code to the
 * text that follows it. Before the first selection the tip is empty and yields empty text.
 */
package com.daltator;

import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class ProTips {
    private static final Random RANDOM = new Random();
    /**
     * Empty until selectRandomTip runs; parsing it then returns an empty component.
     */
    private static String currentTip = "";

    // Пул полезных pro tips с поддержкой цветовых кодов Minecraft (&)
    private static final String[] TIPS = {
        "&eNie wiesz co i jak? Zajrzyj do dokumentacji - &fdocs.mcserver.example",
        "&eNie wiesz czegoś? Pisz śmiało na &bDiscordzie&e - zawsze ktoś pomoże!",
        "&ePrzed grą ustaw sterowanie, żeby klawisze nie kolidowały ze sobą!",
        "&cPamiętaj, opuszczenie Discorda skutkuje usunięciem z serwera!",
        "&eZapoznaj się z zasadami serwera - &fdocs.mcserver.example",
        "&aWspieraj serwer - zaproś znajomych do wspólnej rozgrywki!",
        "&eNowy? Przemyśl dwa razy, kogo dodajesz do claima!",
        "&aDziękujemy za grę na naszym serwerze!"
    };

    public static void selectRandomTip() {
        // Each of the eight tips has a 1 in 8 chance, and the same tip can be picked twice in a
        // row.
        currentTip = TIPS[RANDOM.nextInt(TIPS.length)];
    }

    public static class_2561 getCurrentTipAsText() {
        return parseMinecraftColors(currentTip);
    }

    private static class_2561 parseMinecraftColors(String text) {
        class_5250 result = class_2561.method_43470("");
        class_5250 current = class_2561.method_43470("");
        class_124 currentFormat = null;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);

            // An ampersand as the last character fails the length check and stays as literal text.
            // For example, "&eAB&fC" yields "AB" with the first format and "C" with the second.
            if (c == '&' && i + 1 < text.length()) {
                // Save current segment
                if (!current.getString().isEmpty()) {
                    // A segment takes only the single latest code; a second code replaces the
                    // first rather than combining with it, so a color followed by a style code
                    // drops the color.
                    if (currentFormat != null) {
                        current = current.method_27692(currentFormat);
                    }
                    result.method_10852(current);
                    current = class_2561.method_43470("");
                }

                // Parse new color code
                char code = text.charAt(i + 1);
                // An unknown code gives null, which leaves the following text unstyled, and both
                // characters of the code are still dropped from the output.
                currentFormat = getFormattingByCode(code);
                i++; // Skip format code
            } else {
                // The literal is rebuilt from its text on each character; formatting is applied
                // only when the segment is closed.
                current = class_2561.method_43470(current.getString() + c);
            }
        }

        // Add remaining text
        if (!current.getString().isEmpty()) {
            if (currentFormat != null) {
                current = current.method_27692(currentFormat);
            }
            result.method_10852(current);
        }

        return result;
    }

    private static class_124 getFormattingByCode(char code) {
        // Covers the sixteen digits 0-9 and letters a-f plus k, l, m, n, o and r; any other
        // character, uppercase included, returns null.
        return switch (code) {
            case '0' -> class_124.field_1074;
            case '1' -> class_124.field_1058;
            case '2' -> class_124.field_1077;
            case '3' -> class_124.field_1062;
            case '4' -> class_124.field_1079;
            case '5' -> class_124.field_1064;
            case '6' -> class_124.field_1065;
            case '7' -> class_124.field_1080;
            case '8' -> class_124.field_1063;
            case '9' -> class_124.field_1078;
            case 'a' -> class_124.field_1060;
            case 'b' -> class_124.field_1075;
            case 'c' -> class_124.field_1061;
            case 'd' -> class_124.field_1076;
            case 'e' -> class_124.field_1054;
            case 'f' -> class_124.field_1068;
            case 'k' -> class_124.field_1051;
            case 'l' -> class_124.field_1067;
            case 'm' -> class_124.field_1055;
            case 'n' -> class_124.field_1073;
            case 'o' -> class_124.field_1056;
            case 'r' -> class_124.field_1070;
            default -> null;
        };
    }
}
