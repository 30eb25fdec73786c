package pelvaro.Mathioks.Jinshuriki;

import net.minecraft.client.model.ModelBase;

/**
 * Blank model: its boxes are not part of the source, so it draws nothing of its own.
 */
public class JinshurikiUnleashedModel extends ModelBase {
}
