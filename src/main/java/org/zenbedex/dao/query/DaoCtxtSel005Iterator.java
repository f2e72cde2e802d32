package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.row.DaoCtxtSel005Row;

/**
 * Select related ctxt.<br>
 *
 */
@BlancoGeneratedBy(name = "blancoDb")
public class DaoCtxtSel005Iterator {
    // common	
    protected Connection fConnection;

    /**
     * Null until prepareStatement() runs, and reset to null by close(); setInputParameter() and
     * executeQuery() prepare it on demand.
     */
    protected PreparedStatement fStatement;

    protected ResultSet fResultSet;

    // log	
protected String fLogSqlInParam = "";

    /**	
     * Constructor.* @param conn Connection * To differentiate from default no-argument constructor, database connection is obtained as argument.	
     * 	
     */
public DaoCtxtSel005Iterator(Connection conn) {
        fConnection = conn;
    }

    /**	
     * Default constructor. The connection has to be set with setConnection().
     *	
     */
@Deprecated
public DaoCtxtSel005Iterator() {
    }

    /**	
     * Sets connection.
     * @param conn Connection	* If set false to autocommit, need to close in unit of transaction, set from outside.	
     *	  
     *	
     */
@Deprecated
    public void setConnection(Connection conn) {
        fConnection = conn;
    }

    /**	
     * Returns SQL string.
     * @return SQL string.	
     *	
     */
    public String getQuery() {
        // Contexts are linked to the murmur through mnj_rel_murmur_ctxt and ordered first by that
        // link's sort_priority. Each context then yields one row per valid item keyword, in level
        // order.
        return "SELECT"
    + "\n" + "        t1.ctxt_id"
    + "\n" + "        ,t4.kwd_name"
    + "\n" + "    FROM"
    + "\n" + "        mnj_ctxt t1 JOIN mnj_kwd t2"
    + "\n" + "            ON t1.kwd_id = t2.kwd_id JOIN mnj_ctxt_item t3"
    + "\n" + "            ON t1.ctxt_id = t3.ctxt_id JOIN mnj_kwd t4"
    + "\n" + "            ON t3.kwd_id = t4.kwd_id JOIN mnj_rel_murmur_ctxt t5"
    + "\n" + "            ON t1.ctxt_id = t5.ctxt_id"
    + "\n" + "    WHERE"
    + "\n" + "        t1.valid_flg = TRUE"
    + "\n" + "        AND t2.valid_flg = TRUE"
    + "\n" + "        AND t4.valid_flg = TRUE"
    + "\n" + "        AND t5.murmur_id = ?"
    + "\n" + "    ORDER BY"
    + "\n" + "        t5.sort_priority"
    + "\n" + "        ,t1.ctxt_id"
    + "\n" + "        ,t3.ctxt_level"
    ;
    }

    /**	
     * Creates PreparedStatement. An existing statement is closed first.	
     * @throws SQLException Thrown when a database access error occurs	
     *	
     */
    public void prepareStatement() throws java.sql.SQLException {
        // prepareStatement(String) calls close() again; the second call does nothing because both
        // fields are already null.
        close();
        prepareStatement(getQuery());
    }

    /**	
     * Creates PreparedStatement.
     * @param query SQL which is processed by PreparedStatement @exception SQLException Thrown when a database access error occurs	
     *	
     */
    protected void prepareStatement(final String query)
        throws java.sql.SQLException {
        // Clearing the logged parameter keeps executeQuery() from printing a murmur_id that was
        // bound to an earlier statement.
        fLogSqlInParam = "";
        close();
        fStatement = fConnection.prepareStatement(query);
    }

    /**	
     * Sets input parameter to statement.
     * @param murmur_id murmur id.<br>	 
     *	
     *	* @throws SQLException Thrown when a database access error occurs	 
     *	
     */
public void setInputParameter(final int murmur_id) throws java.sql.SQLException {
        // Preparing lazily here replaces any earlier statement, so bind murmur_id only after the
        // final prepare.
        if (fStatement == null) {
            prepareStatement();
        }
        // Only the log text is built here; the id is bound through setInt, never spliced into the
        // SQL.
        fLogSqlInParam = "murmur_id=["+murmur_id+"]";
        fStatement.setInt(1, murmur_id);
    }

