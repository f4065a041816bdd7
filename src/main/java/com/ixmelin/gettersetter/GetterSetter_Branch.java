package com.ixmelin.gettersetter;

/**
 * One specialization name of a branch.
 */
public class GetterSetter_Branch {
	private String branchname;

	public String getBranchname() {
		return branchname;
	}

	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}
}
