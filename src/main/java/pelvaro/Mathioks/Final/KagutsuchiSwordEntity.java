/*
 * Declares an empty class with no fields or methods of its own.
 */
package pelvaro.Mathioks.Final;

public class KagutsuchiSwordEntity {
}
