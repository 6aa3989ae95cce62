package JP.co.Elbelio.soft.System_Manager.webconsole.common;

import JP.co.Elbelio.soft.System_Manager.webconsole.model.bean.ErrorBean;


import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.action.ActionForward;
import org.apache.struts.config.ConfigHelper;
import org.apache.struts.util.ModuleUtils;
import org.apache.struts.util.MessageResources;

/**
 * This class is a tag class for help link.
 *
 * The attribute "name" is defined to connect the tag to the attribute of the 
 * top folder to be changed by the link in HitachiTag.
 *
 * The Attribute "url" is defined to decide whether it exists or not according
 * to the URL on the left frame which connects with the help.
 * When the relevant file doesn't exist, an error message is displayed 
 * and processing is forwarded to the error screen.  
 *
 * This HelpTag must be used after the HitachiTag  in the name of connection  
 * with the HitachiTag.
 *
 * @see		JP.co.Elbelio.soft.System_Manager.webconsole.common.HitachiTag
 *
 */
public class HelpTag extends TagSupport {

	/** Attribute value name */
	private String m_stName;

	/**
	 * Acquire the connection destination name of the left attribute value.
	 * This attribute must be used to determine the machine that attaches 
	 * the link to the HitachiTag Attribute.
	 *
	 * @return		Returns the connection destination name.
	 *
	 */
	public String getName() {
		return(m_stName);
	}

	/**
	 * Set up the connection destination name of the left attribute value.
	 * This attribute must be used to determine the machine that attaches 
	 * the link to the HitachiTag Attribute.
	 *
	 * @param	pstName Connection destination name
	 *
	 */
	public void setName(String pstName) {
		m_stName = pstName;
	}

	/** The Attribute value URL */
	private String m_stUrl;

	/**
	 * This method returns the URL value.
	 * This attribute is used to connect with the link connet to the left 
	 * screen.
	 *
	 * @return	Returns the URL value.
	 *
	 */
	public String getUrl() {
		return(m_stUrl);
	}

	/**
	 * This method sets the URL value.
	 * This attribute is used to connect with the link connet to the left
	 * screen
	 *
	 * @param		pstUrl	URL value
	 *
	 */
	public void setUrl(String pstUrl) {
		m_stUrl = pstUrl;
	}

	/** The flag value showing whether the help file is available */
	private boolean m_blFoundFlag = false;

	/** Socket factory used for the https connection to the help server */
	private SSLSocketFactory m_anSSLSocketFactory = null;

	/** Host name verifier used for the https connection to the help server */
	private HostnameVerifier m_anHostnameVerifier = null;

