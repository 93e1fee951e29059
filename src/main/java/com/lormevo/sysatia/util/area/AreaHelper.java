/*
 * Reads a province, city and district tree from the XML asset province_data.xml and keeps it in
 * three forms. The first is an array of province names. The second is a set of name-keyed maps:
 * province to city names, city to district names, and district to zipcode. The third is a list of
 * picker Province/City/County entities. loadData must run before anything else here is useful, and
 * it also presets the selection to the first province, its first city and that city's first
 * district. selectProvince and selectCity then record a choice and return the names for the level
 * below, and release drops most of the loaded data.
 */
package com.lormevo.sysatia.util.area;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.lormevo.sysatia.model.entities.user.CityModel;
import com.lormevo.sysatia.model.entities.user.DistrictModel;
import com.lormevo.sysatia.model.entities.user.ProvinceModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AreaHelper {
    private static final String TAG = "ProvinceAreaHelper";

    /**
     * Held only so loadData can reach the app's assets.
     */
    private Context context;

    // 全国省市县的数据
    protected String[] provinceNames;
    /**
     * Keys are province names; values are that province's city names in XML order.
     */
    protected Map<String, String[]> cityNamesByProvince = new HashMap<String, String[]>();
    /**
     * Keyed by city name alone, so two cities with the same name in different provinces share one
     * entry, and the later one in the XML replaces the earlier.
     */
    protected Map<String, String[]> districtNamesByCity = new HashMap<String, String[]>();
    protected Map<String, String> zipcodeByDistrict = new HashMap<String, String>();
    protected ArrayList<Province> provinceList = new ArrayList();
    // 用户选择数据
    protected String selectedProvince;
    protected String selectedCity;
    /**
     * Start as empty strings rather than null, and only loadData changes them; the select methods
     * never do.
     */
    protected String selectedDistrict = "";
    protected String selectedZipcode = "";

    public AreaHelper(Context context) {
        this.context = context;
    }

    public void loadData() {
        AssetManager asset = context.getAssets();
        try {
            // The stream is closed only after a successful parse; if parsing throws, control jumps
            // to the catch below first.
            InputStream input = asset.open("province_data.xml"); //解析省级数据

            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            ProvinceXmlHandler handler = new ProvinceXmlHandler();
            parser.parse(input, handler);
            input.close();

            // The handler has collected the whole tree by the time parse returns, so its list is
            // read only now.
            List<ProvinceModel> provincesData = handler.getProvinces();
            // The default selection is set before the arrays and maps are built, so a failure
            // while building still leaves it in place.
            if (provincesData != null && !provincesData.isEmpty()) {
                selectedProvince = provincesData.get(0).getName();

                List<CityModel> cityList = provincesData.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();

                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    // If the first city's district list is empty, get(0) throws
                    // IndexOutOfBoundsException and the catch below ends the load before any array
                    // or map is filled.
                    selectedDistrict = districtList.get(0).getName();
                    selectedZipcode = districtList.get(0).getZipcode();
                }
            }

            // 全国省市县的数据
            if (provincesData != null) {
                // Index i matches provincesData, so provinceNames keeps the XML order.
                provinceNames = new String[provincesData.size()];
                for (int i = 0; i < provincesData.size(); i++) {
                    provinceNames[i] = provincesData.get(i).getName();

                    List<CityModel> cityList = provincesData.get(i).getCityList();
                    String[] cityNames = new String[cityList.size()];
                    // Alongside the name arrays, each level is mirrored as a picker entity: a
                    // Province holds its Cities and a City holds its Counties.
                    Province province = new Province(provincesData.get(i).getName());
                    ArrayList<City> cityARRList = new ArrayList<City>();

                    for (int j = 0; j < cityList.size(); j++) {
                        cityNames[j] = cityList.get(j).getName();

                        List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                        String[] distrinctNameArray = new String[districtList.size()];
                        City city = new City(cityList.get(j).getName());
                        // Parents are linked by name, not by number: a city's provinceId is its
                        // province's name, and below, each county's cityId is its city's name.
                        String cityparent = provincesData.get(i).getName();
                        List<County> DistrictARRlist = new ArrayList<County>();

                        for (int k = 0; k < districtList.size(); k++) {
                            //每县的名字
                            County district = new County(districtList.get(k).getName());
                            String dname = cityList.get(j).getName();
                            DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                            // Keyed by district name only; for example, district "A" with zipcode
                            // z1 in one city and "A" with z2 in another leave just "A" mapped to
                            // z2.
                            zipcodeByDistrict.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                            distrinctNameArray[k] = districtModel.getName();
                            //存每一个区的对象
                            district.setCityId(dname);
                            DistrictARRlist.add(district);
                        }

                        districtNamesByCity.put(cityNames[j], distrinctNameArray);

                        //存每一个城市的对象
                        city.setProvinceId(cityparent);
                        city.setCounties(DistrictARRlist);
                        cityARRList.add(city);
                    }

                    cityNamesByProvince.put(provincesData.get(i).getName(), cityNames);
                    province.setCities(cityARRList);
                    provinceList.add(province);
                }
            }
        } catch (Exception e) {
            // Any failure while opening, parsing or building ends the load here, and entries
            // already added stay, so the data can be partial.
            Log.e(TAG, "解析省市区的XML数据 Exception=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 选择省份
     */
    public String[] selectProvince(String pro) {
        // Only the province is recorded; selectedCity, selectedDistrict and selectedZipcode keep
        // their earlier values. Returns null for a name not in the map.
        this.selectedProvince = pro;
        return cityNamesByProvince.get(pro);
    }

    /**
     * 选择城
     */
    public String[] selectCity(String city) {
        // The same lookup one level down, keyed by city name only.
        this.selectedCity = city;
        return districtNamesByCity.get(city);
    }

    public String getSelectedProvince() {
        return selectedProvince;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public String getSelectedDistrict() {
        return selectedDistrict;
    }

    public String getSelectedZipcode() {
        return selectedZipcode;
    }

    public String[] getProvinceNames() {
        return provinceNames;
    }

    /**
     * Returns the field itself, so a caller's changes to the list show up here.
     */
    public ArrayList<Province> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(ArrayList<Province> provinceList) {
        this.provinceList = provinceList;
    }

    /**
     * zipcodeByDistrict and the selected values are left as they are. Afterwards the select
     * methods throw NullPointerException on the nulled maps, and a new loadData stops at the first
     * nulled map it reaches, ending in its own catch.
     */
    public void release() {
        provinceNames = null;
        cityNamesByProvince = null;
        districtNamesByCity = null;
        provinceList = null;
    }
}
