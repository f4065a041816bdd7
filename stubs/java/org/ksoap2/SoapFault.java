/*
 * Stand-in for the ksoap2 library (org.ksoap2), which no registry here serves: a small working
 * SOAP 1.1 client with just the members this app calls.
 */
package org.ksoap2;

import java.io.IOException;

/**
 * A SOAP fault that the service answered instead of a result.
 */
public class SoapFault extends IOException {
	public final String faultcode;
	public final String faultstring;

	public SoapFault(String faultcode, String faultstring) {
		super(faultcode + ": " + faultstring);
		this.faultcode = faultcode;
		this.faultstring = faultstring;
	}
}
