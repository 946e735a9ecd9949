package com.garlevel.fs_plus.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * One province of area.json, with its cities and each city's areas. Each level shows its own name
 * in the picker.
 */
public class ProvinceBean implements Serializable, IPickerViewData {

    private String province;
    private List<CityBean> data;

    public String getProvince() {
        return province;
    }

    public List<CityBean> getData() {
        return data;
    }

    @Override
    public String getPickerViewText() {
        return province;
    }

    public static class CityBean implements Serializable, IPickerViewData {

        private String city;
        private List<AreaBean> list;

        public String getCity() {
            return city;
        }

        public List<AreaBean> getList() {
            return list;
        }

        @Override
        public String getPickerViewText() {
            return city;
        }

        /**
         * code is the area's numeric code as a string, e.g. "440604".
         */
        public static class AreaBean implements Serializable, IPickerViewData {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
