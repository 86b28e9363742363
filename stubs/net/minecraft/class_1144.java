/*
 * Unlike the game's sound manager, which reads sounds.json at resource reload and drops a sound
 * once it has finished, this stub reads the file from the classpath on every play and keeps a
 * sound listed until method_4870 removes it.
 */
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the sound manager (class_1144): as the game does, it plays a sound only when
 * assets/&lt;namespace&gt;/sounds.json on the classpath lists its event and each file named there
 * exists, else logs and skips it; it keeps what is playing.
 */
public class class_1144 {
    private static final Logger LOGGER = LoggerFactory.getLogger("SoundManager");

    public final List<class_1113> playing = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        if (isPlayable(sound.id())) {
            playing.add(sound);
        } else {
            LOGGER.warn("Unable to play unknown soundEvent: {}", sound.id());
        }
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    private static boolean isPlayable(class_2960 id) {
        InputStream in = class_1144.class.getResourceAsStream("/assets/" + id.namespace() + "/sounds.json");
        if (in == null) {
            return false;
        }
        JsonObject event;
        try (Reader json = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            event = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject(id.path());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (event == null) {
            return false;
        }
        for (JsonElement sound : event.getAsJsonArray("sounds")) {
            String name = sound.isJsonObject() ? sound.getAsJsonObject().get("name").getAsString() : sound.getAsString();
            int colon = name.indexOf(':');
            String namespace = colon < 0 ? "minecraft" : name.substring(0, colon);
            if (class_1144.class.getResource("/assets/" + namespace + "/sounds/" + name.substring(colon + 1) + ".ogg") == null) {
                return false;
            }
        }
        return true;
    }
}
