/*
 * Holds one user result row: an int id and three boolean flags. Each field is written and read
 * through a plain setter and getter, with no checks and no derived values. toString lists all four
 * fields as key=value pairs between brackets, in declaration order.
 */
package org.zenbedex.dao.row;

public class DaoUserSel001Row {

  private int		fUserId;
  /**
   * Primitive booleans start as false, so a row whose flag setters were never called reads as
   * having none of the three flags.
   */
  private boolean		fUserFlgAdmin;
  private boolean		fUserFlgEditorKwd;
  private boolean		fUserFlgEditorMurmur;

  public void
  setUserId( int argUserId ) {
    fUserId = argUserId;
  }

  public int
  getUserId() {
    return fUserId;
  }

  public void
  setUserFlgAdmin( boolean argUserFlgAdmin ) {
    fUserFlgAdmin = argUserFlgAdmin;
  }

  public boolean
  getUserFlgAdmin() {
    return fUserFlgAdmin;
  }

  public void
  setUserFlgEditorKwd( boolean argUserFlgEditorKwd ) {
    fUserFlgEditorKwd = argUserFlgEditorKwd;
  }

  public boolean
  getUserFlgEditorKwd() {
    return fUserFlgEditorKwd;
  }

  public void
  setUserFlgEditorMurmur( boolean argUserFlgEditorMurmur ) {
    fUserFlgEditorMurmur = argUserFlgEditorMurmur;
  }

  public boolean
  getUserFlgEditorMurmur() {
    return fUserFlgEditorMurmur;
  }

  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "org.zenbedex.dao.row.DaoUserSel001Row[" );
    buf.append( "user_id=" + fUserId );
    buf.append( ",user_flg_admin=" + fUserFlgAdmin );
    buf.append( ",user_flg_editor_kwd=" + fUserFlgEditorKwd );
    buf.append( ",user_flg_editor_murmur=" + fUserFlgEditorMurmur );
    buf.append( "]" );
    return buf.toString();
  }
}
