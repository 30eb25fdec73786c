/*
 * Declares a class with an empty body: no fields, methods or event subscriptions.
 */
package pelvaro.Mathioks.ExtraFunctions;

public class PuppetEventHandler {

}
