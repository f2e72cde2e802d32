/*
 * Stand-in for an outside framework annotation that is not to be had: it only lets the project's
 * code compile. It marks a parameter that the generated subclass supplies.
 */
package blanco.fw;

public @interface BlancoInject {
}
