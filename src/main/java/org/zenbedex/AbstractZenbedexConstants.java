package org.zenbedex;

/**
 * Manjyu定数クラスのスーパークラスです。
 */
public abstract class AbstractZenbedexConstants {
}
