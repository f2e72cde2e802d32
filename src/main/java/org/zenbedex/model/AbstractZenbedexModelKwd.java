package org.zenbedex.model;

import blanco.fw.BlancoInject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.zenbedex.dao.exception.NoRowFoundException;
import org.zenbedex.dao.query.DaoKwdIns001Invoker;
import org.zenbedex.dao.query.DaoKwdSel001Iterator;
import org.zenbedex.dao.query.DaoKwdSel002Iterator;
import org.zenbedex.util.ZenbedexStringUtil;

public abstract class AbstractZenbedexModelKwd {

	/**
	 * キーワードを新規追加する。
	 * 
	 * @param conn Connection
	 * @param iteKwdMax DaoKwdSel001Iterator
	 * @param invKwd DaoKwdIns001Invoker
	 * @param kwdName キーワード文字列
	 * @param ownerUserId キーワードの登録ユーザ
	 * @return 追加前のKwdIdの最大値
	 * @throws SQLException SQL例外
	 */
	protected int addKwd(final Connection conn, 
			@BlancoInject final DaoKwdSel001Iterator iteKwdMax,
			@BlancoInject final DaoKwdIns001Invoker invKwd,
			final String kwdName, 
			final int ownerUserId) throws SQLException {
		
		final Date now = new Date();

		// 追加する KwdId を取得
		iteKwdMax.prepareStatement();
		// The new keyword id is max plus one.
		final int maxKwdId = iteKwdMax.getSingleRow().getMax();

		// 追加する
		invKwd.prepareStatement();
		// Stores both the name as given and its normalized form.
		invKwd.setInputParameter(maxKwdId + 1, kwdName,
				ZenbedexStringUtil.getNormalString(kwdName), ownerUserId,
				now, ownerUserId);
		invKwd.executeSingleUpdate();

		// Returns the max from before the insert, not the new id. For example, max 9 inserts id 10
		// and returns 9.
		return maxKwdId;
	}
	
	/**
	 * Keywordのテーブル上のIDを取得する。。
	 * 
	 * @param conn Connection
	 * @param ite DaoKwdSel002Iterator
	 * @param kwdName 検索を行うキーワード名
	 * @return 該当データ。見つからないときは 0 を返します。
	 * @throws SQLException SQL例外
	 */
	protected int getKwdId(Connection conn, 
			@BlancoInject final DaoKwdSel002Iterator ite, 
			final String kwdName) throws SQLException {
		ite.prepareStatement();
		ite.setInputParameter(kwdName);
		try {
			return ite.getSingleRow().getKwdId();	
		} catch (final NoRowFoundException ex) {
			// 0 means no keyword with this name; callers test for 0 to decide whether to add one.
			return 0;
		}
	}
	
}
