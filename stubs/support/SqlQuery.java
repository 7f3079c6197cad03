// Stand-in for AndroidX SimpleSQLiteQuery: a plain SQL string.
package support;

public class SqlQuery {
    public final String sql;

    public SqlQuery(String sql) {
        this.sql = sql;
    }
}