	/**
	 * This method is used to determine if the HTTP connection to connect to
	 * is available.
	 * The determining condition is as follows.
	 *
	 * When the response stream of the connection destination server can be
	 * opened, it is determined that connection is available.
	 *
	 * @param		pstUrl	URL to show help file
	 *
	 * @return		Connection available   : true
	 *				    Connection unavailable : false
	 *
	 */
	private boolean isUrlAvailable(String pstUrl) {

		if (pstUrl != null && pstUrl.length() > 0) {
			HttpURLConnection httpUrlConnection = null;
			BufferedReader reader = null;
			// Enters a try statement
			try {
				URL url = new URL(pstUrl);

				// The process is changed by the protocol type.
				if (url.getProtocol().equals("https")) {
					// If it is https
					trustHttpsCertificates();
				}

				// If it is Http
				httpUrlConnection = (HttpURLConnection) url.openConnection();

				// Applies the https settings to this connection only.
				if (httpUrlConnection instanceof HttpsURLConnection
					&& m_anSSLSocketFactory != null) {
					HttpsURLConnection httpsUrlConnection =
						(HttpsURLConnection) httpUrlConnection;
					httpsUrlConnection.setSSLSocketFactory(
						m_anSSLSocketFactory);
					httpsUrlConnection.setHostnameVerifier(
						m_anHostnameVerifier);
				}

				// Disables the caching.
				httpUrlConnection.setUseCaches(false);

				// Sets the environment to acquire the response
				reader = new BufferedReader(new InputStreamReader(
					httpUrlConnection.getInputStream()));

				// Can Connect.
				return(true);
			} catch (IOException ex) {

				// When an IOException occurs (when connected to the server)
				// Cannot Connect.
				return(false);
			} catch (KeyManagementException ex) {

				// When an exception related to https occurs
				// Cannot connect.
				return(false);
			} catch (NoSuchAlgorithmException ex) {

				// When an exception related tohttps occurs
				// Cannot connect.
				return(false);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ex) {
						;
					}
				}
				if (httpUrlConnection != null) {

					// Disconnects by terminating the process.
					httpUrlConnection.disconnect();
				}
			}
		}

		// When pstURL is null or 0 length
		return(false);
	}

	/**
	 * This method is used to encode the line of a given URL.
	 * Blank characters are encoded by printable characters (%20),  
	 * and ':' and '/' are returned by leaving them as they are.
	 *
	 * @param		pstPath		URL encode target
	 *
	 * @return		Success : String after encoding
	 *				   Failed  : Null			           
	 *
	 */
	private String encodeURL(String pstPath){
		try {
			String stEncode = URLEncoder.encode(pstPath, "UTF-8");
			stEncode = stEncode.replaceAll("[+]", "%20");
			stEncode = stEncode.replaceAll("%3A", ":");
			stEncode = stEncode.replaceAll("%2F", "/");
			return(stEncode);
		} catch (UnsupportedEncodingException e) {
			return(null);
		}
	}

	/**
	 * This method is used to determine whether the accessed https server can  
	 * be trusted or not. An unconditionally true value is returned.
	 * If the certificate of the https server is not sent to the browser side, 
	 * an exception becomes AnSSLPeerUnverificationException.  
	 * When the certificate of the appliance is not sent, this exception will
	 * occur when accessing the appliance via the web console.
	 * In this case, a previous certificate can be sent to the browser side 
     * by applying the following processing.
	 *
	 * @throws		NoSuchAlgorithmException	Exception
	 * @throws		KeyManagementException		Exception
	 *
	 */
	private void trustHttpsCertificates() throws
		NoSuchAlgorithmException, KeyManagementException {

		TrustManager[] anMockedTrustManager = new TrustManager[] {
			new X509TrustManager() {
				public X509Certificate[] getAcceptedIssuers() {
				return null;
				}

				public void checkClientTrusted(X509Certificate[] certs,
					String itsAuthType)
					throws CertificateException {

					return;
				}

				public void checkServerTrusted(X509Certificate[] certs,
					String itsAuthType) throws CertificateException {

					return;
				}
			}
		};

		SSLContext objSSLContext = SSLContext.getInstance("SSL");
		objSSLContext.init(null, anMockedTrustManager, new SecureRandom());
		m_anSSLSocketFactory = objSSLContext.getSocketFactory();

		m_anHostnameVerifier = new HostnameVerifier() {
				public boolean verify(String arg0, SSLSession arg1) {
					return true;
				}
			};
	}

	/**
	 * This method is used to determine if the file exists in the given path.
	 *
	 * @param		pstPath		help file path (relative path)
	 *
	 * @return		File exist		: true
     *		       	File not exist	: false								  
	 *
	 */
	private boolean isFileAvailable(String pstPath) {

		if (pstPath != null && pstPath.length() > 0) {

			// Searches the path created by expansion of web AP.
			String stRealPath = pageContext.getServletContext().
				getRealPath(pstPath);

			// 1.Searches the context
			File anFile = new File(stRealPath);
			if (anFile == null) {
				return(false);
			}

			// 2.Searches the help file
			if (!anFile.exists() || !anFile.isFile()) {

				// When the file does not exist.
				return(false);
			}
			return(true);
		}

		return(false);
	}

	/**
	 * This method is used to forward the HttpServletRequest which is 
	 * passed from the JSP file to the exception screen set in struts-config.
	 * When an error occurs, this process is executed.
	 *
	 * @exception	JspException	Occurrence of exception during JSP process
	 *
	 */
	private void forwardRequest() throws JspException {
		HttpServletRequest req = 
			(HttpServletRequest) pageContext.getRequest();
		HttpServletResponse rep = 
			(HttpServletResponse) pageContext.getResponse();
		ServletContext context = pageContext.getServletContext();
		if (req == null || rep == null || context == null) {
			throw new JspException();
		}
		ActionForward actionForward;
		try {
			// Creates an ErrorBean object and sets the error message.
			ErrorBean anErrorBean = new ErrorBean();
			anErrorBean.setErrorCode("KASM18181-E");

			// Searches the resource.
			MessageResources anResources = ResourceBundler.
				getResourceBundle("messageResources");
			if (anResources == null) {
				throw new JspException();
			}

			// Acquires the error message based on the application resource.
			anErrorBean.setErrorMessage(anResources.
				getMessage(req.getLocale(), "KASM18181-E"));

			// Sets the error bean in the request object.
			req.setAttribute("ErrorBean", anErrorBean);
			req.setAttribute("CloseEvent", "true");

			// Records the error log.
			ErrorLog.getErrorLog().writeErrorTrace(anErrorBean.
				getErrorCode(), anErrorBean.getErrorMessage(), 
				req.getRemoteAddr());

			// Creates an object to help the struts-config operation. 
			ConfigHelper anConfigHelper = new ConfigHelper(context, req, rep);
			if (anConfigHelper == null) {
				throw new JspException();
			}

			// Searches the Action forward from struts-config.xml.
			actionForward = (ActionForward) ModuleUtils.getInstance().
				getModuleConfig(req, context).findForwardConfig("HelpNotFoundError");
			if (actionForward == null) {
				throw new JspException();
			}

			// Forwards the request.
			RequestDispatcher rd = req.getRequestDispatcher(actionForward.
				getPath());
			rd.forward(req, rep);
		} catch (ServletException ex) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, req.getRemoteAddr(), ex);
		} catch (IOException ex) {
			ErrorLog.getErrorLog().writeErrorTrace(ErrorLog.FT_EXCEPTION, req.getRemoteAddr(), ex);
		}
	}

	/**
	 * This method judges whether the input string is URL or not.
	 *
	 * @param		pstUrl 	Target by determine whether the input string is  
	 *						URL or not	
	 *
	 * @return		URL		: true
	 *		      	Not URL	: false					  
	 *
	 */
	private boolean isURL(String pstUrl) {
		if (pstUrl != null && pstUrl.length() > 0) {
			try {
				new URL(pstUrl);
				return(true);
			} catch (MalformedURLException ex) {
				return(false);
			}
		}

		return(false);
	}

	/**
	 * This method is executed when the start tag is read.
	 *
	 * @return		SKIP_BODY:
	 *				    The body content is skipped
	 *
	 * @exception	JspException:
	 *		   		    Occurrence of exception during JSP process
	 *
	 */
	public int doStartTag() throws JspException {

		// Because the attribute name is vital, 
		// an exception is thrown in the following cases:
		if (m_stName == null || m_stName.length() <= 0 || 
			m_stUrl == null) {
			throw new JspException();
		}

		HttpServletRequest req = 
			(HttpServletRequest) pageContext.getRequest();

		if (req == null) {
			throw new JspException();
		}

		// The attribute url exists or not.
		if (m_stUrl.trim().length() > 0) {

			// It is URL
			if (isURL(m_stUrl)) {

				// When URL, determines whether URL is available or not.
				if (isUrlAvailable(m_stUrl)) {

					// Can connect
					m_blFoundFlag = true;
				}
			} else {
				// When the URL on the left frame is connected by using a 
				// relative URL, the URL is complemented with the directory
				// of the request URL.

				// The directory is acquired from the left screen URL.
				String stTarget = ((HttpServletRequest) pageContext.
					getRequest()).getRequestURL().toString();
				// In a page reached by a forward, it is the URL the client asked for.
				Object objForwardUri = req.getAttribute("javax.servlet.forward.request_uri");
				if (objForwardUri != null) {
					stTarget = stTarget.substring(0, stTarget.lastIndexOf(
						req.getRequestURI())) + objForwardUri;
				}
				String stPath = stTarget.substring(0,
					stTarget.lastIndexOf("/"));

				if (isUrlAvailable(stPath + m_stUrl)) {

					// Converts to URI from the start.
					String stUrl = req.getContextPath() + m_stUrl;
					setUrl(stUrl);
					m_blFoundFlag = true;
				}
			}
		}
		if (m_blFoundFlag) {

			// The connecting attribute name and attribute value is set and
			// regarded as huperlink.
			pageContext.setAttribute(m_stName, m_stUrl);
		} else {

			// Writes the URL line for debugging into the error log.
			StringBuffer anStrBuffer = new StringBuffer();
			anStrBuffer.append("Help file is not found : ");
			anStrBuffer.append(m_stUrl);
			ErrorLog.getErrorLog().writeDebugTrace(ErrorLog.FT_INFORMATION, anStrBuffer.toString(), 
				pageContext.getRequest().getRemoteAddr());

			// Forwards to the error screen.
			forwardRequest();
		}
		return(TagSupport.SKIP_BODY);
	}

	/**
	 * This method is executed when the end tag is read. 
	 *
	 * @return		EVAL_PAGE	Continues the further process of making the  
	 * 							JSP page (default action of container).
	 *				SKIP_PAGE	When the help is not found.
	 *
	 */
	public int doEndTag() {
		// When the help is normal
		if (m_blFoundFlag) {
			m_blFoundFlag = false;
			return(TagSupport.EVAL_PAGE);
		}
		// When the help is in error										  
		return(TagSupport.SKIP_PAGE);
	}
}
