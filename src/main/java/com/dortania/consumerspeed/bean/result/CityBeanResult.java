/*
 * Pairs an index label with the array of city names under it. It is Serializable, so a group can
 * be written into an Intent or Bundle extra.
 */
package com.dortania.consumerspeed.bean.result;

import java.io.Serializable;

/** One lettered group of the city list. */
public class CityBeanResult implements Serializable {
    private String label;
    private String[] citys;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String[] getCitys() { return citys; }
    public void setCitys(String[] citys) { this.citys = citys; }
}
