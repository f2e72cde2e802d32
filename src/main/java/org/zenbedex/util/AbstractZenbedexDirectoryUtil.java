/*
 * Moves contexts between a UTF-8 TSV stream and the database for a user. On input each line is
 * stored as one context; on output rows from a query iterator are grouped by context ID back into
 * one tab-joined line each. It can also store one calendar context line per day. Both stream
 * methods close the stream they are given in a finally block.
 */
package org.zenbedex.util;

import blanco.fw.BlancoInject;
import blanco.noop.BlancoNoop;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.zenbedex.dao.query.DaoCtxtSel004Iterator;
import org.zenbedex.dao.row.DaoCtxtSel004Row;
import org.zenbedex.model.ZenbedexModelCtxt;

@BlancoNoop
/**
 * TSVとの入出力などの共通処理を提供します。
 */
public class AbstractZenbedexDirectoryUtil {
	/**
	 * Passes every line, empty ones included, to addCtxtLine; the reader, and with it the given
	 * stream, is closed even when a line fails.
	 */
	public static void loadAllFromTsv(Connection conn, int user_id, InputStream tsvFileStream) throws IOException, SQLException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(tsvFileStream, "UTF-8"));
		try {
			String line;
			while((line = reader.readLine()) != null) {
				new ZenbedexModelCtxt().addCtxtLine(conn, line, user_id);
			}
		} finally {
			reader.close();
		}
	}
	
	/**
	 * Rows with the same ctxt_id must be adjacent; each run becomes one line of body keyword names
	 * in row order, so rows (5,a), (5,b), (7,c) write "a\tb" and then "c".
	 */
	protected static void saveAllToTsv(
			Connection conn
			, @BlancoInject DaoCtxtSel004Iterator ite
			, OutputStream tsvFileStream
		) throws IOException, SQLException {
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(tsvFileStream, "UTF-8"));
		
		try {
			List<String> kwdNameList = new ArrayList<String>();
			// Starting at -1 makes the first row open a new group unless its ID is itself -1.
			int prevCtxtId = -1;
			while(ite.next()) {
				DaoCtxtSel004Row row = ite.getRow();
				if(row.getCtxtId() != prevCtxtId) {
					// コンテキストが換わります。
					if(kwdNameList.size() > 0) {
						writer.write(ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList));
						writer.newLine();
					}
					kwdNameList.clear();
					prevCtxtId = row.getCtxtId();
				}
				kwdNameList.add(row.getBodykwdname());
			}
			// Writes the last group, which the loop leaves pending because no later row changes
			// the ID.
			if(kwdNameList.size() > 0) {
				writer.write(ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList));
				writer.newLine();
			}
		} finally {
			writer.close();
		}
	}
	
	/**
	 * Adds one line per day from 1 January 2010 to about one year after now, each of the form
	 * "Calendar\t2010\t2010-01\t2010-01-01".
	 */
	public static void addCalendarDays(Connection conn, int user_id) throws SQLException {
		// Only year, month and date are set, so the start keeps the current time of day, as does
		// the end point built from now.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, 2010);
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		cal.set(Calendar.DATE, 1);
		
		Calendar calTill = Calendar.getInstance();
		calTill.setTime(new Date());
		calTill.add(Calendar.YEAR, 1);
		
		SimpleDateFormat dfYear = new SimpleDateFormat("yyyy");
		SimpleDateFormat dfYearMonth = new SimpleDateFormat("yyyy-MM");
		SimpleDateFormat dfYearMonthDate = new SimpleDateFormat("yyyy-MM-dd");
		
		long afterOneYear = calTill.getTime().getTime();
		while(true) {
			String newDateString = "Calendar"
				+ "\t" + dfYear.format(cal.getTime())
				+ "\t" + dfYearMonth.format(cal.getTime())
				+ "\t" + dfYearMonthDate.format(cal.getTime());
			
			new ZenbedexModelCtxt().addCtxtLine(conn, newDateString, user_id);
			
			// The limit is tested after the write, so the start day is always written and the last
			// one written is the last day not past afterOneYear.
			cal.add(Calendar.DATE, 1);
			if(cal.getTime().getTime() > afterOneYear) {
				break;
			}
		}
	}
}
