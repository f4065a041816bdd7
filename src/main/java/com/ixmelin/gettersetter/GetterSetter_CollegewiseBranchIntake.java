/*
 * Holds one row of a college's intake table: the branch, the college id, the shift, and the
 * intake, rank and vacant values as text.
 */
package com.ixmelin.gettersetter;

/**
 * Intake of one branch (specialization and shift) of a college.
 */
public class GetterSetter_CollegewiseBranchIntake {
	private String branchname;
	private int collegeid;
	/**
	 * CollegesTest expects shift 2 to show as the "-2" suffix of the branch code, as in "CO-2".
	 */
	private int shift;
	private String intake;
	private String rank;
	/**
	 * Text; CollegesTest expects a null vacant to show as "--".
	 */
	private String vacant;

	public String getBranchname() {
		return branchname;
	}

	public void setBranchname(String branchname) {
		this.branchname = branchname;
	}

	public int getCollegeid() {
		return collegeid;
	}

	public void setCollegeid(int collegeid) {
		this.collegeid = collegeid;
	}

	public int getShift() {
		return shift;
	}

	public void setShift(int shift) {
		this.shift = shift;
	}

	public String getIntake() {
		return intake;
	}

	public void setIntake(String intake) {
		this.intake = intake;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getVacant() {
		return vacant;
	}

	public void setVacant(String vacant) {
		this.vacant = vacant;
	}
}
