/*
 * Gson fills the province tree by field name, and the picker reads the names at each level.
 */
package com.prinelio.base_code.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** A province of assets/province.json, with its cities and their areas. */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The picker's label for a province is its name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Area names are plain strings; a list absent from the JSON stays null.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
