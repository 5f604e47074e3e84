/*
 * Serializable pair of a base URL String and a String-to-String HashMap.
 */
package com.ralbezo.core.booklib.bean;

import java.io.Serializable;
import java.util.HashMap;

public class RootUrlInfo implements Serializable {

    /**
     * The fixed id keeps field changes from altering the serialized class version.
     */
    private static final long serialVersionUID = 4007076136545259776L;

    public RootUrlInfo() {
    }

    /**
     * Field initialisers run before this body even though they are declared later, so the
     * arguments overwrite the "" and null defaults.
     */
    public RootUrlInfo(String _rootBasicUrl, HashMap<String, String> _opMap) {
        this.rootBasicUrl = _rootBasicUrl;
        this.opMap = _opMap;
    }

    private String rootBasicUrl = "";
    private HashMap<String, String> opMap = null;

    public String getRootBasicUrl() {
        return rootBasicUrl;
    }

    public void setRootBasicUrl(String rootBasicUrl) {
        this.rootBasicUrl = rootBasicUrl;
    }

    public HashMap<String, String> getOpMap() {
        return opMap;
    }

    public void setOpMap(HashMap<String, String> opMap) {
        this.opMap = opMap;
    }

}
