/*
 * Declares an empty view-scoped base for the help about page bean.
 */
package org.zenbedex.web.bean.help;

import blanco.jsf.BlancoJsfManagedBean;

@BlancoJsfManagedBean(
        scope = "view")
public abstract class AbstractZenbedexWebHelpAboutBean {
}
