/*
 * Public entry points for context data. Each one opens the needed DAO objects on the caller's
 * connection, hands them to the inherited method, and closes them in a finally block. Errors from
 * closing are swallowed, so the delegated result or exception reaches the caller unchanged.
 * Inserting a context line also needs the web session bean, which is looked up through the JSF EL
 * resolver. That method therefore works only while a FacesContext is current on the thread. The
 * connection stays open, and no method here commits.
 */
package org.zenbedex.model;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.context.FacesContext;

import org.zenbedex.dao.query.DaoCtxtIns001Invoker;
import org.zenbedex.dao.query.DaoCtxtItemIns001Invoker;
import org.zenbedex.dao.query.DaoCtxtSel001Iterator;
import org.zenbedex.dao.query.DaoCtxtSel002Iterator;
import org.zenbedex.dao.query.DaoCtxtSel003Iterator;
import org.zenbedex.dao.query.DaoCtxtSel005Iterator;
import org.zenbedex.dao.row.DaoCtxtSel002Row;
import org.zenbedex.vo.ZenbedexDirectoryItem;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * ContextからKeywordリストへのアクセスを提供します。
 * 
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexModelCtxt extends AbstractZenbedexModelCtxt {

	public int getMaxCtxtId(Connection conn) throws SQLException {
		DaoCtxtSel001Iterator iteMax = new DaoCtxtSel001Iterator(conn);
		try {
			return super.getMaxCtxtId(conn, iteMax);
		} finally {
			try {
				iteMax.close();
			} catch (SQLException ignored) {
			}
		}
	}

	public DaoCtxtSel002Row getCtxt(Connection conn, int ctxt_id) throws SQLException {
		DaoCtxtSel002Iterator ite = new DaoCtxtSel002Iterator(conn);
		try {
			return super.getCtxt(conn, ite, ctxt_id);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}

	public void insertCtxtLine(Connection conn, int kwdId, int ctxtEndpointLevel, String tabbed_ctxt_line) throws SQLException {
	    FacesContext facesContext = FacesContext.getCurrentInstance();
	    ELContext elContext = facesContext.getELContext();
	    ELResolver elResolver = facesContext.getApplication().getELResolver();
	    
	    // Looks up the bean named "zenbedexWebSessionBean". If no FacesContext is current,
	    // getCurrentInstance returns null and the calls above fail.
	    ZenbedexWebSessionBean sessionBean = (ZenbedexWebSessionBean)(elResolver.getValue(elContext, null, "zenbedexWebSessionBean"));
		DaoCtxtIns001Invoker insHead = new DaoCtxtIns001Invoker(conn);
		DaoCtxtItemIns001Invoker insBody = new DaoCtxtItemIns001Invoker(conn);
		try {
			super.insertCtxtLine(conn, sessionBean, insHead, insBody, kwdId, ctxtEndpointLevel, tabbed_ctxt_line);
		} finally {
		    // The body invoker is closed before the head one. Each close has its own try, so a
		    // failure closing one does not stop the other from closing.
		    try {
		    	insBody.close();
		    } catch (SQLException ignored) {}
		    try {
		    	insHead.close();
		    } catch (SQLException ignored) {}
		}
	}
	
	public List<ZenbedexDirectoryItem> getCtxtLineListByKwdName(Connection conn, String kwdName) throws SQLException {
		DaoCtxtSel003Iterator ite = new DaoCtxtSel003Iterator(conn);
		try {
			return super.getCtxtLineListByKwdName(conn, ite, kwdName);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}

	public List<ZenbedexDirectoryItem> getCtxtLineListByMurmurId(Connection conn, int murmur_id) throws SQLException {
		DaoCtxtSel005Iterator ite = new DaoCtxtSel005Iterator(conn);
		try {
			return super.getCtxtLineListByMurmurId(conn, ite, murmur_id);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}

	/**
	 * Only delegates to the parent. No DAO object is created here.
	 */
	@Override
	public int getCtxtId(Connection conn, List<String> kwdNameList) throws SQLException {
		return super.getCtxtId(conn, kwdNameList);
	}
}
