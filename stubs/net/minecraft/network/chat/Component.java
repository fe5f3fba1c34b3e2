// Stand-in for Minecraft's Component: a text translated by the en_us.json files loaded.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public record Component(String key) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    /** Adds assets/<namespace>/lang/en_us.json, when the namespace has one. */
    public static void loadLanguage(String namespace) {
        var in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in != null) JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
    }

    public static Component translatable(String key) { return new Component(key); }

    public String getString() { return LANGUAGE.getOrDefault(key, key); }
}
