/*
 * Exposes the per-day murmur list to JSF pages as a view-scoped, serializable bean that supplies
 * the database connection its superclass needs.
 */
package org.zenbedex.web.bean.murmur;

import blanco.db.BlancoDbConnectionUtil;
import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.zenbedex.vo.ZenbedexMurmurBydateItem;

/**
 * つぶやき
 *
 */
@BlancoGeneratedBy(name="Blanco2g")
@ManagedBean
@ViewScoped
public class ZenbedexWebMurmurBydateBean
    extends AbstractZenbedexWebMurmurBydateBean
    implements Serializable
{
    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;


    /**
     * つぶやき一覧（日付ごと）
     *
     * Jspx上で利用
     *
     * @return つぶやきリスト（日付ごと）
     * @throws SQLException
     */
    public List<ZenbedexMurmurBydateItem> getMurmurListByDate() throws SQLException {
        // Each page evaluation borrows its own connection, and the finally block returns it even
        // when the query throws; the SQLException then propagates and no result is returned.
        Connection conn = BlancoDbConnectionUtil.getConnection();
        List<ZenbedexMurmurBydateItem> result = null;
        try {
            result = super.getMurmurListByDate(conn);
        } finally {
            BlancoDbConnectionUtil.releaseConnection(conn);
        }
        return result;
    }

}
