/*
 * Holds one question: its id, kept as a string rather than a number, and its text.
 */
package com.ixmelin.gettersetter;

/**
 * A question of the question lists.
 */
public class GetterSetter_Myqa {
	private String qid;
	private String qname;

	public String getQid() {
		return qid;
	}

	public void setQid(String qid) {
		this.qid = qid;
	}

	public String getQname() {
		return qname;
	}

	public void setQname(String qname) {
		this.qname = qname;
	}
}
