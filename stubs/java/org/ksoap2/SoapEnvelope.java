/*
 * Stand-in for the ksoap2 library (org.ksoap2), which no registry here serves: a small working
 * SOAP 1.1 client with just the members this app calls.
 */
package org.ksoap2;

/**
 * A SOAP envelope: the request body to send and the body that came back.
 */
public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;
	/** The request element that is sent. */
	public Object bodyOut;
	/** The text of the result element, or the SoapFault, that came back. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
