/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package pelvaro.Mathioks.proxys;

public class ClientProxyAdditions {
}
