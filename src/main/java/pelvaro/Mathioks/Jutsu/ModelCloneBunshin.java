package pelvaro.Mathioks.Jutsu;

import net.minecraft.client.model.ModelBiped;

/**
 * Blank model: its boxes are not part of the source, so it draws nothing of its own.
 */
public class ModelCloneBunshin extends ModelBiped {
}
