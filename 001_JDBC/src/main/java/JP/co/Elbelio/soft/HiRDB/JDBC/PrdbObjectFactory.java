/*
 * Rebuilds one of the driver's three data-source types from a JNDI Reference when a naming service
 * looks up a bound object. The Reference's class name picks the concrete type, and XA-only
 * settings are copied first while the object is still typed as the XA class. A single pass then
 * copies the settings common to all three types through the shared PrdbConnectionProperty setters.
 * Each setting is optional: a missing RefAddr leaves that property as the new object already has
 * it. Every content value is read as a String and converted to boolean or int where the setter
 * needs it.
 */
package JP.co.Elbelio.soft.HiRDB.JDBC;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

/**
 * JNDI creates this factory and calls getObjectInstance during a lookup; it keeps no state between
 * calls, so one instance can serve any number of lookups.
 */
public class PrdbObjectFactory implements ObjectFactory{
        // データソースのクラス名です。
        static final String DATA_SOURCE = "JP.co.Elbelio.soft.HiRDB.JDBC.PrdbDataSource";
        // コネクションプーリング用データソースのクラス名です。
        static final String CONNECTION_POOL_DATA_SOURCE = "JP.co.Elbelio.soft.HiRDB.JDBC.PrdbConnectionPoolDataSource";
        // XA用データソースのクラス名です。
        static final String XA_DATA_SOURCE = "JP.co.Elbelio.soft.HiRDB.JDBC.PrdbXADataSource";

        /**
         * Only the Reference argument is used; name, nameCtx and env are ignored. Under the JNDI
         * ObjectFactory contract, a null return means this factory cannot build the object.
         */
        public Object getObjectInstance( Object ref, Name name, Context nameCtx, Hashtable env ) throws Exception {
                // ObjectFactoryのgetObjectInstanceメソッドです。
                Reference reference = (Reference)ref;
                // The stored class name must exactly equal one of the three constants above. A
                // name that differs in any way, including package case, matches no branch, and the
                // method returns null.
                String classname = reference.getClassName();
                // All three data-source classes are assigned here, so each is a
                // PrdbConnectionProperty; the common setters below rely on that shared type.
                PrdbConnectionProperty ds = null;
                if ( classname.equals(DATA_SOURCE) ){
                        ds = new PrdbDataSource();
                } else if ( classname.equals(CONNECTION_POOL_DATA_SOURCE) ){
                        ds = new PrdbConnectionPoolDataSource();
                } else if ( classname.equals(XA_DATA_SOURCE) ) {
                        // The XA settings are applied through the PrdbXADataSource variable,
                        // because the later common code sees the object only as
                        // PrdbConnectionProperty.
                        PrdbXADataSource xads = new PrdbXADataSource();
                        // Reference.get returns the first RefAddr with that address type, or null
                        // if there is none. A null result skips the setter, so the property keeps
                        // whatever value the new object starts with.
                        RefAddr xaopenstring = reference.get("XAOpenString");
                        if ( xaopenstring != null ) {
                                xads.setXAOpenString((String)xaopenstring.getContent());
                        }
                        RefAddr xaclosestring = reference.get("XACloseString");
                        if ( xaclosestring != null ) {
                                xads.setXACloseString((String)xaclosestring.getContent());
                        }
                        RefAddr xalocalcommitmode = reference.get("XALocalCommitMode");
                        if ( xalocalcommitmode != null ) {
                                String temp = (String)xalocalcommitmode.getContent();
                                // Boolean(String) gives true only for "true" in any letter case.
                                // Any other text, such as "yes" or "1", becomes false rather than
                                // an error.
                                xads.setXALocalCommitMode(new Boolean(temp));
                        }
                        ds = xads;
                }

                // 未知のクラス名の場合はnullを返す。
                if ( ds != null ) {
                        // One RefAddr variable is reused for each lookup. Each assignment replaces
                        // the previous result, so every null check applies only to the key fetched
                        // just before it.
                        RefAddr addr = null;
                        
                        // Every getContent result is cast to String; content stored as another
                        // type would raise ClassCastException out of getObjectInstance.
                        addr = reference.get("description");
                        if ( addr != null ) {
                                ds.setDescription((String)addr.getContent());
                        }
                        
                        addr = reference.get("DBHostName");
                        if( addr != null ) {
                                ds.setDBHostName((String)addr.getContent());
                        }

                        // Boolean-valued settings are parsed the same way as XALocalCommitMode:
                        // "TRUE" or "true" gives true, and anything else gives false.
                        addr = reference.get("JDBC_IF_TRC");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setJDBC_IF_TRC(new Boolean(temp));
                        }
                        
                        addr = reference.get("TRC_NO");
                        if( addr != null ) {
                                // Integer-valued settings go through Integer.parseInt. Text such
                                // as "10" becomes 10, while " 10" or "abc" throws
                                // NumberFormatException, and this method passes that exception to
                                // its caller.
                                ds.setTRC_NO(Integer.parseInt((String)addr.getContent()));
                        }

                        addr = reference.get("uapName");
                        if( addr != null ) {
                                ds.setUapName((String)addr.getContent());
                        }

                        // user and password are copied like any other string property; nothing
                        // here checks or transforms them.
                        addr = reference.get("user");
                        if( addr != null ) {
                                ds.setUser((String)addr.getContent());
                        }
                        addr = reference.get("password");
                        if( addr != null ) {
                                ds.setPassword((String)addr.getContent());
                        }

                        addr = reference.get("RasTrace");
                        if ( addr != null ) {
                                ds.setRasTrace((String)addr.getContent());
                        }

                        addr = reference.get("EncodeLang");
                        if ( addr != null ) {
                                ds.setEncodeLang((String)addr.getContent());
                        }
                        addr = reference.get("NotErrorOccurred");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setNotErrorOccurred(new Boolean(temp));
                        }

