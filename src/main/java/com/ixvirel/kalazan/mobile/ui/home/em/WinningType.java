/*
 * Enumerates card game categories, each holding a lowercase string key that getDec returns.
 */
package com.ixvirel.kalazan.mobile.ui.home.em;

public enum WinningType {
	/**宝可梦*/
	POKEMON("pokemon"),

	/**魔法风云会*/
	MTG("mtg"),

	/**游戏王*/
	YUGIOH("yugioh"),

	/**海贼王*/
	ONEPIECE("onepiece"),
	/*其他*/
	OTHER("other");

	private String dec;

	WinningType(String dec) {
		this.dec = dec;
	}

	public String getDec() {
		return dec;
	}
}
