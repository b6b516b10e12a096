package com.talbevo.camera.ui.entity;

import java.util.List;

/**
 * The news API's reply, read with gson: error_code 0 and result.data on success, else reason.
 */
public class News {
    public String reason;
    public ResultBean result;
    public int error_code;

    public static class ResultBean {
        public String stat;
        public List<Data> data;

        public static class Data {
            public String uniquekey;
            public String title;
            public String date;
            public String category;
            public String author_name;
            public String url;
        }
    }
}
