package com.ralbezo.core.booklib.bean;

import java.io.Serializable;

/**
 * The three money figures of the user centre. Each has a value, a name and the recom a tap runs.
 */
public class MoneyDataBean implements Serializable {
    private DataBean data1;
    private DataBean data2;
    private DataBean data3;

    public DataBean getData1() {
        return data1;
    }

    public DataBean getData2() {
        return data2;
    }

    public DataBean getData3() {
        return data3;
    }

    /**
     * Serializable too, so a cached MoneyDataBean can be written.
     */
    public static class DataBean implements Serializable {
        private String datavalue;
        private String dataname;
        private BookShelfTopRecom recom;

        public String getDatavalue() {
            return datavalue;
        }

        public String getDataname() {
            return dataname;
        }

        public BookShelfTopRecom getRecom() {
            return recom;
        }
    }
}
