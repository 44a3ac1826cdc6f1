/*
 * Holds two strings that Gson fills from the JSON keys "class" and "param". Both stay null when
 * their key is absent, and the class has no other behavior.
 */
package com.drameto.common.model.RemoteConfig.BackgroundImage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransformClass implements Serializable {

    @SerializedName("class") private String className = null;
    @SerializedName("param") private String parameter = null;

    public String getClassName() { return className; }

    public String getParameter() { return parameter; }

    public void setClassName( String className ) { this.className = className; }

    public void setParameter( String parameter ) { this.parameter = parameter; }
}
