/*
 * Murmur access: reading the highest id, inserting a murmur, fetching one murmur, and listing
 * murmurs that refer to a given one. Each method opens its DAO objects on the caller's connection,
 * passes them to the inherited method, and closes them in finally while ignoring close errors.
 * Adding a murmur takes two invokers on the same connection: one for the murmur row and one for
 * its link to a context.
 */
package org.zenbedex.model;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.zenbedex.dao.query.DaoMurmurIns001Invoker;
import org.zenbedex.dao.query.DaoMurmurSel001Iterator;
import org.zenbedex.dao.query.DaoMurmurSel002Iterator;
import org.zenbedex.dao.query.DaoMurmurSel003Iterator;
import org.zenbedex.dao.query.DaoRelMurmurCtxtIns001Invoker;
import org.zenbedex.vo.ZenbedexMurmurItem;

/**
 * Murmur情報に関するデータベース問い合わせを記述します。
 *
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexModelMurmur extends AbstractZenbedexModelMurmur {

	public int getMaxMurmurId(Connection conn) throws SQLException {
		DaoMurmurSel001Iterator ite = new DaoMurmurSel001Iterator(conn);
		try {
			return super.getMaxMurmurId(conn, ite);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
	
	public void addMurmur(Connection conn, int ctxt_id,
			int locale_id,
			int murmur_type,
			Date murmur_date,
			String murmur_text,
			int refer_murmur_id,
			int owner_user_id,
			Date upd_dt,
			int upd_user_id) throws SQLException {
		DaoMurmurIns001Invoker inv = new DaoMurmurIns001Invoker(conn);
		DaoRelMurmurCtxtIns001Invoker invRel = new DaoRelMurmurCtxtIns001Invoker(conn);
		try {
			// All nine field values are passed through unchanged, with the two invokers placed
			// before them.
			super.addMurmur(conn, 
	        		inv,
	        		invRel,
	        		ctxt_id,
	        		locale_id,
	        		murmur_type,
	        		murmur_date,
	        		murmur_text,
	        		refer_murmur_id,
	        		owner_user_id, 
	        		upd_dt,
	        		upd_user_id);
		} finally {
			// The relation invoker is closed first, then the murmur invoker. Each close is tried
			// separately.
			try {
				invRel.close();
			} catch (SQLException ignored) {
			}
			try {
				inv.close();
			} catch (SQLException ignored) {
			}
		}
	}
	
	public ZenbedexMurmurItem getMurmur(Connection conn, int murmur_id) throws SQLException {
		DaoMurmurSel002Iterator ite = new DaoMurmurSel002Iterator(conn);
		try {
			return super.getMurmur(conn, ite, murmur_id);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
	
	public List<ZenbedexMurmurItem> getChildMurmurList(Connection conn, int refer_murmur_id) throws SQLException {
		DaoMurmurSel003Iterator ite = new DaoMurmurSel003Iterator(conn);
		try {
			return super.getChildMurmurList(conn, ite, refer_murmur_id);
		} finally {
			try {
				ite.close();
			} catch (SQLException ignored) {
			}
		}
	}
}
