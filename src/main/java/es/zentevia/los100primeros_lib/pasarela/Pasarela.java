/*
 * Sends PUT, GET, POST and DELETE requests with auth headers, either over plain HttpURLConnection
 * or over HttpsURLConnection whose trust is limited to one CA certificate read from the app
 * assets. Each envio_* method parses the URL into url and, for body requests, appends the JSON to
 * envio. It then has the matching conection_* method open and configure conn or connHttps, and
 * calls an enviar* method before returning the unread connection. These fields carry state from
 * step to step, so calls on one instance must not overlap. The constructor builds sslContext only
 * for the https protocol, and every *_secure path needs it.
 */
package es.zentevia.los100primeros_lib.pasarela;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import es.zentevia.los100primeros_lib.R;
import es.zentevia.los100primeros_lib.TusPromos;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class Pasarela implements Serializable {
	
	private static final long serialVersionUID = 4922959511430878461L;
	/**
	 * Prefix for every log entry and exception-log label written by this class.
	 */
	protected static final String tag = Pasarela.class.getName();
	/**
	 * Built by trustCertificate; its socket factory is installed on each connection opened by the
	 * *_secure conection methods, so it must be non-null before they run.
	 */
	private SSLContext sslContext;
	/**
	 * Target of the current request; each envio_* method sets it before the conection_* method
	 * opens it.
	 */
	protected URL url = null;
	/**
	 * Body buffer: the length header is computed from its UTF-8 bytes and enviar/enviar_secure
	 * write those same bytes. Methods here only append to it; desconectar sets it to null.
	 */
	protected StringBuilder envio = new StringBuilder();
	/**
	 * Connection of the latest plain request; a conection_* method sets it to null when
	 * configuring fails.
	 */
	protected HttpURLConnection conn = null;
	/**
	 * HTTPS counterpart of conn, filled and cleared the same way by the *_secure methods.
	 */
	protected HttpsURLConnection connHttps = null;
	
	// Checks the host name with the platform default verifier; the certificate is checked against the bundled CA
	HostnameVerifier hostnameVerifier = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			// Fetches the default verifier on every call, so a later
			// HttpsURLConnection.setDefaultHostnameVerifier is honoured.
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	};
		
	/**
	 * Construction can block on the network, because trustCertificate makes a test HTTPS request;
	 * with any other protocol sslContext stays null.
	 */
	public Pasarela()  {
		if (TusPromos.applicationProtocolo.equalsIgnoreCase("https://"))
		{
			trustCertificate();
		}
	}
	
	/**
	 * Chooses which connection to close by TusPromos.applicationProtocolo, not by which field was
	 * used, and leaves the other field untouched.
	 */
	public void desconectar() throws IOException {
		url = null;
		envio = null;
		if (TusPromos.applicationProtocolo.equalsIgnoreCase("https://"))
		{
			if (connHttps != null) {
				connHttps.disconnect();
			}
		} else {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
	
	/**
	 * Returns null if json is null or an IOException is raised, otherwise conn with the body
	 * already written and the response unread. Content-Length counts UTF-8 bytes, not characters:
	 * {"n":"ñ"} is 9 characters but 10 bytes.
	 */
	public HttpURLConnection envio_put(String _url, String json, String username, String token, String timezone) {
		if (json != null) {
			try {
				url = new URL(_url);
				envio.append(json);
				TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" "+envio.toString()+" "+username);
				conection_put(envio.toString().getBytes("UTF-8").length, username, token, timezone);
				enviar();
				if(conn!=null){
					return conn;
				}
			} catch (IOException e) {
				TusPromos.lw.writeExceptionLog(tag + " envio", e);
			}
		}
		return null;
	}
	
	/**
	 * Same flow as envio_put over connHttps, without a time zone header.
	 */
	protected HttpsURLConnection envio_put_secure(String _url, String json, String username, String token) {
		if (json != null) {
			try {
				url = new URL(_url);
				envio.append(json);
				TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" "+envio.toString());
				conection_put_secure(envio.toString().getBytes("UTF-8").length, username, token);
				enviar_secure();
				if(connHttps!=null){
					return connHttps;
				}
			} catch (IOException e) {
				TusPromos.lw.writeExceptionLog(tag + " envio", e);
			}
		}
		return null;
	}
	
	/**
	 * Sends no body: conection_get leaves doOutput off and enviar_get only relaxes StrictMode, so
	 * the request goes out when the caller first reads the returned connection. Returns null on a
	 * malformed URL or when configuring fails.
	 */
	public HttpURLConnection envio_get(String _url, String username, String token, String timezone) {
		try {
			url = new URL(_url);
			TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" usr "+username+" vapp "+TusPromos.applicationContext.getString(R.string.version_app));
			conection_get(username, token, timezone);
			enviar_get();
			if(conn!=null){
				return conn;
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " envio", e);
		}
		return null;
	}
	
	/**
	 * Reuses enviar_get because a GET writes nothing before the response is read.
	 */
	protected HttpsURLConnection envio_get_secure(String _url, String username, String token) {
		try {
			url = new URL(_url);
			TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" usr "+username);
			conection_get_secure(username, token);
			enviar_get();
			if(connHttps!=null){
				return connHttps;
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " envio", e);
		}
		return null;
	}
	
	/**
	 * Same steps as envio_put with the POST method; failures are also printed to standard error.
	 */
	public HttpURLConnection envio_post(String _url, String json, String username, String token, String timezone) {
		if (json != null) {
			try {
				url = new URL(_url);
				envio.append(json);
				TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" "+envio.toString()+" vapp "+TusPromos.applicationContext.getString(R.string.version_app));
				conection_post(envio.toString().getBytes("UTF-8").length, username, token, timezone);
				enviar();
				if(conn!=null){
					return conn;
				}
			} catch (IOException e) {
				e.printStackTrace();
				TusPromos.lw.writeExceptionLog(tag + " envio", e);
			}
		}
		return null;
	}
	
	/**
	 * POST counterpart of envio_put_secure.
	 */
	protected HttpsURLConnection envio_post_secure(String _url, String json, String username, String token) {
		if (json != null) {
			try {
				url = new URL(_url);
				envio.append(json);
				TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" "+envio.toString());
				conection_post_secure(envio.toString().getBytes("UTF-8").length, username, token);
				enviar_secure();
				if(connHttps!=null){
					return connHttps;
				}
			} catch (IOException e) {
				e.printStackTrace();
				TusPromos.lw.writeExceptionLog(tag + " envio", e);
			}
		}
		return null;
	}
	
	/**
	 * Like envio_get: no body, so the DELETE is only sent when the caller reads the response.
	 */
	protected HttpURLConnection envio_delete(String _url, String username, String token, String timezone) {
		try {
			url = new URL(_url);
			TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" usr "+username+" vapp "+TusPromos.applicationContext.getString(R.string.version_app));
			conection_delete(username, token, timezone);
			enviar_get();
			if(conn!=null){
				return conn;
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " envio", e);
		}
		return null;
	}
	
	/**
	 * HTTPS counterpart of envio_delete, without a time zone header.
	 */
	protected HttpsURLConnection envio_delete_secure(String _url, String username, String token) {
		try {
			url = new URL(_url);
			TusPromos.lw.writeStringLog(tag,"envio "+url.toString()+" usr "+username);
			conection_delete_secure(username, token);
			enviar_get();
			if(connHttps!=null){
				return connHttps;
			}
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " envio", e);
		}
		return null;
	}
	
	/**
	 * GZIPInputStream reads the gzip header in its constructor, so a response that is empty or not
	 * gzip-compressed fails here with an IOException.
	 */
	public InputStream getReturn(InputStream is) throws IOException {
		return new GZIPInputStream(new BufferedInputStream(is));
	}
	
	/**
	 * Only configures the request: openConnection does not connect, so nothing is sent until
	 * enviar asks for the output stream. A null username, token or timezone just omits that
	 * header. Every IOException is caught inside, although the method declares it.
	 */
	protected void conection_put(int msg_length, String username, String token, String timezone) throws IOException {
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			// Limits only connection setup to 10 seconds; no read timeout is set here.
			conn.setConnectTimeout(10000);
			conn.setAllowUserInteraction(false);
			conn.setRequestMethod("PUT");
			conn.setRequestProperty("Content-Type", "gzip");
			conn.setRequestProperty("Content-Length", "" + msg_length);
			// X-API-KEY carries the version_app string resource.
			conn.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			if (username!=null) {
				conn.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				conn.setRequestProperty("X-AUTH-TOKEN", token);
			}
			if (timezone != null) {
				conn.setRequestProperty("X-TIME-ZONE", timezone);
			}
			conn.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_put ", e);
			conn = null;
		}
	}
	
	/**
	 * Same headers as conection_put minus X-TIME-ZONE, with the body declared as text/json.
	 */
	protected void conection_put_secure(int msg_length, String username, String token) throws IOException {
		try {
			connHttps = (HttpsURLConnection) url.openConnection();
			// Restricts server trust to chains ending at the bundled CA.
			connHttps.setSSLSocketFactory(sslContext.getSocketFactory());
			connHttps.setHostnameVerifier(hostnameVerifier);
			connHttps.setDoOutput(true);
			connHttps.setConnectTimeout(10000);
			connHttps.setAllowUserInteraction(false);
			connHttps.setRequestMethod("PUT");
			connHttps.setRequestProperty("Content-Type", "text/json");
			connHttps.setRequestProperty("Content-Length", "" + msg_length);
			connHttps.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			if (username!=null) {
				connHttps.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				connHttps.setRequestProperty("X-AUTH-TOKEN", token);
			}
			connHttps.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_put ", e);
			connHttps = null;
		}
	}
	
	/**
	 * Builds a request with no body; X-TIME-ZONE is added only when timezone is non-null.
	 */
	protected void conection_get(String username, String token, String timezone) {
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setAllowUserInteraction(false);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			if (username!=null) {
				conn.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				conn.setRequestProperty("X-AUTH-TOKEN", token);
			}
			if (timezone != null) {
				conn.setRequestProperty("X-TIME-ZONE", timezone);
			}
			conn.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_get ", e);
			conn = null;
		}
	}
	
	/**
	 * GET setup over HTTPS using the socket factory and host name verifier.
	 */
	protected void conection_get_secure(String username, String token) {
		try {
			connHttps = (HttpsURLConnection) url.openConnection();
			connHttps.setSSLSocketFactory(sslContext.getSocketFactory());
			connHttps.setHostnameVerifier(hostnameVerifier);
			connHttps.setConnectTimeout(10000);
			connHttps.setAllowUserInteraction(false);
			connHttps.setRequestMethod("GET");
			connHttps.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connHttps.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			if (username!=null) {
				connHttps.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				connHttps.setRequestProperty("X-AUTH-TOKEN", token);
			}
			connHttps.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_get ", e);
			connHttps = null;
		}
	}
	
	/**
	 * POST counterpart of conection_put, with the same optional headers.
	 */
	protected void conection_post(int msg_length, String username, String token, String timezone) throws IOException {
		try {
			conn = (HttpURLConnection)url.openConnection();
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setAllowUserInteraction(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "gzip");
			conn.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			conn.setRequestProperty("Content-Length", "" + msg_length);
			if (username!=null) {
				conn.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				conn.setRequestProperty("X-AUTH-TOKEN", token);
			}
			if (timezone != null) {
				conn.setRequestProperty("X-TIME-ZONE", timezone);
			}
			conn.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_post ", e);
			conn = null;
		}
	}
	
	/**
	 * POST counterpart of conection_put_secure.
	 */
	protected void conection_post_secure(int msg_length, String username, String token) throws IOException {
		try {
			connHttps = (HttpsURLConnection)url.openConnection();
			connHttps.setSSLSocketFactory(sslContext.getSocketFactory());
			connHttps.setHostnameVerifier(hostnameVerifier);
			connHttps.setDoOutput(true);
			connHttps.setConnectTimeout(10000);
			connHttps.setAllowUserInteraction(false);
			connHttps.setRequestMethod("POST");
			connHttps.setRequestProperty("Content-Type", "text/json");
			connHttps.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			connHttps.setRequestProperty("Content-Length", "" + msg_length);
			if (username!=null) {
				connHttps.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				connHttps.setRequestProperty("X-AUTH-TOKEN", token);
			}
			connHttps.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_post ", e);
			connHttps = null;
		}
	}
	
	/**
	 * DELETE setup mirroring conection_get.
	 */
	protected void conection_delete(String username, String token, String timezone) throws IOException {
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setAllowUserInteraction(false);
			conn.setRequestMethod("DELETE");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			conn.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			if (username!=null) {
				conn.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				conn.setRequestProperty("X-AUTH-TOKEN", token);
			}
			if (timezone != null) {
				conn.setRequestProperty("X-TIME-ZONE", timezone);
			}
			conn.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_delete ", e);
			conn = null;
		}
	}
	
	/**
	 * DELETE setup mirroring conection_get_secure.
	 */
	protected void conection_delete_secure(String username, String token) throws IOException {
		try {
			connHttps = (HttpsURLConnection) url.openConnection();
			connHttps.setSSLSocketFactory(sslContext.getSocketFactory());
			connHttps.setHostnameVerifier(hostnameVerifier);
			connHttps.setConnectTimeout(10000);
			connHttps.setAllowUserInteraction(false);
			connHttps.setRequestMethod("DELETE");
			connHttps.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			connHttps.setRequestProperty("X-API-KEY", TusPromos.applicationContext.getString(R.string.version_app));
			if (username!=null) {
				connHttps.setRequestProperty("X-AUTH-USERNAME", username);
			}
			if (token!=null) {
				connHttps.setRequestProperty("X-AUTH-TOKEN", token);
			}
			connHttps.setRequestProperty("Accept-Encoding", "gzip");
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " conection_delete ", e);
			connHttps = null;
		}
	}
	
	/**
	 * getOutputStream is where the connection is actually made, so connect failures and the
	 * 10-second timeout surface here. They are only logged, and the caller sees them when it reads
	 * the response.
	 */
	@SuppressLint("NewApi")
	protected void enviar() {
		DataOutputStream wr;
		try {
			// StrictMode exists from API 9 on; permitAll stops network I/O on the calling thread
			// from being flagged, and the policy stays on that thread after return.
			if (android.os.Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			
			if (conn == null)
			{
				Log.i(tag, "Conn == null");
			}
			
			wr = new DataOutputStream(conn.getOutputStream());
			wr.write(envio.toString().getBytes("UTF-8"));
			wr.flush();
			// Closing the stream ends the body; the response is still read later from the same
			// connection.
			wr.close();
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " enviar ", e);
			e.printStackTrace();
		}
	}
	
	@SuppressLint("NewApi")
	protected void enviar_secure() {
		DataOutputStream wr;
		try {
			if (android.os.Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			
			if (connHttps == null)
			{
				Log.i(tag, "Conn == null");
			}
			
			wr = new DataOutputStream(connHttps.getOutputStream());
			wr.write(envio.toString().getBytes("UTF-8"));
			wr.flush();
			wr.close();
		} catch (IOException e) {
			TusPromos.lw.writeExceptionLog(tag + " enviar ", e);
			e.printStackTrace();
		}
	}
	
	@SuppressLint("NewApi")
	protected void enviar_get() {
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
	}
	
	/**
	 * Puts the single asset certificate into an empty in-memory KeyStore and builds trust managers
	 * over it. A TLS context is then initialised with them, which accepts only server chains
	 * anchored at that CA. Every checked failure is only logged, so the constructor always
	 * finishes. sslContext is still null, or not yet initialised, if the failure comes before
	 * init.
	 */
	private void trustCertificate()
	{
		// Load the CA from an InputStream
		CertificateFactory cf;
		try {
			cf = CertificateFactory.getInstance("X.509");
			// Read from the app assets, not from the platform trust store.
			InputStream caInput = TusPromos.applicationContext.getResources().getAssets().open("los100primeros.cer");
			Certificate ca;
			try {
				// caInput is closed in the finally block even if parsing fails.
				ca = cf.generateCertificate(caInput);
				  Log.i(tag, "ca=" +((X509Certificate)ca).getSubjectDN());
			} finally {
				try {
					caInput.close();
				} catch (IOException e) {
					  Log.i(tag, "Closing ca...");
					e.printStackTrace();
				}
			}
			// Create a KeyStore containing our trusted CAs
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// Loading with null creates an empty store; entries cannot be added to a store that
			// was never loaded.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);
			// Create a TrustManager that trusts the CAs in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			// Create an SSLContext that uses our TrustManager
			sslContext = SSLContext.getInstance("TLS");
			// No key managers means no client certificate is offered; a null SecureRandom selects
			// the default source.
			sslContext.init(null, tmf.getTrustManagers(), null);

			  // Test connection with the new SSLContext
			  URL url = new URL("https://pasarela.example");
			  // A failure in this test request is logged as an IOException, but sslContext is
			  // already initialised and usable.
			  HttpsURLConnection urlConnection = (HttpsURLConnection)url.openConnection();
			  try {
				  urlConnection.setSSLSocketFactory(sslContext.getSocketFactory());
				  urlConnection.setHostnameVerifier(hostnameVerifier);
				  // getInputStream performs the handshake, checking the server chain against the
				  // bundled CA.
				  InputStream in = urlConnection.getInputStream();
				  Log.i(tag, "TrustCertified " + convertinputStreamToString(in));
				  in.close();
			  } finally {
				  urlConnection.disconnect();
			  }
		  } catch (CertificateException e) {
			  Log.i(tag, e.toString());
			  e.printStackTrace();
		  } catch (FileNotFoundException e) {
			  Log.i(tag, e.toString());
			  e.printStackTrace();
		  } catch (KeyStoreException e) {
			  Log.i(tag, e.toString());
			  e.printStackTrace();
		  } catch (NoSuchAlgorithmException e) {
			  Log.i(tag, e.toString());
			  e.printStackTrace();
		  } catch (IOException e) {
			  Log.i(tag, e.toString());
			  e.printStackTrace();
		  } catch (KeyManagementException e) {
			  Log.i(tag, e.toString());
			  e.printStackTrace();
		  }
	  }
	
	  /**
	   * Reads UTF-8 lines and joins them with "\n", so "\r\n" endings become "\n" and a trailing
	   * newline is always added: "a\r\nb" gives "a\nb\n". A read error ends reading and returns
	   * the text gathered so far. Null input gives "", and the stream is not closed here.
	   */
	  public String convertinputStreamToString(InputStream ists)
	  throws IOException {
	    if (ists != null) {
	        StringBuilder sb1 = new StringBuilder();
	        try {
	        	BufferedReader r1 = new BufferedReader(new InputStreamReader(ists, "UTF-8"));
	        	String line;
	        	while ((line = r1.readLine()) != null) {
	        		sb1.append(line).append("\n");
	        	}
	        } catch (IOException e) {
	        	Log.i("convertinputStreamToString", e.toString());
	        } 
	        return sb1.toString();
	    } else {        
	        return "";
	    }
	}
}
