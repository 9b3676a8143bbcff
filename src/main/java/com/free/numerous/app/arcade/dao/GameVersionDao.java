package com.free.numerous.app.arcade.dao;

public class GameVersionDao {

	public String result;
	/**
	 * These are per-list version numbers parsed from the keys hotversion, topnewversion and
	 * allversion; they stay 0 if parsing fails before them.
	 */
	public int hotversion;
	public int topnewversion;
	public int allversion;

	/**
	 * result starts as "" rather than null, so getResult returns "" when the version JSON could
	 * not be parsed.
	 */
	public GameVersionDao() {
		this.result = "";
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @return the hotversion
	 */
	public int getHotversion() {
		return hotversion;
	}

	/**
	 * @param hotversion
	 *            the hotversion to set
	 */
	public void setHotversion(int hotversion) {
		this.hotversion = hotversion;
	}

	/**
	 * @return the topnewversion
	 */
	public int getTopnewversion() {
		return topnewversion;
	}

	/**
	 * @param topnewversion
	 *            the topnewversion to set
	 */
	public void setTopnewversion(int topnewversion) {
		this.topnewversion = topnewversion;
	}

	/**
	 * @return the allversion
	 */
	public int getAllversion() {
		return allversion;
	}

	/**
	 * @param allversion
	 *            the allversion to set
	 */
	public void setAllversion(int allversion) {
		this.allversion = allversion;
	}

}
