/*
 * Database work on users: seeding three fixed accounts, checking a code and password pair, and
 * counting users. Each method prepares its statement before setting parameters. The logon method
 * turns the no-row case into null instead of an exception.
 */
package org.zenbedex.model;

import blanco.fw.BlancoInject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;

import org.zenbedex.dao.exception.NoRowFoundException;
import org.zenbedex.dao.query.DaoUserIns001Invoker;
import org.zenbedex.dao.query.DaoUserSel001Iterator;
import org.zenbedex.dao.query.DaoUserSel002Iterator;
import org.zenbedex.dao.row.DaoUserSel001Row;
import org.zenbedex.resourcebundle.ZenbedexResourceBundle;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * ユーザ情報に対するデータベースアクセスを記述する場所です。
 *
 */
public abstract class AbstractZenbedexModelUser {
	/**
	 * システムの初期ユーザを登録します
	 * 
	 * @throws SQLException SQL発行に失敗した場合。
	 */
	protected void addInitialUser(@BlancoInject ZenbedexWebSessionBean sessionBean, Connection conn, @BlancoInject DaoUserIns001Invoker inv) throws SQLException {
		// One timestamp is shared by all three seeded rows.
		Date now = new Date();
		// Admin and SampleMember get the same initial password from the resource bundle. Anonymous
		// gets the fixed text "N/A" with all three flags false.
		String initialPasswd = new ZenbedexResourceBundle().getInitialUserPassword();
		// The statement is prepared again before each insert, and each insert runs before the next
		// prepare. The ids used are 0, 1 and 2.
		inv.prepareStatement();
		inv.setInputParameter(0, "Anonymous", "N/A", false, false, false, now, sessionBean.getUserId());
		inv.executeSingleUpdate();
		inv.prepareStatement();
		inv.setInputParameter(1, "Admin", initialPasswd, true, true, true, now, sessionBean.getUserId());
		inv.executeSingleUpdate();
		inv.prepareStatement();
		inv.setInputParameter(2, "SampleMember", initialPasswd, true, true, true, now, sessionBean.getUserId());
		inv.executeSingleUpdate();
	}

	/**
	 * ログインをします
	 * 
	 * @param userCd ユーザID 
	 * @param userPasswd パスワード
	 * @throws SQLException SQL発行に失敗した場合。
	 */
	protected DaoUserSel001Row logon(Connection conn, @BlancoInject DaoUserSel001Iterator ite, String userCd, String userPasswd) throws SQLException {
		try {
			ite.prepareStatement();
			ite.setInputParameter(userCd, userPasswd);
			// When no row matches the code and password, NoRowFoundException is caught below and
			// null is returned. Callers test for null to detect a failed login.
			return ite.getSingleRow();
		} catch (NoRowFoundException ex) {
			// ログインに失敗
			return null;
		}
	}

	/**
	 * 登録されているユーザ数を取得します
	 * 
	 * @throws SQLException SQL発行に失敗した場合。
	 */
	protected int getAllUserCount(Connection conn, @BlancoInject DaoUserSel002Iterator ite) throws SQLException {
		ite.prepareStatement();
		// The Long count is narrowed to int by a cast. A count above Integer.MAX_VALUE would wrap.
		return (int) ite.getSingleRow().getUserCount().longValue();
	}
}
