/*
 * Serializable holder of the workbench's latest keyword, context full path and murmur ID.
 */
package org.zenbedex.vo;

import blanco.gettersetter.BlancoGetterSetter;

import java.io.Serializable;

/**
 * ワークベンチのコンテンツ部分のクラスです。
 */
public abstract class AbstractZenbedexWorkbenchContent
		implements Serializable {
	
	/**
	 * A fixed ID keeps serialized forms readable while these fields stay the same.
	 */
	private static final long serialVersionUID = 1L;
	
	@BlancoGetterSetter
	protected String latestKeyword;
	@BlancoGetterSetter
	protected String latestCtxtFullPath;
	@BlancoGetterSetter
	protected int latestMurmurId;
}
