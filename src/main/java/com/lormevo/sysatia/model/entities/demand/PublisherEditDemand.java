/*
 * Edit request with twelve public fields, all filled by one long constructor, plus a toString that
 * prints each of them. Every field is a String except f_single, which is an int.
 */
package com.lormevo.sysatia.model.entities.demand;

/**
 * 发包方编辑订单
 **/

public class PublisherEditDemand {
    public String rid;
    public String tk;
    public String f_Address;
    public String f_Mobile;
    public String f_Task;
    public String f_TaskCrop;
    public String f_TaskTime;
    public String f_Prov;
    public String f_City;
    public String f_Area;
    /**
     * f_single is the only int field and reads as whatever the caller passed. f_expectday is a
     * String, so it must be parsed before any numeric use.
     */
    public int f_single;
    public String f_expectday;

    /**
     * The first ten parameters are all Strings in a row, so passing two of them in the wrong order
     * compiles with no error. Keep every call matched to this parameter order.
     */
    public PublisherEditDemand(String rid, String tk, String f_Address, String f_Mobile, String f_Task, String f_TaskCrop, String f_TaskTime, String f_Prov, String f_City, String f_Area, int f_single, String f_expectday) {
        this.rid = rid;
        this.tk = tk;
        this.f_Address = f_Address;
        this.f_Mobile = f_Mobile;
        this.f_Task = f_Task;
        this.f_TaskCrop = f_TaskCrop;
        this.f_TaskTime = f_TaskTime;
        this.f_Prov = f_Prov;
        this.f_City = f_City;
        this.f_Area = f_Area;
        this.f_single = f_single;
        this.f_expectday = f_expectday;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. A null string field prints as 'null'
        // inside its quotes, and f_single is printed without quotes.
        return "PublisherEditDemand{" +
                "rid='" + rid + '\'' +
                ", tk='" + tk + '\'' +
                ", f_Address='" + f_Address + '\'' +
                ", f_Mobile='" + f_Mobile + '\'' +
                ", f_Task='" + f_Task + '\'' +
                ", f_TaskCrop='" + f_TaskCrop + '\'' +
                ", f_TaskTime='" + f_TaskTime + '\'' +
                ", f_Prov='" + f_Prov + '\'' +
                ", f_City='" + f_City + '\'' +
                ", f_Area='" + f_Area + '\'' +
                ", f_single=" + f_single +
                ", f_expectday='" + f_expectday + '\'' +
                '}';
    }
}
