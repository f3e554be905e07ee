// Stand-in for Minecraft 1.21.8's MutableText (class_5250). Keys resolve from the mods' lang/en_us.json
// files on the class path, else show as the key itself.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String literal;
    private final String key;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /**
     * Formatting and color are dropped here, where the real text stores them in its style;
     * getString shows no style in either.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_54663(int color) {
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(key == null ? literal : translate(key));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    /**
     * Only mods' en_us files are read, not the game's own language, and no format arguments are
     * filled in.
     */
    private static synchronized String translate(String key) {
        if (language == null) {
            language = new HashMap<>();
            ClassLoader loader = class_5250.class.getClassLoader();
            try {
                for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                    String id = JsonParser.parseReader(new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8))
                            .getAsJsonObject().get("id").getAsString();
                    InputStream lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
                    if (lang != null) {
                        JsonParser.parseReader(new InputStreamReader(lang, StandardCharsets.UTF_8)).getAsJsonObject()
                                .entrySet().forEach(entry -> language.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language.getOrDefault(key, key);
    }
}
