/*
 * Concrete class that inherits the context-line helpers of AbstractZenbedexCtxtUtil unchanged.
 */
package org.zenbedex.util;

import blanco.fw.BlancoGeneratedBy;

@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexCtxtUtil
	extends AbstractZenbedexCtxtUtil {
}
