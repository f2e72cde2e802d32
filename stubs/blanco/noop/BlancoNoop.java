/*
 * Stand-in for an outside framework annotation that is not to be had: it only lets the project's
 * code compile. It marks code the generator leaves alone.
 */
package blanco.noop;

public @interface BlancoNoop {
}
