/*
 * Builds an absolute base URL for the current request from the JSF external context.
 */
package org.zenbedex.util;

import javax.faces.context.ExternalContext;

/**
 * JSF関連のユーティリティクラスです。
 */
public class JavaServerFacesUtil {
	/**
	 * 現在のリクエストの完全修飾なURIパスを取得します。
	 * 
	 * @param externalContext 外部コンテキスト
	 * @return 現在のリクエストの完全修飾なURIパス
	 */
	public static String getFullyQualifiedRequestContextPath(ExternalContext externalContext) {
		return externalContext.getRequestScheme()
				+ "://"
				+ externalContext.getRequestServerName()
				+ (80 == externalContext.getRequestServerPort() ? "" : ":" + externalContext.getRequestServerPort())
				+ externalContext.getRequestContextPath();
	}
}
