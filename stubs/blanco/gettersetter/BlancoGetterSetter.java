/*
 * Stand-in for an outside framework annotation that is not to be had: it only lets the project's
 * code compile. It marks a field whose accessors the generated subclass holds.
 */
package blanco.gettersetter;

public @interface BlancoGetterSetter {
	boolean setter() default true;
}
