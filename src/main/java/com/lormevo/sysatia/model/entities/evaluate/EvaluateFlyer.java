/*
 * Request body with seven public String fields that callers set directly. toString quotes each
 * value, so an unset field prints as 'null', e.g. f_effect='null'.
 */
package com.lormevo.sysatia.model.entities.evaluate;

public class EvaluateFlyer {
    public String tk;
    public String f_reqid;
    public String f_itemid;
    public String f_efficiency;
    public String f_attitude;
    public String f_effect;
    public String f_description;

    @Override
    public String toString() {
        return "EvaluateFlyer{" +
                "tk='" + tk + '\'' +
                ", f_reqid='" + f_reqid + '\'' +
                ", f_itemid='" + f_itemid + '\'' +
                ", f_efficiency='" + f_efficiency + '\'' +
                ", f_attitude='" + f_attitude + '\'' +
                ", f_effect='" + f_effect + '\'' +
                ", f_description='" + f_description + '\'' +
                '}';
    }
}
