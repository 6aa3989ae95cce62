/*
 * Client-side RMI stub for HsmLoginIf. Each interface method forwards its arguments through the
 * inherited remote reference, boxing int arguments as Integer and unboxing Boolean results. The
 * Method objects for the five operations are looked up once in the static initializer through
 * class$, with loaded Class objects cached in static fields. A method that is not on the interface
 * makes class initialization fail. On each call, runtime, remote and declared HsmException
 * failures are rethrown unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package JP.co.Elbelio.soft.System_Manager.gateway;

import JP.co.Elbelio.soft.System_Manager.data.HsmException;
import JP.co.Elbelio.soft.System_Manager.data.HsmGetSeedReply;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam;
import JP.co.Elbelio.soft.System_Manager.data.HsmLoginReply;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class HsmLoginImpl_Stub
	extends RemoteStub
	implements HsmLoginIf, Remote
{
	/**
	 * Fixed value, so stubs serialized by one build still deserialize in another.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * Resolved in the static block and shared by every stub instance; each call passes its Method
	 * to invoke.
	 */
	private static Method $method_errorLogging_0;
	private static Method $method_getGatewaySeedData_1;
	private static Method $method_isSimpleLogin_2;
	private static Method $method_loginGateway_3;
	private static Method $method_logoutGateway_4;
	/**
	 * Lazily filled class cache: each null test in the static block loads the class through class$
	 * once and reuses it for the later lookups.
	 */
	static Class class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf;
	static Class class$java$lang$String;
	static Class class$JP$co$Hitachi$soft$System_Manager$data$HsmLoginParam;

	static {
		try {
			// getMethod needs the exact parameter types (int, int, String) of the interface
			// method, or it throws NoSuchMethodException.
			$method_errorLogging_0 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf = HsmLoginImpl_Stub.class$("JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf"))).getMethod("errorLogging", new Class[] { Integer.TYPE, Integer.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = HsmLoginImpl_Stub.class$("java.lang.String"))) });
			$method_getGatewaySeedData_1 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf = HsmLoginImpl_Stub.class$("JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf"))).getMethod("getGatewaySeedData", new Class[] { Integer.TYPE });
			$method_isSimpleLogin_2 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf = HsmLoginImpl_Stub.class$("JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf"))).getMethod("isSimpleLogin", new Class[0]);
			$method_loginGateway_3 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf = HsmLoginImpl_Stub.class$("JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf"))).getMethod("loginGateway", new Class[] { (class$JP$co$Hitachi$soft$System_Manager$data$HsmLoginParam != null ? class$JP$co$Hitachi$soft$System_Manager$data$HsmLoginParam : (class$JP$co$Hitachi$soft$System_Manager$data$HsmLoginParam = HsmLoginImpl_Stub.class$("JP.co.Elbelio.soft.System_Manager.data.HsmLoginParam"))) });
			$method_logoutGateway_4 = (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf != null ? class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf : (class$JP$co$Hitachi$soft$System_Manager$gateway$HsmLoginIf = HsmLoginImpl_Stub.class$("JP.co.Elbelio.soft.System_Manager.gateway.HsmLoginIf"))).getMethod("logoutGateway", new Class[] { Integer.TYPE });
		} catch (NoSuchMethodException nosuchmethodexception) {
			// Because this is an Error, the JVM rethrows it unwrapped from class initialization,
			// and any later use of the stub class gets NoClassDefFoundError.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * The reference is kept by RemoteStub as ref and used by every call below.
	 */
	public HsmLoginImpl_Stub(RemoteRef remoteref) {
		super(remoteref);
	}

	/**
	 * Turns a missing class into the unchecked NoClassDefFoundError, so the static block only
	 * needs to catch NoSuchMethodException.
	 */
	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	public boolean errorLogging(int i, int j, String s) throws HsmException, RemoteException {
		try {
			// Arguments are boxed in declared order; the long identifies the method to the server
			// side and must match that side's hash for this signature.
			Object obj = ref.invoke(this, $method_errorLogging_0, new Object[] { new Integer(i), new Integer(j), s }, -1592742110856532610L);

			return ((Boolean) obj).booleanValue();
		} catch (RuntimeException runtimeexception) {
			// Catch order matters: runtime and remote exceptions pass through untouched before the
			// final Exception clause wraps whatever is left.
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (HsmException hsmexception) {
			// Declared by the interface, so an HsmException thrown by the server-side native
			// logging arrives here unchanged.
			throw hsmexception;
		} catch (Exception exception) {
			// Any other checked exception is not allowed by the signature, so it is wrapped.
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public HsmGetSeedReply getGatewaySeedData(int i) throws HsmException, RemoteException {
		try {
			// The single int is boxed; the remote side returns the seed reply already initialized.
			Object obj = ref.invoke(this, $method_getGatewaySeedData_1, new Object[] { new Integer(i) }, 4147941708125775891L);

			return (HsmGetSeedReply) obj;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (HsmException hsmexception) {
			throw hsmexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public boolean isSimpleLogin() throws RemoteException {
		try {
			// Passes a null argument array because the method takes no parameters.
			Object obj = ref.invoke(this, $method_isSimpleLogin_2, null, -6589384590845887241L);

			return ((Boolean) obj).booleanValue();
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			// There is no HsmException clause because isSimpleLogin does not declare it; any
			// checked exception lands here.
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public HsmLoginReply loginGateway(HsmLoginParam hsmloginparam) throws HsmException, RemoteException {
		try {
			// The parameter object is sent as-is and must be serializable for marshalling to
			// succeed.
			Object obj = ref.invoke(this, $method_loginGateway_3, new Object[] { hsmloginparam }, -5891596371443623092L);

			return (HsmLoginReply) obj;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (HsmException hsmexception) {
			throw hsmexception;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public void logoutGateway(int i) throws RemoteException {
		try {
			// The result of invoke is ignored because the remote method is void.
			ref.invoke(this, $method_logoutGateway_4, new Object[] { new Integer(i) }, 3569528768880978052L);
			return;
		} catch (RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch (RemoteException remoteexception) {
			throw remoteexception;
		} catch (Exception exception) {
			// Like isSimpleLogin, this method declares no HsmException, so one thrown remotely
			// would be wrapped here.
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}
}
