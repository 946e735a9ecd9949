/*
 * Serializable three-level region tree for a picker: regions contain towns, and towns contain
 * communities. Every level implements IPickerViewData by returning its name as the picker text.
 * Each level also has an isSelect flag, and the lower levels keep parent ids (regionId on towns,
 * regionId and townId on communities).
 */
package com.garlevel.fs_plus.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class FoshanReginsModel implements Serializable, IPickerViewData {

    public int id;
    public String name;
    public boolean isSelect;
    public List<TownsBean> towns;



    /**
     * The picker shows this name, so a null name gives the picker a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Declared static, so a town can be created without an enclosing region instance.
     */
    public static class TownsBean implements Serializable,IPickerViewData {

        public int id;
        public String name;
        public int regionId;
        public boolean isSelect;
        public List<CommunitiesBean> communities;



        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class CommunitiesBean implements Serializable,IPickerViewData {

            public int id;
            public String name;
            public String address;
            public String telephone;
            public int regionId;
            public int townId;
            public String location;
            public boolean isSelect;

     

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
