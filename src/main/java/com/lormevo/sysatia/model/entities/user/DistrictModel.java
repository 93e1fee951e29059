/*
 * Leaf of the province, city and district tree: a district name and its zip code.
 */
package com.lormevo.sysatia.model.entities.user;

/**
 * 区县及其邮编（assets/province_data.xml 的 district 节点）。
 */
public class DistrictModel {

    private String name;
    private String zipcode;

    /**
     * The no-argument form lets a parser create the object first and fill it through the setters.
     */
    public DistrictModel() {
    }

    public DistrictModel(String name, String zipcode) {
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
