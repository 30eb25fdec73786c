/*
 * Declares an empty class with no fields or methods.
 */
package pelvaro.Mathioks;

public class EntityLoaderAdditions {
}
