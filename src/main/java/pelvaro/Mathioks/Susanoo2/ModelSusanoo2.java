package pelvaro.Mathioks.Susanoo2;

import net.minecraft.client.model.ModelBase;

/**
 * Blank model: its boxes are not part of the source, so it draws nothing of its own.
 */
public class ModelSusanoo2 extends ModelBase {
}
