/*
 * Declares an empty view-scoped base for the account password page bean.
 */
package org.zenbedex.web.bean.account;

import blanco.jsf.BlancoJsfManagedBean;

@BlancoJsfManagedBean(
        scope = "view")
public abstract class AbstractZenbedexWebAccountPasswordBean {
}
