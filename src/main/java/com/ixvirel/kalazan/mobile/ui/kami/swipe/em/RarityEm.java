/*
 * Five rarity levels from BLANK to GOLD, each holding a Chinese display label that getDec returns
 * unchanged.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe.em;

public enum  RarityEm {

    BLANK("白板"),
    GREEN("绿色"),
    BLUE("蓝色"),
    PURPLE("紫色"),
    GOLD("金色");

    private String dec;

    RarityEm(String dec) {
        this.dec = dec;
    }

    public String getDec() {
        return dec;
    }
}
