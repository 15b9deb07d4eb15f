/*
 * Plain holder of five string options (status, spec, price sort, progress sort and series), each
 * read and written through its own getter and setter with no checks. Every field starts null until
 * its setter is called, and nothing here links one field to another.
 */
package com.ixvirel.kalazan.mobile.ui.collage.bean;

public class CategoryBodyBean {
    private String statusOption;
    private String specOption;
    private String priceSortOption;
    private String progressSortOption;
    private String seriesOption;

    public String getStatusOption() {
        return statusOption;
    }

    public void setStatusOption(String statusOption) {
        this.statusOption = statusOption;
    }

    public String getSpecOption() {
        return specOption;
    }

    public void setSpecOption(String specOption) {
        this.specOption = specOption;
    }

    public String getPriceSortOption() {
        return priceSortOption;
    }

    public void setPriceSortOption(String priceSortOption) {
        this.priceSortOption = priceSortOption;
    }

    public String getProgressSortOption() {
        return progressSortOption;
    }

    public void setProgressSortOption(String progressSortOption) {
        this.progressSortOption = progressSortOption;
    }

    public String getSeriesOption() {
        return seriesOption;
    }

    public void setSeriesOption(String seriesOption) {
        this.seriesOption = seriesOption;
    }
}
