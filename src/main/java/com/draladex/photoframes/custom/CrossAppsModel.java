/*
 * Gson model of one promoted app; the JSON key package maps to crossPackage because package is a
 * Java keyword.
 */
package com.draladex.photoframes.custom;

import com.google.gson.annotations.SerializedName;

public class CrossAppsModel {
    @SerializedName("package")
    private String crossPackage;
    private String name;
    private String icon;

    public String getCrossPackage() {
        return crossPackage;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
