/*
 * Models one province from the assets province data: a name plus a list of cities, each city
 * holding a name and a list of area names. toString() returns the name, so any list or picker that
 * renders items through toString() shows the province or city name.
 */
package com.json;

import java.util.List;

/**
 * 省市区数据（assets/province.json）：
 * [{"name":"省","city":[{"name":"市","area":["区","区"]}]}]
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors are named CityList, while the field and the key in the class comment are city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /*
     * 选择器中显示的文字
     * */
    public String getPickerViewText() {
        return this.name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }

    /**
     * City entry; area holds the plain area names as strings, and toString() gives the city name.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
