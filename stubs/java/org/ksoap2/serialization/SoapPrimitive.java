/*
 * Stand-in for the ksoap2 library (org.ksoap2), which no registry here serves: a small working
 * SOAP 1.1 client with just the members this app calls.
 */
package org.ksoap2.serialization;

/**
 * A simple result: the text of the method's result element.
 */
public class SoapPrimitive {
	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
