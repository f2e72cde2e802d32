/*
 * Collects keyword names for an index page by running an injected query iterator. Rows are read in
 * the order the iterator returns them, and only the keyword name of each row is kept.
 */
package org.zenbedex.web.bean.keyword;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.dao.query.DaoKwdSel003Iterator;
import org.zenbedex.dao.row.DaoKwdSel003Row;

@BlancoJsfManagedBean(
        scope = "view")
public abstract class AbstractZenbedexWebKeywordIndexBean {

    /**
     * @param conn is Static Parameters
     * @param ite is Static Parameters
     * @return List<String> KeywordName list
     * @throws SQLException SQLError
     */
    public List<String> getIndexList(@BlancoInject Connection conn,
        @BlancoInject DaoKwdSel003Iterator ite) throws SQLException {
        List<String> result = new ArrayList<String>();
        // The statement has to be prepared before next() is called. Each call to this method
        // prepares it again and re-reads every row.
        ite.prepareStatement();
        while (ite.next()) {
            DaoKwdSel003Row row = ite.getRow();
            result.add(row.getKwdName());
        }
        return result;
    }
}
