/*
 * Stand-in for an outside framework annotation that is not to be had: it only lets the project's
 * code compile. It marks a class as written by a code generator and does nothing at run time.
 */
package blanco.fw;

public @interface BlancoGeneratedBy {
	String name();
}
