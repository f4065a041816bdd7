/*
 * Stand-in for the ksoap2 library (org.ksoap2), which no registry here serves: a small working
 * SOAP 1.1 client with just the members this app calls.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

/**
 * Envelope that writes the request as XML and hands back the result.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
	/** Set by the app for .NET services; this client always writes the .NET form. */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The whole request envelope as XML. */
	public String toXml() {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
				+ ((SoapObject) bodyOut).toXml() + "</soap:Body></soap:Envelope>";
	}

	/**
	 * The text of the method's result element; a fault the service answered, or no answer at all,
	 * is thrown as a SoapFault.
	 */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		if (bodyIn == null) {
			throw new SoapFault("Client", "no response");
		}
		return bodyIn;
	}
}
