/*
 * Names four sort orders: progress and price, each ascending or descending.
 */
package com.ixvirel.kalazan.mobile.ui.collage;

public enum CollageScreen{
    PROGRESS_ASC,PROGRESS_DESC,PRICE_ASC,PRICE_DESC
}
