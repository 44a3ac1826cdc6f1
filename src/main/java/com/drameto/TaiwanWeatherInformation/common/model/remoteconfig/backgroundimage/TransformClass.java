/*
 * Carries a class name and a parameter string read from the JSON keys "class" and "param"; both
 * start null and have plain get/set pairs.
 */
package com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransformClass implements Serializable {

    /**
     * "class" is a Java keyword, so the field takes another name and the annotation maps the key
     * to it.
     */
    @SerializedName("class")
    private String className = null;

    @SerializedName("param")
    private String parameter = null;

    public String getClassName() {
        return className;
    }

    public String getParameter() {
        return parameter;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
