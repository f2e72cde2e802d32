/*
 * Exposes the murmur lookup to JSF views as a view-scoped managed bean. The one-argument
 * getMurmurItem borrows a connection from BlancoDbConnectionUtil and passes it to the base method,
 * which loads the murmur by id. The connection is released in a finally block, so it is returned
 * even when the query throws.
 */
package org.zenbedex.web.bean.common;

import blanco.db.BlancoDbConnectionUtil;
import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.zenbedex.vo.ZenbedexMurmurItem;

/**
 * Managed Bean クラス{@link javax.faces.bean.ManagedBean}でannotateした。
 * Serialize implementsした。
 * serialVersionUIDを定義した。
 *
 */
@ManagedBean
@ViewScoped
@BlancoGeneratedBy(
        name = "Blanco2g")
public class ZenbedexWebCommonMurmurBean extends AbstractZenbedexWebCommonMurmurBean
        implements
            Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * @param murmur_id 表示するmurmur のid
     * @return ZenbedexMurmurItem
     * @throws SQLException SQLError
     */
    public ZenbedexMurmurItem getMurmurItem(int murmur_id) throws SQLException {
        Connection conn = BlancoDbConnectionUtil.getConnection();
        try {
            return super.getMurmurItem(conn, murmur_id);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }

    }

}
