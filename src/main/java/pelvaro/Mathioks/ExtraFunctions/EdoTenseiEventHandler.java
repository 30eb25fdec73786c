/*
 * Declares a class with no fields or methods, so it handles nothing.
 */
package pelvaro.Mathioks.ExtraFunctions;

public class EdoTenseiEventHandler {
}
