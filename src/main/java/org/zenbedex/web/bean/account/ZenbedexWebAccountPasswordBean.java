/*
 * Exposes the account password bean to JSF as a view-scoped, serializable managed bean. It adds
 * nothing to its empty base.
 */
package org.zenbedex.web.bean.account;

import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

@ManagedBean
@ViewScoped
@BlancoGeneratedBy(
        name = "Blanco2g")
public class ZenbedexWebAccountPasswordBean extends AbstractZenbedexWebAccountPasswordBean
        implements
            Serializable {

    private static final long serialVersionUID = 1L;
}
