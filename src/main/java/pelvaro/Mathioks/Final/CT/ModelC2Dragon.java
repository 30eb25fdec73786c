package pelvaro.Mathioks.Final.CT;

import net.minecraft.client.model.ModelBase;

/**
 * Blank model: its boxes are not part of the source, so it draws nothing of its own.
 */
public class ModelC2Dragon extends ModelBase {
}
