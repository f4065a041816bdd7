/*
 * Stand-in for the ksoap2 library (org.ksoap2), which no registry here serves: a small working
 * SOAP 1.1 client with just the members this app calls.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a SOAP 1.1 envelope over HTTP and reads the answer back into it.
 */
public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		envelope.bodyIn = null;
		byte[] request = envelope.toXml().getBytes(StandardCharsets.UTF_8);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request);
		}
		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null) {
			throw new IOException("HTTP " + status);
		}
		try {
			envelope.bodyIn = parse(in);
		} finally {
			in.close();
			connection.disconnect();
		}
	}

	/** The result element's text of the body's first element, or the body's fault. */
	private Object parse(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser parser = factory.newPullParser();
		parser.setInput(new InputStreamReader(in, StandardCharsets.UTF_8));
		int depthOfBody = -1;
		boolean fault = false;
		String faultcode = null, faultstring = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (depthOfBody < 0) {
				if (name.equals("Body")) {
					depthOfBody = parser.getDepth();
				}
			} else if (name.equals("Fault")) {
				fault = true;
			} else if (fault && name.equals("faultcode")) {
				faultcode = parser.nextText();
			} else if (fault && name.equals("faultstring")) {
				faultstring = parser.nextText();
			} else if (!fault && parser.getDepth() == depthOfBody + 2) {
				return new SoapPrimitive(parser.nextText());
			}
		}
		if (fault) {
			return new SoapFault(faultcode, faultstring);
		}
		throw new XmlPullParserException("no result element in the response");
	}
}
