/*
 * Turns the page's search text into keyword names and decides where a search submission goes. The
 * generated subclass binds the input field. getMatchList asks ZenbedexModelSearchByKwd for an
 * exact match on the trimmed text, and getPartialMatchList builds a %-wildcard pattern from the
 * space-separated tokens for the partial search. submitSearch runs both on one connection, and on
 * a single clear hit it stores that keyword in the session's workbench content before moving to
 * the keyword page.
 */
package org.zenbedex.web.bean;

import blanco.fw.BlancoInject;
import blanco.gettersetter.BlancoGetterSetter;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.dao.row.DaoSearchByKwd001Row;
import org.zenbedex.dao.row.DaoSearchByKwd002Row;
import org.zenbedex.model.ZenbedexModelSearchByKwd;
import org.zenbedex.util.ZenbedexStringUtil;
import org.zenbedex.util.PostgreSQLUtil;

@BlancoJsfManagedBean(
    scope = "view"
)
public abstract class AbstractZenbedexWebIndexBean {
    @BlancoGetterSetter
    protected String input;

    /**
     * Get whole match kwd.
     * @param conn Database connection.
     * @return keyword name list match at the whole string.
     */
    protected List<String> getMatchList(@BlancoInject Connection conn) throws SQLException {
        List<String> result = new ArrayList<String>();

        // Null or blank input yields an empty list without touching the database.
        if (input == null || input.trim().length() == 0) {
            return result;
        }

        List<DaoSearchByKwd001Row> resultList = new ZenbedexModelSearchByKwd().searchMatch(conn, input.trim());
        for (DaoSearchByKwd001Row row : resultList) {
            result.add(row.getKwdName());
        }

        return result;
    }

    /**
     * Get include match kwd.
     * @param conn Database connection.
     * @return keyword name list included in the string.
     */
    protected List<String> getPartialMatchList(@BlancoInject Connection conn) throws SQLException {
        List<String> result = new ArrayList<String>();

        if (input == null || ZenbedexStringUtil.trim(input).trim().length() == 0) {
            return result;
        }

        String escapedMatchString = "";
        // Splitting on single spaces means a run of spaces gives empty tokens, so "a  b" becomes
        // a%%b%.
        String[] partialKwd = ZenbedexStringUtil.getNormalString(input).trim().split(" ");
        boolean isPrefixMatch = false;

        // The leading-space test uses the normalized input before trimming; a leading space drops
        // the prefix anchor, so the pattern starts with %.
        if (ZenbedexStringUtil.getNormalString(input).startsWith(" ") == false) {
            isPrefixMatch = true;
        }
        for (int index = 0; index < partialKwd.length; index++) {
            // First, index == 0
            if ((index != 0) || (isPrefixMatch != true)) {
                escapedMatchString = escapedMatchString + "%";
            }
            // Each token is escaped on its own before the % separators are added; for normalized
            // input "foo bar" this builds foo%bar%, and for " foo bar" it builds %foo%bar%.
            escapedMatchString = escapedMatchString + PostgreSQLUtil.escapeStringLiteralAsStandardConforming(ZenbedexStringUtil.getNormalString(partialKwd[index]));
        }
        escapedMatchString = escapedMatchString + "%";
        List<DaoSearchByKwd002Row> resultList = new ZenbedexModelSearchByKwd().searchPartialMatch(conn, escapedMatchString);
        for (DaoSearchByKwd002Row row : resultList) {
            result.add(row.getKwdName());
        }

        return result;
    }

    /**
     * Submit search.
     * @param conn Database connection.
     * @return Jump destination.
     */
    protected String submitSearch(@BlancoInject ZenbedexWebSessionBean sessionBean, @BlancoInject Connection conn) throws SQLException {
        // this.getMatchList(conn) binds to the protected overload rather than the generated
        // no-argument one, so both queries share this connection.
        List<String> matchList = this.getMatchList(conn);
        // An exact match wins: one exact hit is used even when partial matching finds several, and
        // one partial hit is used only when there is no exact hit. Any other count, for example no
        // exact hit and three partial hits, returns null, which JSF treats as staying on the
        // current view.
        List<String> partialMatchList = this.getPartialMatchList(conn);

        // Jump depend on situations.
        if (matchList.size() == 0 && partialMatchList.size() == 1) {
            // Match single partial keyword
            sessionBean.getWorkbenchContent().setLatestKeyword(partialMatchList.get(0));
            // This bean is view-scoped, so the keyword has to be set on the session's workbench
            // content before returning for the chosen keyword to reach the next view.
            return "/keyword/keyword";
        } else if (matchList.size() == 1) {
            // Match single keyword
            sessionBean.getWorkbenchContent().setLatestKeyword(matchList.get(0));
            return "/keyword/keyword";
        } else {
            // No single match
            return null;
        }
    }
}
