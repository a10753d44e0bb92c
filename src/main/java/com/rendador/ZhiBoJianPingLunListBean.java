/*
 * Models a JSON object whose data key holds an array of entries, each carrying a name and a
 * content string. It also bundles TestData, a literal JSON text of exactly that shape, so the list
 * can be filled without another source. The accessors store and return values as given, with no
 * null handling.
 */
package com.rendador;

import java.util.List;

public class ZhiBoJianPingLunListBean {
    /**
     * Stays null until setData runs. getData returns this same list rather than a copy, so changes
     * made through it alter this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * A compile-time constant in the shape this class models: a data array of nine entries, each
     * with a name and a content field. One entry's content is far longer than the others. Parsing
     * it requires a JSON parser that maps the data array onto List<DataBean>.
     */
    public static final  String TestData = "{\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"name\": \"张三石\",\n" +
            "            \"content\": \"可以可以!\"\n" +
            "        },{\n" +
            "            \"name\": \"周杰伦\",\n" +
            "            \"content\": \"厉害\"\n" +
            "        },{\n" +
            "            \"name\": \"某某某\",\n" +
            "            \"content\": \"好评呀!\"\n" +
            "        },{\n" +
            "            \"name\": \"张三石的哥哥\",\n" +
            "            \"content\": \"可以!\"\n" +
            "        },{\n" +
            "            \"name\": \"张三石\",\n" +
            "            \"content\": \"可以可以!\"\n" +
            "        },{\n" +
            "            \"name\": \"张三石\",\n" +
            "            \"content\": \"可以可以!\"\n" +
            "        },{\n" +
            "            \"name\": \"张三石\",\n" +
            "            \"content\": \"可以可以!\"\n" +
            "        },{\n" +
            "            \"name\": \"张三石\",\n" +
            "            \"content\": \"可以可以!\"\n" +
            "        },{\n" +
            "            \"name\": \"张三石\",\n" +
            "            \"content\": \"可以可以可以可以可以可以可以可以可以可以可以可以可以可以可以!\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
