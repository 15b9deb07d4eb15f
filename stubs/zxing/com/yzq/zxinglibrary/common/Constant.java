/* Stand-in for yzq zxing (not served by any registry): written from this app's calls. */
package com.yzq.zxinglibrary.common;

/** Extra names of the scanner's result Intent. */
public final class Constant {

    /** The scanned text. */
    public static final String CODED_CONTENT = "codedContent";

    private Constant() {
    }
}
