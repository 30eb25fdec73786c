package pelvaro.Mathioks.NickModels;

import net.minecraft.client.model.ModelBiped;

/**
 * Blank model: its boxes are not part of the source, so it draws nothing of its own.
 */
public class PuppetNickModel extends ModelBiped {
}
