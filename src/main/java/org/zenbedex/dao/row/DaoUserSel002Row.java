/*
 * Holds a single Long count. Because it is boxed it can be null, and toString then prints
 * user_count=null instead of throwing.
 */
package org.zenbedex.dao.row;

public class DaoUserSel002Row {

  private Long		fUserCount;

  public void
  setUserCount( Long argUserCount ) {
    fUserCount = argUserCount;
  }

  public Long
  getUserCount() {
    return fUserCount;
  }

  @Override
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append( "org.zenbedex.dao.row.DaoUserSel002Row[" );
    buf.append( "user_count=" + fUserCount );
    buf.append( "]" );
    return buf.toString();
  }
}
