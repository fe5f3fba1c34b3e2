// Stand-in for Minecraft's GameRenderer: the main camera and the post effect.
package net.minecraft.client.renderer;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.minecraft.client.Camera;
import net.minecraft.resources.Identifier;
import org.slf4j.LoggerFactory;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private Identifier postEffectId;

    public Camera getMainCamera() { return mainCamera; }

    public Identifier currentPostEffect() { return postEffectId; }

    public void clearPostEffect() { postEffectId = null; }

    /** Reads the effect's passes; as in the game, the id is kept even when its file is missing, which is logged. */
    public void setPostEffect(Identifier id) {
        postEffectId = id;
        String file = "assets/" + id.namespace() + "/post_effect/" + id.path() + ".json";
        var in = GameRenderer.class.getClassLoader().getResourceAsStream(file);
        if (in == null) {
            LoggerFactory.getLogger(GameRenderer.class).error("Failed to load post chain {}: {} is missing", id, file);
        } else {
            JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("passes");
        }
    }
}
