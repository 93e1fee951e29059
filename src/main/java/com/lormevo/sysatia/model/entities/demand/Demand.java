/*
 * Plain record of a demand with public fields and a toString that prints every field, putting the
 * string fields in quotes.
 */
package com.lormevo.sysatia.model.entities.demand;

public class Demand {

    public String f_Id;
    public String f_Name;
    public String f_HeadIcon;
    public int f_TaskUnit;
    public int f_SurUnit;
    /**
     * The unit price is an int here but a float in UserCenterRespose.RequestBean, so a fractional
     * price cannot be held in this field.
     */
    public int f_UnitPrice;
    public String f_TaskTime;
    /**
     * f_State is a String here but an int in UserCenterRespose.RequestBean, so moving a value
     * between the two needs conversion.
     */
    public String f_State;
    public String f_Longitude;
    public String f_Latitude;
    public String f_Prov;
    public String f_City;
    public String f_Area;
    public String f_CreatorTime;

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null string field prints as the word null
        // inside the quotes, for example f_Id='null'.
        return "Demand{" +
                "f_Id='" + f_Id + '\'' +
                ", f_Name='" + f_Name + '\'' +
                ", f_HeadIcon='" + f_HeadIcon + '\'' +
                ", f_TaskUnit=" + f_TaskUnit +
                ", f_SurUnit=" + f_SurUnit +
                ", f_UnitPrice=" + f_UnitPrice +
                ", f_TaskTime='" + f_TaskTime + '\'' +
                ", f_State='" + f_State + '\'' +
                ", f_Longitude='" + f_Longitude + '\'' +
                ", f_Latitude='" + f_Latitude + '\'' +
                ", f_Prov='" + f_Prov + '\'' +
                ", f_City='" + f_City + '\'' +
                ", f_Area='" + f_Area + '\'' +
                ", f_CreatorTime='" + f_CreatorTime + '\'' +
                '}';
    }
}
