/*
 * Holds one news item: its date split into separate month, day and year strings, its int id, its
 * title and its URL, each set and read through accessors.
 */
package com.ixmelin.gettersetter;

/**
 * A news item of the news list.
 */
public class GetterSetter_LatestNews {
	/**
	 * The three date parts are separate strings, so a reader joins them in whatever order it
	 * shows.
	 */
	private String newsmonth;
	private String newsday;
	private String newsyear;
	private int newsid;
	private String newsurl;
	private String newstitle;

	public String getNewsmonth() {
		return newsmonth;
	}

	public void setNewsmonth(String newsmonth) {
		this.newsmonth = newsmonth;
	}

	public String getNewsday() {
		return newsday;
	}

	public void setNewsday(String newsday) {
		this.newsday = newsday;
	}

	public String getNewsyear() {
		return newsyear;
	}

	public void setNewsyear(String newsyear) {
		this.newsyear = newsyear;
	}

	public int getNewsid() {
		return newsid;
	}

	public void setNewsid(int newsid) {
		this.newsid = newsid;
	}

	public String getNewsurl() {
		return newsurl;
	}

	public void setNewsurl(String newsurl) {
		this.newsurl = newsurl;
	}

	public String getNewstitle() {
		return newstitle;
	}

	public void setNewstitle(String newstitle) {
		this.newstitle = newstitle;
	}
}
