/*
 * User entry points: seeding the initial accounts, logging on, and counting users. Each one opens
 * a DAO object on the caller's connection, delegates, and closes it in finally while ignoring
 * close errors. Seeding also needs the session bean, taken from the JSF EL resolver, so it
 * requires a current FacesContext.
 */
package org.zenbedex.model;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.SQLException;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.context.FacesContext;

import org.zenbedex.dao.query.DaoUserIns001Invoker;
import org.zenbedex.dao.query.DaoUserSel001Iterator;
import org.zenbedex.dao.query.DaoUserSel002Iterator;
import org.zenbedex.dao.row.DaoUserSel001Row;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * ユーザ情報に対するデータベースアクセスのロジックを記述します。
 *
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexModelUser extends AbstractZenbedexModelUser {

	/**
	 * システムの初期ユーザを登録します
	 * 
	 * @throws SQLException SQL発行に失敗した場合。
	 */
	public void addInitialUser(Connection conn) throws SQLException {
	    FacesContext facesContext = FacesContext.getCurrentInstance();
	    ELContext elContext = facesContext.getELContext(); 
	    ELResolver elResolver = facesContext.getApplication().getELResolver();
	    // The session bean supplies the user id recorded on each seeded row.
	    ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean)(elResolver.getValue(elContext, null, "zenbedexWebSessionBean"));
	    		
		DaoUserIns001Invoker inv = new DaoUserIns001Invoker(conn);
		try {
			super.addInitialUser(sessionBean, conn, inv);
		} finally {
			try {
				inv.close();
			} catch (SQLException ignored) {
			}
		}
	}

	/**
	 * ログインをします
	 * 
	 * @param userCd ユーザID
	 * @param userPasswd パスワード
	 * @throws SQLException SQL発行に失敗した場合。
	 */
	public DaoUserSel001Row logon(Connection conn, String userCd, String userPasswd) throws SQLException {
		DaoUserSel001Iterator ite = new DaoUserSel001Iterator(conn);
		try {
			// Returns null when the code and password do not match any row.
			return super.logon(conn, ite, userCd, userPasswd);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}

	/**
	 * 登録されているユーザ数を取得します
	 * 
	 * @throws SQLException SQL発行に失敗した場合。
	 */
	public int getAllUserCount(Connection conn) throws SQLException {
		DaoUserSel002Iterator ite = new DaoUserSel002Iterator(conn);
		try {
			// The count arrives already narrowed from long to int by the parent.
			return super.getAllUserCount(conn, ite);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
}
