package org.zenbedex;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.junit.After;
import org.junit.Before;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;
import org.zenbedex.web.bean.workbench.ZenbedexWebWorkbenchKeywordBean;

import blanco.db.BlancoDbConnectionUtil;

/**
 * Empties the test database before each test and stands a FacesContext in for the request, whose
 * EL resolver hands out one session bean and one workbench bean, as JSF does within a session.
 */
public abstract class ZenbedexTestSupport {
	protected Connection conn;
	protected FacesContext ctx;
	protected ExternalContext externalContext;
	/**
	 * JUnit creates a new instance for each test method, so every test starts with a fresh,
	 * logged-off session bean and workbench bean.
	 */
	protected ZenbedexWebSessionBean sessionBean = new ZenbedexWebSessionBean();
	protected ZenbedexWebWorkbenchKeywordBean workbenchBean = new ZenbedexWebWorkbenchKeywordBean();
	/** Summaries of the messages the code added to the FacesContext, in order. */
	protected List<String> messages = new ArrayList<String>();

	@Before
	public void setUpDatabaseAndFaces() throws SQLException {
		conn = BlancoDbConnectionUtil.getConnection();
		try (Statement st = conn.createStatement()) {
			for (String table : new String[] {"mnj_user", "mnj_kwd", "mnj_ctxt", "mnj_ctxt_item", "mnj_murmur", "mnj_rel_murmur_ctxt"}) {
				// Every test starts with no users, keywords or murmurs. The admin bootstrap in the
				// logon test depends on mnj_user being empty.
				st.execute("TRUNCATE " + table);
				// An analyze that ran while a long test transaction held uncommitted rows would leave
				// the planner with row counts of zero and plans that take minutes.
				st.execute("ALTER TABLE " + table + " SET (autovacuum_enabled = false)");
			}
		}
		// The commit makes the emptied tables and the autovacuum setting take effect before the
		// test runs.
		conn.commit();

		ctx = mock(FacesContext.class);
		externalContext = mock(ExternalContext.class);
		Application application = mock(Application.class);
		ELContext elContext = mock(ELContext.class);
		ELResolver elResolver = mock(ELResolver.class);
		when(ctx.getExternalContext()).thenReturn(externalContext);
		when(ctx.getApplication()).thenReturn(application);
		when(ctx.getELContext()).thenReturn(elContext);
		when(application.getELResolver()).thenReturn(elResolver);
		// A null base means a top-level name lookup; any other name gets null back from the mock.
		when(elResolver.getValue(elContext, null, "zenbedexWebSessionBean")).thenReturn(sessionBean);
		when(elResolver.getValue(elContext, null, "zenbedexWebWorkbenchKeywordBean")).thenReturn(workbenchBean);
		// Argument 1 is the FacesMessage. The client id is ignored, so messages for every
		// component go into one list.
		doAnswer(invocation -> messages.add(((FacesMessage) invocation.getArgument(1)).getSummary()))
				.when(ctx).addMessage(any(), any());
		// setCurrentInstance is protected, which is why CurrentInstance exists. Code that calls
		// FacesContext.getCurrentInstance() then gets the mock.
		CurrentInstance.set(ctx);
	}

	@After
	public void tearDownDatabaseAndFaces() {
		// The current instance is thread-local, so it is cleared to keep the mock from reaching a
		// later test on the same thread.
		CurrentInstance.set(null);
		BlancoDbConnectionUtil.releaseConnection(conn);
	}

	/** Logs the session on as the given user, as a successful logon leaves it. */
	protected void logOnAs(int userId, String userCd, boolean admin) {
		// The editor flags are left unchanged, which means false unless a test sets them.
		sessionBean.setUserId(userId);
		sessionBean.setUserCd(userCd);
		sessionBean.setUserFlgAdmin(admin);
	}

	private abstract static class CurrentInstance extends FacesContext {
		static void set(FacesContext context) {
			setCurrentInstance(context);
		}
	}
}
