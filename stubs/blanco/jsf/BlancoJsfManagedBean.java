/*
 * Stand-in for an outside framework annotation that is not to be had: it only lets the project's
 * code compile. It names the JSF scope of the generated managed bean; the generated subclasses
 * carry the real javax.faces.bean annotations.
 */
package blanco.jsf;

public @interface BlancoJsfManagedBean {
	String scope();
}
