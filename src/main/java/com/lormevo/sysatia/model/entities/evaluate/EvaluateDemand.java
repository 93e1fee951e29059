/*
 * Request body with public String fields and no accessors, so callers set the fields directly.
 * toString quotes each value, printing tk='null' when unset.
 */
package com.lormevo.sysatia.model.entities.evaluate;

public class EvaluateDemand{
    public String tk;
    public String f_reqid;
    public String f_really;
    public String f_attitude;
    public String f_description;

    @Override
    public String toString() {
        return "EvaluateDemand{" +
                "tk='" + tk + '\'' +
                ", f_reqid='" + f_reqid + '\'' +
                ", f_really='" + f_really + '\'' +
                ", f_attitude='" + f_attitude + '\'' +
                ", f_description='" + f_description + '\'' +
                '}';
    }
}
