/*
 * Stand-in for the ksoap2 library (org.ksoap2), which no registry here serves: a small working
 * SOAP 1.1 client with just the members this app calls.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * The request element: the method name in its namespace, and its parameters in the order added.
 */
public class SoapObject {
	final String namespace;
	final String name;
	final List<PropertyInfo> properties = new ArrayList<>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(PropertyInfo propertyInfo) {
		properties.add(propertyInfo);
		return this;
	}

	/** The element as XML, each parameter a child element holding its value as text. */
	String toXml() {
		StringBuilder xml = new StringBuilder("<" + name + " xmlns=\"" + escape(namespace) + "\">");
		for (PropertyInfo p : properties) {
			xml.append('<').append(p.name).append('>');
			if (p.value != null) {
				xml.append(escape(p.value.toString()));
			}
			xml.append("</").append(p.name).append('>');
		}
		return xml.append("</").append(name).append('>').toString();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