                        // The Reference key names differ from the setter names here and at several
                        // other properties. A binding must use these exact key strings, not the
                        // setter names, or the value is silently skipped.
                        addr = reference.get("HiRDB_for_Java_ENV_VARIABLES");
                        if ( addr != null ) {
                                ds.setEnvironmentVariables((String)addr.getContent());
                        }
                        addr = reference.get("HIRDB_CURSOR");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setHiRDBCursorMode(new Boolean(temp));
                        }
                        addr = reference.get("STATEMENT_COMMIT_BEHAVIOR");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setStatementCommitBehavior(new Boolean(temp));
                        }
                        addr = reference.get("HiRDB_for_Java_MAXBINARYSIZE");
                        if ( addr != null ) {
                                ds.setMaxBinarySize(Integer.parseInt((String)addr.getContent()));
                        }
                        // loginTimeout is copied as an int, like the other numeric keys, so its
                        // stored text must be a plain decimal number.
                        addr = reference.get("loginTimeout");
                        if ( addr != null ) {
                                ds.setLoginTimeout(Integer.parseInt((String)addr.getContent()));
                        }
                        addr = reference.get("LONGVARBINARY_ACCESS");
                        if ( addr != null ) {
                                ds.setLONGVARBINARY_Access((String)addr.getContent());
                        }
                        addr = reference.get("HiRDB_for_Java_LONGVARBINARY_ACCESS_SIZE");
                        if ( addr != null ) {
                                ds.setLONGVARBINARY_AccessSize(Integer.parseInt((String)addr.getContent()));
                        }
                        addr = reference.get("HiRDB_for_Java_LONGVARBINARY_TRUNCERROR");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setLONGVARBINARY_TruncError(new Boolean(temp));
                        }
                        addr = reference.get("HiRDB_for_Java_SQL_IN_NUM");
                        if ( addr != null ) {
                                ds.setSQLInNum(Integer.parseInt((String)addr.getContent()));
                        }
                        addr = reference.get("HiRDB_for_Java_SQL_OUT_NUM");
                        if ( addr != null ) {
                                ds.setSQLOutNum(Integer.parseInt((String)addr.getContent()));
                        }
                        addr = reference.get("SQLWARNING_IGNORE");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setSQLWarningIgnore(new Boolean(temp));
                        }
                        addr = reference.get("HiRDB_for_Java_SQLWARNING_LEVEL");
                        if ( addr != null ) {
                                ds.setSQLWarningLevel((String)addr.getContent());
                        }
                        addr = reference.get("PDDIR");
                        if ( addr != null ) {
                                ds.setPDDIR((String)addr.getContent());
                        }
                        addr = reference.get("STATEMENT_CLOSE_BEHAVIOR");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setStatementCloseBehavior(new Boolean(temp));
                        }
                        addr = reference.get("HiRDB_INI");
                        if ( addr != null ) {
                                ds.setHiRDBINI((String)addr.getContent());
                        }
                        addr = reference.get("BATCHEXCEPTION_BEHAVIOR");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setBatchExceptionBehavior(new Boolean(temp));
                        }
                        
                        addr = reference.get("HiRDB_for_Java_REUSEADDR");
                        if ( addr != null ) {
                                ds.setReuseAddr((String)addr.getContent());
                        }
                        
                        addr = reference.get("UPDATECOUNT_BEHAVIOR");
                        if ( addr != null ) {
                                String temp = (String)addr.getContent();
                                ds.setUpdateCountBehavior(new Boolean(temp));
                        }
                        
                        addr = reference.get("HiRDB_for_Java_SEND_BUFFER_SIZE");
                        if ( addr != null ) {
                                ds.setSendBufferSize(Integer.parseInt((String)addr.getContent()));
                        }
                        addr = reference.get("HiRDB_for_Java_RECEIVE_BUFFER_SIZE");
                        if ( addr != null ) {
                                ds.setReceiveBufferSize(Integer.parseInt((String)addr.getContent()));
                        }
                }
                // Returns the configured data source, or null when the class name matched none of
                // the three constants.
                return ds;
        }
}
