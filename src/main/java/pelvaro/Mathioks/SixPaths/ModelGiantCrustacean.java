package pelvaro.Mathioks.SixPaths;

import net.minecraft.client.model.ModelBase;

/**
 * Blank model: its boxes are not part of the source, so it draws nothing of its own.
 */
public class ModelGiantCrustacean extends ModelBase {
}