    /**	
     * Executes SELECT.<br> 
     * * @throws DeadlockException Thrown when deadlock happened	
     * @throws TimeoutException Thrown when timeout happened
     * @throws SQLException Thrown when a database access error occurred.	   
     *	
     */
public void executeQuery() throws org.zenbedex.dao.exception.DeadlockException, org.zenbedex.dao.exception.TimeoutException, java.sql.SQLException {
        if (fStatement == null) {
            prepareStatement();
        }
        // Closing the previous result set lets the statement run again with another murmur_id
        // without leaking a cursor.
        if (fResultSet != null) {
            fResultSet.close();
            fResultSet = null;
        }
        // The logged SQL copies getQuery() by hand with #murmur_id in place of ?, so both must
        // change together.
        System.out.println("SQL: [DaoCtxtSel005]"+"(Iterator) "+"Select related ctxt."+": "+fLogSqlInParam+": "+"[" + 
                  "SELECT " + 
                         "        t1.ctxt_id " + 
                         "        ,t4.kwd_name " + 
                         "    FROM " + 
                         "        mnj_ctxt t1 JOIN mnj_kwd t2 " + 
                         "            ON t1.kwd_id = t2.kwd_id JOIN mnj_ctxt_item t3 " + 
                         "            ON t1.ctxt_id = t3.ctxt_id JOIN mnj_kwd t4 " + 
                         "            ON t3.kwd_id = t4.kwd_id JOIN mnj_rel_murmur_ctxt t5 " + 
                         "            ON t1.ctxt_id = t5.ctxt_id " + 
                         "    WHERE " + 
                         "        t1.valid_flg = TRUE " + 
                         "        AND t2.valid_flg = TRUE " + 
                         "        AND t4.valid_flg = TRUE " + 
                         "        AND t5.murmur_id = #murmur_id " + 
                         "    ORDER BY " + 
                         "        t5.sort_priority " + 
                         "        ,t1.ctxt_id " + 
                         "        ,t3.ctxt_level" + 
                "]");
        try {
            fResultSet = fStatement.executeQuery();
        } catch (java.sql.SQLException ex) {
            // SQL errors are converted so that callers can catch DeadlockException and
            // TimeoutException separately from other failures.
            throw org.zenbedex.dao.util.BlancoDbUtil.convertToBlancoException(ex);
        }
    }

    /**	
     * next ResultSet.<br> 
     * @return Is there ResultSet? is not there ResultSet return false.	
     * @throws DeadlockException Thrown when a deadlock happened	
     * @throws SQLException Thrown when a database access error occurred.	
     *	
     */
    public boolean next() throws org.zenbedex.dao.exception.DeadlockException, org.zenbedex.dao.exception.TimeoutException, java.sql.SQLException {
		// The first call runs the query, so iteration can start right after setInputParameter().
		if (fResultSet == null) {
            executeQuery();
        }	
        try {
        	return fResultSet.next();
        } catch (java.sql.SQLException ex) {
            throw org.zenbedex.dao.util.BlancoDbUtil.convertToBlancoException(ex);
        }	
	}

    /**	
     * DaoCtxtSel005Row.	
     * 
     * @return DaoCtxtSel005Row 
     * @throws SQLException Thrown when a database access error occurred.	
     *	
     */
public org.zenbedex.dao.row.DaoCtxtSel005Row getRow() throws java.sql.SQLException {
    	 org.zenbedex.dao.row.DaoCtxtSel005Row result = new org.zenbedex.dao.row.DaoCtxtSel005Row();
        // Columns are read by position and must match the SELECT order: 1 ctxt_id, 2 kwd_name.
        result.setCtxtId(fResultSet.getInt(1));
        result.setKwdName(fResultSet.getString(2));
        return result;
    }

    /**	
     * Returns statement.
     * @return statement	
     *	
     */
    public PreparedStatement getStatement() {
        return fStatement;
    }

    /**	
     * Returns ResultSet.
     * @return ResultSet 	
     * 
     */
    public ResultSet getResultSet() {
        return fResultSet;
    }
	
    /**	
     * Return list of specified limit numbers.<br> 
     *
     * If you need a single data, you should set 1(one) 
     * to limit argument.<br> 
     * 
     * @param limit Number of data getting from database.
     * @throws DeadlockException Thrown when deadlock happened.
     * @throws TimeoutException Thrown when timeout happened.
     * @return List of DaoCtxtSel005Row	 
     * 
     */ 
    public List<DaoCtxtSel005Row> getList(final int limit)
       throws java.sql.SQLException {
       // The capacity of 8192 is only a starting size; the list grows past it and is not tied to
       // limit.
       List<DaoCtxtSel005Row> result = new ArrayList<DaoCtxtSel005Row>(8192);
       // At most limit rows are read; for example, limit 5 stops after the fifth row. A limit of 0
       // or less returns an empty list without running the query.
       int count = 1;
       // count is checked before next(), so the cursor is never advanced past the last row
       // returned.
       while (count <= limit && next()) {
       	   result.add(getRow());
       	   count++;
       }
       return result;
    }	 

    /**	
     * Close ResultSet and Statement.
     * @throws SQLException Thrown when a database access error occurred.	
     *	
     */
    public void close() throws java.sql.SQLException {
        // The finally block closes the statement even when closing the result set throws. Both
        // fields are null afterwards, so calling close() twice is harmless.
        try {
            if (fResultSet != null) {
                fResultSet.close(); 
                fResultSet = null;
            }
        } finally {
             if (fStatement != null) {
                 fStatement.close();
                 fStatement = null; 
             }
        }
    }

    /**	
     * Calls java.lang.Object.finalize() and reports a statement that was not closed.	
     *	
     */
    @Override
    protected void finalize() throws Throwable{
        super.finalize();
        // This only reports a statement that was never closed; nothing is released here.
        if (fStatement != null) {
            final String message = "DaoCtxtSel005Iterator : close()メソッドによるリソースの開放が行われていません。";
			System.out.println(message);
        }
    }


}
