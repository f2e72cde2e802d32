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
import org.zenbedex.dao.row.DaoCtxtSel003Row;

/**
 * Select ctxt by kwd_id.<br>
 *
 */
@BlancoGeneratedBy(name = "blancoDb")
public class DaoCtxtSel003Iterator {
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
public DaoCtxtSel003Iterator(Connection conn) {
        fConnection = conn;
    }

    /**	
     * Default constructor. The connection has to be set with setConnection().
     *	
     */
@Deprecated
public DaoCtxtSel003Iterator() {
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
        // One row is produced per mnj_ctxt_item of each valid context whose keyword matches
        // kwd_name. The ORDER BY groups rows by ctxt_id, then level, then keyword name, so callers
        // can detect the start of each context.
        return "SELECT"
    + "\n" + "        t1.ctxt_id"
    + "\n" + "        ,t3.ctxt_level"
    + "\n" + "        ,t3.kwd_id"
    + "\n" + "        ,t4.kwd_name"
    + "\n" + "    FROM"
    + "\n" + "        mnj_ctxt t1 JOIN mnj_kwd t2"
    + "\n" + "            ON t1.kwd_id = t2.kwd_id JOIN mnj_ctxt_item t3"
    + "\n" + "            ON t1.ctxt_id = t3.ctxt_id JOIN mnj_kwd t4"
    + "\n" + "            ON t3.kwd_id = t4.kwd_id"
    + "\n" + "    WHERE"
    + "\n" + "        t1.valid_flg = TRUE"
    + "\n" + "        AND t2.valid_flg = TRUE"
    + "\n" + "        AND t2.kwd_name = ?"
    + "\n" + "    ORDER BY"
    + "\n" + "        t1.ctxt_id"
    + "\n" + "        ,t3.ctxt_level"
    + "\n" + "        ,t4.kwd_name_normal"
    + "\n" + "        ,t4.kwd_name"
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
        // Clearing the logged parameter keeps executeQuery() from printing a value that was bound
        // to an earlier statement.
        fLogSqlInParam = "";
        close();
        fStatement = fConnection.prepareStatement(query);
    }

    /**	
     * Sets input parameter to statement.
     * @param kwd_name Keyword as the basis of context.<br>	 
     *	
     *	* @throws SQLException Thrown when a database access error occurs	 
     *	
     */
public void setInputParameter(final java.lang.String kwd_name) throws java.sql.SQLException {
        // Preparing lazily here replaces any earlier statement, so bind parameters only after the
        // final prepare.
        if (fStatement == null) {
            prepareStatement();
        }
        // Only the log text is built here; the name itself is bound through setString, never
        // spliced into the SQL.
        fLogSqlInParam = "kwd_name=["+kwd_name+"]";
        fStatement.setString(1, kwd_name);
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
        // Closing the previous result set lets the statement run again with another kwd_name
        // without leaking a cursor.
        if (fResultSet != null) {
            fResultSet.close();
            fResultSet = null;
        }
        // The logged SQL copies getQuery() by hand with #kwd_name in place of ?, so the two must
        // be kept in step.
        System.out.println("SQL: [DaoCtxtSel003]"+"(Iterator) "+"Select ctxt by kwd_id."+": "+fLogSqlInParam+": "+"[" + 
                  "SELECT " + 
                         "        t1.ctxt_id " + 
                         "        ,t3.ctxt_level " + 
                         "        ,t3.kwd_id " + 
                         "        ,t4.kwd_name " + 
                         "    FROM " + 
                         "        mnj_ctxt t1 JOIN mnj_kwd t2 " + 
                         "            ON t1.kwd_id = t2.kwd_id JOIN mnj_ctxt_item t3 " + 
                         "            ON t1.ctxt_id = t3.ctxt_id JOIN mnj_kwd t4 " + 
                         "            ON t3.kwd_id = t4.kwd_id " + 
                         "    WHERE " + 
                         "        t1.valid_flg = TRUE " + 
                         "        AND t2.valid_flg = TRUE " + 
                         "        AND t2.kwd_name = #kwd_name " + 
                         "    ORDER BY " + 
                         "        t1.ctxt_id " + 
                         "        ,t3.ctxt_level " + 
                         "        ,t4.kwd_name_normal " + 
                         "        ,t4.kwd_name" + 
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
     * DaoCtxtSel003Row.	
     * 
     * @return DaoCtxtSel003Row 
     * @throws SQLException Thrown when a database access error occurred.	
     *	
     */
public org.zenbedex.dao.row.DaoCtxtSel003Row getRow() throws java.sql.SQLException {
    	 org.zenbedex.dao.row.DaoCtxtSel003Row result = new org.zenbedex.dao.row.DaoCtxtSel003Row();
        // Columns are read by position and must match the SELECT order: 1 ctxt_id, 2 ctxt_level, 3
        // kwd_id, 4 kwd_name.
        result.setCtxtId(fResultSet.getInt(1));
        result.setCtxtLevel(fResultSet.getInt(2));
        result.setKwdId(fResultSet.getInt(3));
        result.setKwdName(fResultSet.getString(4));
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
     * @return List of DaoCtxtSel003Row	 
     * 
     */ 
    public List<DaoCtxtSel003Row> getList(final int limit)
       throws java.sql.SQLException {
       // The capacity of 8192 is only a starting size; the list grows past it and is not tied to
       // limit.
       List<DaoCtxtSel003Row> result = new ArrayList<DaoCtxtSel003Row>(8192);
       // count starts at 1 and the loop tests count <= limit, so at most limit rows are read. For
       // example, limit 3 reads rows 1, 2 and 3. A limit of 0 or less returns an empty list
       // without running the query.
       int count = 1;
       // count is checked before next(), so once limit rows are read the cursor is not advanced
       // past the last row returned.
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
            final String message = "DaoCtxtSel003Iterator : close()メソッドによるリソースの開放が行われていません。";
			System.out.println(message);
        }
    }


}
