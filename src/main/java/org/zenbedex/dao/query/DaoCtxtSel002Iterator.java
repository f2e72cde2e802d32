package org.zenbedex.dao.query;

import blanco.fw.BlancoGeneratedBy;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.zenbedex.dao.exception.DeadlockException;
import org.zenbedex.dao.exception.NoRowFoundException;
import org.zenbedex.dao.exception.TimeoutException;
import org.zenbedex.dao.exception.TooManyRowsFoundException;

/**
 * Select one ctxt row.<br>
 *
 */
@BlancoGeneratedBy(name = "blancoDb")
public class DaoCtxtSel002Iterator {
    // common	
    protected Connection fConnection;

    /**
     * Null until prepareStatement() runs, and reset to null by close(); setInputParameter() and
     * executeQuery() prepare it on demand when null.
     */
    protected PreparedStatement fStatement;

    /**
     * Null until executeQuery() runs; next() runs the query on first use, so a null here means the
     * query has not run yet.
     */
    protected ResultSet fResultSet;

    // log	
protected String fLogSqlInParam = "";

    /**	
     * Constructor.* @param conn Connection * To differentiate from default no-argument constructor, database connection is obtained as argument.	
     * 	
     */
public DaoCtxtSel002Iterator(Connection conn) {
        // The connection is not opened or closed here; close() releases only the statement and
        // result set, and the connection stays with the caller.
        fConnection = conn;
    }

    /**	
     * Default constructor. The connection has to be set with setConnection().
     *	
     */
@Deprecated
public DaoCtxtSel002Iterator() {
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
        return "SELECT"
    + "\n" + "        ctxt_id"
    + "\n" + "        ,kwd_id"
    + "\n" + "        ,ctxt_endpoint_level"
    + "\n" + "        ,sort_priority"
    + "\n" + "    FROM"
    + "\n" + "        MNJ_CTXT"
    + "\n" + "    WHERE"
    + "\n" + "        ctxt_id = ?"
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
     * @param ctxt_id ctxt id.<br>	 
     *	
     *	* @throws SQLException Thrown when a database access error occurs	 
     *	
     */
public void setInputParameter(final int ctxt_id) throws java.sql.SQLException {
        // If the statement is prepared lazily here, a parameter set earlier is lost, because
        // prepareStatement() closes the old statement first.
        if (fStatement == null) {
            prepareStatement();
        }
        // Only the log text is built here; the value itself goes to the database through setInt,
        // so it is never spliced into the SQL.
        fLogSqlInParam = "ctxt_id=["+ctxt_id+"]";
        fStatement.setInt(1, ctxt_id);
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
        // Closing the previous result set lets the same statement run again with new parameters
        // without leaking a cursor.
        if (fResultSet != null) {
            fResultSet.close();
            fResultSet = null;
        }
        // The logged SQL is a separate copy of getQuery() with #ctxt_id in place of ?, so both
        // must be edited together when the query changes.
        System.out.println("SQL: [DaoCtxtSel002]"+"(Iterator) "+"Select one ctxt row."+": "+fLogSqlInParam+": "+"[" + 
                  "SELECT " + 
                         "        ctxt_id " + 
                         "        ,kwd_id " + 
                         "        ,ctxt_endpoint_level " + 
                         "        ,sort_priority " + 
                         "    FROM " + 
                         "        MNJ_CTXT " + 
                         "    WHERE " + 
                         "        ctxt_id = #ctxt_id" + 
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
    protected boolean next() throws org.zenbedex.dao.exception.DeadlockException, org.zenbedex.dao.exception.TimeoutException, java.sql.SQLException {
		// The first call runs the query, so a caller can bind parameters and go straight to
		// getSingleRow() without calling executeQuery().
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
     * DaoCtxtSel002Row.	
     * 
     * @return DaoCtxtSel002Row 
     * @throws SQLException Thrown when a database access error occurred.	
     *	
     */
protected org.zenbedex.dao.row.DaoCtxtSel002Row getRow() throws java.sql.SQLException {
    	 org.zenbedex.dao.row.DaoCtxtSel002Row result = new org.zenbedex.dao.row.DaoCtxtSel002Row();
        // Columns are read by position and must match the SELECT order in getQuery(): 1 ctxt_id, 2
        // kwd_id, 3 ctxt_endpoint_level, 4 sort_priority.
        result.setCtxtId(fResultSet.getInt(1));
        result.setKwdId(fResultSet.getInt(2));
        result.setCtxtEndpointLevel(fResultSet.getInt(3));
        result.setSortPriority(fResultSet.getInt(4));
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
     * Returns single row.<br> 
     * 
     * @throws DeadlockException Thrown when deadlock happened.
     * @throws TimeoutException Thrown when timeout happened.
     * @return DaoCtxtSel002Row
     * @throws NoRowFoundException In case data not found
     * @throws TooManyRowsFoundException In case many rows are
     * found */ 
    public org.zenbedex.dao.row.DaoCtxtSel002Row getSingleRow()
        throws org.zenbedex.dao.exception.NoRowFoundException, org.zenbedex.dao.exception.TooManyRowsFoundException, java.sql.SQLException {
        // Zero rows raise NoRowFoundException; an empty result is never returned as null.
        if (!next()) {
            throw new org.zenbedex.dao.exception.NoRowFoundException("データベースの処理の結果、1行もデータが検索されませんでした。");
        }

        org.zenbedex.dao.row.DaoCtxtSel002Row result = getRow();

        // A second next() call checks for a duplicate ctxt_id; the row already read is discarded
        // if another row follows.
        if (next()) {
            throw new org.zenbedex.dao.exception.TooManyRowsFoundException("データベースの処理の結果、1行を超えるデータが検索されました。");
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
            final String message = "DaoCtxtSel002Iterator : close()メソッドによるリソースの開放が行われていません。";
			System.out.println(message);
        }
    }


}
