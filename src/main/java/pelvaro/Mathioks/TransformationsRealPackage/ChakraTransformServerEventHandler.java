package pelvaro.Mathioks.TransformationsRealPackage;

/**
 * Server side of the transformations, registered on the Forge bus by EventLoader. A transformed
 * player has its own size (set by ChakraTick); ChakraTick's StartTracking handler already sends
 * that size to a player who starts seeing them, so nothing is left to do here.
 */
public class ChakraTransformServerEventHandler {
}
