/*
 * Holds one keyword result row: an int id, a name and a normalized form of the name. Each field is
 * written and read through a plain setter and getter with no checks, so null strings pass through
 * unchanged.
 */
package org.zenbedex.dao.row;

public class DaoSearchByKwd002Row {

  private int		fKwdId;
  private String		fKwdName;
  private String		fKwdNameNormal;

  public void
  setKwdId( int argKwdId ) {
    fKwdId = argKwdId;
  }

  public int
  getKwdId() {
    return fKwdId;
  }

  public void
  setKwdName( String argKwdName ) {
    fKwdName = argKwdName;
  }

  public String
  getKwdName() {
    return fKwdName;
  }

  public void
  setKwdNameNormal( String argKwdNameNormal ) {
    fKwdNameNormal = argKwdNameNormal;
  }

  public String
  getKwdNameNormal() {
    return fKwdNameNormal;
  }

  @Override
  public String toString() {
    // fKwdId is a primitive int, so a row whose id was never set prints kwd_id=0, while unset
    // strings print as the text null.
    StringBuffer buf = new StringBuffer();
    buf.append( "org.zenbedex.dao.row.DaoSearchByKwd002Row[" );
    buf.append( "kwd_id=" + fKwdId );
    buf.append( ",kwd_name=" + fKwdName );
    buf.append( ",kwd_name_normal=" + fKwdNameNormal );
    buf.append( "]" );
    return buf.toString();
  }
}
