// Stand-in for Minecraft's GameRenderer: the main camera and the post effect.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.resources.Identifier;
import org.slf4j.LoggerFactory;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private Identifier postEffectId;

    public Camera getMainCamera() { return mainCamera; }

    public Identifier currentPostEffect() { return postEffectId; }

    public void clearPostEffect() { postEffectId = null; }

    /** As in the game, the id is kept even when its file is missing, which is logged. */
    public void setPostEffect(Identifier id) {
        postEffectId = id;
        String file = "assets/" + id.namespace() + "/post_effect/" + id.path() + ".json";
        if (GameRenderer.class.getClassLoader().getResource(file) == null) {
            LoggerFactory.getLogger(GameRenderer.class).error("Failed to load post chain {}: {} is missing", id, file);
        }
    }
}
